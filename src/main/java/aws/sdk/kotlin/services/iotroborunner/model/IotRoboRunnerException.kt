package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every error the fleet service answers with. A code that an operation does not list is
 * thrown as this class itself, with the service's message.
 */
public open class IotRoboRunnerException : ServiceException {
    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
