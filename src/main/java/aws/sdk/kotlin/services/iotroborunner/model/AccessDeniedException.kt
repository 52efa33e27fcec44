/*
 * The Builder collects an optional message, and build() hands it to the private constructor, which
 * passes it up as the exception's message.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The caller may not perform this action.
 */
public class AccessDeniedException private constructor(builder: Builder) : IotRoboRunnerException(builder.message) {

    init {
        // Tags the error as Client in its metadata, so it reads as a refused request rather than a
        // fault of the service.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
