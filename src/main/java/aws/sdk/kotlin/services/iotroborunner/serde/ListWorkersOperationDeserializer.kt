/*
 * Turns a ListWorkers HTTP response into a ListWorkersResponse, or into a thrown exception when
 * the status is not a success. On success the body bytes go to
 * deserializeListWorkersOperationBody, which fills a builder from the JSON fields. On failure
 * throwListWorkersError reads the body once and parses a restJson1 error code from the headers and
 * payload. It then picks a matching error deserializer and attaches error metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.IotRoboRunnerException
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The error check comes before the builder, so a failed call never yields a partial response.
 */
class ListWorkersOperationDeserializer : HttpDeserialize<ListWorkersResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListWorkersResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListWorkersError(context, call)
        val builder = ListWorkersResponse.Builder()
        // readAll may give null; the builder is then built with no fields set.
        response.body.readAll()?.let { deserializeListWorkersOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Returns Nothing: every path ends in a throw, either a parse failure or the mapped service error.
 */
internal suspend fun throwListWorkersError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body has already been read into payload, so the response is rebuilt around those bytes
    // and the error deserializers below can read the same body through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotRoboRunnerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response)
        throw e
    }

    // Codes are matched as exact strings; any other code, such as "ConflictException", falls
    // through to a generic IotRoboRunnerException that carries the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IotRoboRunnerException(errorDetails.message)
    }

    // Runs for every branch above, so each thrown error carries the response and parsed error
    // details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Field indexes come from the order the descriptors are added to OBJ_DESCRIPTOR;
 * findNextFieldIndex reports those indexes for matching JSON keys.
 */
internal fun deserializeListWorkersOperationBody(builder: ListWorkersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val WORKERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workers"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(WORKERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Returns null at the end of the object, which stops the loop; unknown keys are
            // skipped rather than rejected.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                WORKERS_DESCRIPTOR.index -> builder.workers = buildList {
                    deserializer.deserializeList(WORKERS_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // JSON nulls in the array are consumed and dropped, so "workers": [w1,
                            // null, w2] yields a list of two workers.
                            val worker = if (nextHasValue()) {
                                deserializeWorkerDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (worker != null) add(worker)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
