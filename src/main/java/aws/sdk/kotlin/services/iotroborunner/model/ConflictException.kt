/*
 * A message set on the Builder, which may be null, becomes the exception's message once build()
 * calls the private constructor.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * A resource that the request would create exists already.
 */
public class ConflictException private constructor(builder: Builder) : IotRoboRunnerException(builder.message) {

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        /**
         * Returns the builder unchanged: message is its only member and may stay null, so no field
         * needs a placeholder before build().
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
