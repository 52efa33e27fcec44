/*
 * Turns a failed DeleteWorker HTTP response into a thrown service exception, and maps a successful
 * one to an empty response. The public deserializer only checks the status code. On failure it
 * hands off to the private helper. The helper reads the body once and parses the restJson1 error
 * code. It then picks a matching exception deserializer and attaches response metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerResponse
import aws.sdk.kotlin.services.iotroborunner.model.IotRoboRunnerException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteWorkerOperationDeserializer : HttpDeserialize<DeleteWorkerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteWorkerResponse {
        // A success status produces a response with no fields, because nothing is read from the
        // body.
        if (!call.response.status.isSuccess()) throwDeleteWorkerError(context, call)
        return DeleteWorkerResponse.Builder().build()
    }
}

private suspend fun throwDeleteWorkerError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream is consumed by readAll, so the copied call carries the bytes again and each
    // exception deserializer can still read the payload.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the base service exception is thrown instead, with
        // response metadata but no error details.
        throw IotRoboRunnerException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // The error code selects the typed exception. Any unrecognised code falls back to the base
    // exception, which carries the server's message.
    val exception = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IotRoboRunnerException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so every branch reaches the caller
    // with the same response details.
    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}
