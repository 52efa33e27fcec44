/*
 * Turns the HTTP response of the UpdateWorker call into an UpdateWorkerResponse or a thrown
 * exception. The deserializer class checks the status first. Any non-success status goes to
 * throwUpdateWorkerError, which never returns, so body parsing runs only for success replies.
 * Error handling reads the body once and passes a copy of the call that carries that payload to
 * the per-error deserializers, chosen by error code. A success body is read as one JSON object
 * whose known keys fill the builder, and nested objects are handed to separate document
 * deserializers.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.IotRoboRunnerException
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class UpdateWorkerOperationDeserializer : HttpDeserialize<UpdateWorkerResponse> {
    /**
     * When readAll yields null there is no body, so the builder stays empty. correctErrors still
     * runs before build on every success path.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateWorkerResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateWorkerError(context, call)
        val builder = UpdateWorkerResponse.Builder()
        response.body.readAll()?.let { deserializeUpdateWorkerOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateWorkerError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into payload, and the response is rebuilt around those bytes.
    // callWithBody lets each error deserializer below read the same payload again.
    val payload = call.response.body.readAll()
    val httpResponse = call.response.withPayload(payload)
    val callWithBody = call.copy(response = httpResponse)
    // If the payload cannot be parsed as a restJson1 error, the parse failure becomes the cause of
    // a generic service exception. That exception still carries the response metadata and is
    // thrown instead of a code-matched one.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = IotRoboRunnerException("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(callWithBody.response)
        throw baseException
    }

    // The error code picks the specific exception type. Any code not listed yields a generic
    // IotRoboRunnerException holding only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithBody)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithBody)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithBody)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithBody)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody)
        else -> IotRoboRunnerException(errorDetails.message)
    }
    // Metadata from the buffered response and the parsed details is attached to whichever
    // exception was chosen before it is thrown.
    exception.setAseErrorMetadata(httpResponse, errorDetails)
    throw exception
}

/**
 * Descriptors are built fresh on each call. The index each one gets from being added to
 * OBJ_DESCRIPTOR is what findNextFieldIndex returns when a JSON key matches.
 */
internal fun deserializeUpdateWorkerOperationBody(builder: UpdateWorkerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalTransientProperties"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORIENTATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("orientation"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("position"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val VENDORPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vendorProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(FLEET_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORIENTATION_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VENDORPROPERTIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object. Keys with
        // no descriptor are passed over by skipValue, so unknown response fields do not fail
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ADDITIONALFIXEDPROPERTIES_DESCRIPTOR.index -> builder.additionalFixedProperties = deserializeString()
                ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR.index -> builder.additionalTransientProperties = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                FLEET_DESCRIPTOR.index -> builder.fleet = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Nested objects go to their document deserializers with this same deserializer,
                // which continue reading at the current position.
                ORIENTATION_DESCRIPTOR.index -> builder.orientation = deserializeOrientationDocument(deserializer)
                POSITION_DESCRIPTOR.index -> builder.position = deserializePositionCoordinatesDocument(deserializer)
                // updatedAt is read as a string token and converted by Instant.fromEpochSeconds,
                // so the value is taken as seconds since the epoch.
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString()
                )
                VENDORPROPERTIES_DESCRIPTOR.index -> builder.vendorProperties = deserializeVendorPropertiesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
