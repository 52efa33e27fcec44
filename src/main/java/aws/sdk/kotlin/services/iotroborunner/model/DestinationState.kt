/*
 * Maps destination-state strings to typed values through fromValue, and back through value.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * The state of a destination. A value this library does not know is kept as SdkUnknown.
 */
public sealed class DestinationState {
    public abstract val value: kotlin.String

    public data object Decommissioned : DestinationState() {
        override val value: kotlin.String = "DECOMMISSIONED"
    }

    public data object Disabled : DestinationState() {
        override val value: kotlin.String = "DISABLED"
    }

    public data object Enabled : DestinationState() {
        override val value: kotlin.String = "ENABLED"
    }

    /**
     * A data class, so two SdkUnknown values with the same text are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DestinationState()

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("ENABLED") gives Enabled, while
         * fromValue("enabled") gives SdkUnknown("enabled"). SdkUnknown keeps the text, so its
         * value round-trips.
         */
        public fun fromValue(value: kotlin.String): DestinationState = when (value) {
            "DECOMMISSIONED" -> Decommissioned
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }
    }
}
