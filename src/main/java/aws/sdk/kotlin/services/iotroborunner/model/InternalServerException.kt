/*
 * build() turns the Builder's optional message into this exception, and init then tags it as a
 * Server error.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service failed on its own side.
 */
public class InternalServerException private constructor(builder: Builder) : IotRoboRunnerException(builder.message) {

    init {
        // The access, conflict, not-found, quota and validation errors are tagged Client; this one
        // writes Server under the ErrorType key.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
