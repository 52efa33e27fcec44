/*
 * Reads the response of a create-destination call. deserialize checks the HTTP status first. On
 * failure it hands the call to throwCreateDestinationError, which never returns. On success it
 * parses the JSON body into a CreateDestinationResponse.Builder through
 * deserializeCreateDestinationOperationBody, then runs correctErrors() and build(). The error path
 * parses the error code from headers and body and picks one of seven typed exception
 * deserializers, or a generic IotRoboRunnerException.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse
import aws.sdk.kotlin.services.iotroborunner.model.DestinationState
import aws.sdk.kotlin.services.iotroborunner.model.IotRoboRunnerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class CreateDestinationOperationDeserializer : HttpDeserialize<CreateDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateDestinationResponse {
        val response = call.response
        // The error function's Nothing return type means the body is never read twice: on a
        // non-success status, control leaves here.
        if (!response.status.isSuccess()) throwCreateDestinationError(context, call)
        val builder = CreateDestinationResponse.Builder()
        response.body.readAll()?.let { deserializeCreateDestinationOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateDestinationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once; wrappedCall carries the same bytes for the error deserializers.
    val payload = call.response.body.readAll()
    val wrappedCall = call.copy(response = call.response.withPayload(payload))

    // A body that RestJsonErrorDeserializer cannot parse ends in an IotRoboRunnerException with
    // the parse failure as its cause and metadata from the response, but with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotRoboRunnerException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Codes match by exact string. For example "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unlisted code such as "Foo" yields a generic
    // IotRoboRunnerException that holds only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IotRoboRunnerException(errorDetails.message)
    }
    // Every branch, the generic one included, gets the response metadata and the parsed error
    // details before the throw.
    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}

/**
 * Fills the builder from the success body; keys are matched by name, so their order in the JSON
 * does not matter, and unknown keys are skipped.
 */
internal fun deserializeCreateDestinationOperationBody(builder: CreateDestinationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // createdAt arrives as a string, and Instant.fromEpochSeconds parses it as seconds
                // since the epoch; updatedAt below is read the same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // DestinationState.fromValue turns the raw string into a state value.
                STATE_DESCRIPTOR.index -> builder.state = DestinationState.fromValue(deserializeString())
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
