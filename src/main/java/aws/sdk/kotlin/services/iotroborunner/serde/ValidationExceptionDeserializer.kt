package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ValidationExceptionDeserializer : HttpDeserialize<ValidationException>  {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ValidationException {
        val builder = ValidationException.Builder()

        // If there is no body, the builder stays empty and an exception is still returned.
        call.response.body.readAll()?.let { deserializeValidationExceptionError(builder, it) }

        // This runs whether or not a body was parsed, before build().
        builder.correctErrors()
        return builder.build()
    }

}
