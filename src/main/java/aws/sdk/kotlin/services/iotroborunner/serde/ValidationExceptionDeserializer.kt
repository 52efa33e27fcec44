/*
 * Turns an HTTP error response into a ValidationException by reading the whole response body and,
 * when there is one, parsing it as JSON to fill the exception's message. The deserializer class
 * creates the builder, hands the raw bytes to the top-level parsing function, then calls
 * correctErrors and builds.
 */
@file:JvmName("ValidationExceptionDeserializerKt")

package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.ValidationException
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

public class ValidationExceptionDeserializer : HttpDeserialize<ValidationException>  {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ValidationException {
        val builder = ValidationException.Builder()

        // The safe call means a null body skips parsing, leaving the builder without a message.
        call.response.body.readAll()?.let { deserializeValidationExceptionError(builder, it) }

        builder.correctErrors()
        return builder.build()
    }

}

internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null, and unknown keys are skipped, so
        // {"message":"x","code":1} sets message to "x" and ignores code.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
