// Replacement of the runtime API's error types (package aws.smithy.kotlin.runtime), written from
// the names this library calls; not the runtime itself.
package aws.smithy.kotlin.runtime

/**
 * Keys of the attributes that describe an error, set as `sdkErrorMetadata.attributes[KEY] = value`.
 */
public open class ErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public companion object {
        public const val Retryable: String = "Retryable"
        public const val ThrottlingError: String = "ThrottlingError"
    }
}

public object ServiceErrorMetadata {
    public const val ErrorType: String = "ErrorType"
    public const val ErrorCode: String = "ErrorCode"
    public const val ErrorMessage: String = "ErrorMessage"
    public const val RequestId: String = "RequestId"
}

/**
 * An error answered by the service.
 */
public open class ServiceException : RuntimeException {
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public val sdkErrorMetadata: ErrorMetadata = ErrorMetadata()

    public enum class ErrorType { Client, Server }
}
