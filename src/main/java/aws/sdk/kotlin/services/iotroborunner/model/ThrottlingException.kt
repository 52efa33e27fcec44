/*
 * Represents the service's throttling error as an IotRoboRunnerException carrying an optional
 * message, created through its Builder via the companion invoke or copy. On construction it tags
 * the inherited error metadata as retryable, as a throttling error and as a client-side error, so
 * code reading those attributes can act on them, for instance by retrying.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was denied due to request throttling
 */
public class ThrottlingException private constructor(builder: Builder) : IotRoboRunnerException(builder.message) {

    init {
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ThrottlingException {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ThrottlingException(")
        append("message=$message")
        append(")")
    }

    /**
     * Kotlin's hashCode on a null receiver yields 0, so an exception without a message still
     * hashes.
     */
    override fun hashCode(): kotlin.Int = message.hashCode()

    /**
     * Equality looks only at the class and the message, so two instances with the same message
     * compare equal wherever they were thrown.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ThrottlingException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ThrottlingException = Builder(this).apply(block).build()

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ThrottlingException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        // Nothing needs a placeholder, since message is the only field and may stay null.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
