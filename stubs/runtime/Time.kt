// Replacement of the runtime API's timestamp (package aws.smithy.kotlin.runtime.time), written from
// the forms this library calls; the work is handed on to java.time.Instant.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

public class Instant private constructor(private val value: java.time.Instant) {
    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        /**
         * Reads decimal epoch seconds: "1.5" is one second and 500 milliseconds after the epoch.
         */
        public fun fromEpochSeconds(text: String): Instant {
            val exact = BigDecimal(text)
            val seconds = exact.setScale(0, RoundingMode.FLOOR)
            val nanos = exact.subtract(seconds).movePointRight(9).toInt()
            return Instant(java.time.Instant.ofEpochSecond(seconds.toLong(), nanos.toLong()))
        }
    }

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
