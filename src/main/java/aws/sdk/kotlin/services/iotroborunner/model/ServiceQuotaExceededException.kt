/*
 * Instances come only through the Builder: build() passes the optional message to the private
 * constructor, and init records the error type in the metadata.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request would pass one of the service's quotas.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : IotRoboRunnerException(builder.message) {

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder {
            // Message is the only member and it is nullable, so there is nothing to default and
            // the same builder is returned.
            return this
        }
    }
}
