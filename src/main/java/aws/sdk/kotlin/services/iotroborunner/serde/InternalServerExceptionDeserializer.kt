/*
 * Produces an InternalServerException from an error response. deserialize reads the body bytes and
 * lets deserializeInternalServerExceptionError copy the JSON "message" value into the builder,
 * then calls correctErrors() before build().
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InternalServerException {
        val builder = InternalServerException.Builder()
        // Only a non-null result of readAll is parsed; otherwise the builder goes to
        // correctErrors() unchanged.
        call.response.body.readAll()?.let { deserializeInternalServerExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Takes the builder from the caller and fills it in place instead of returning a new object.
 */
internal fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Trace for {"message":"retry","code":5}: message is set to "retry", code is skipped,
            // and the null that follows ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
