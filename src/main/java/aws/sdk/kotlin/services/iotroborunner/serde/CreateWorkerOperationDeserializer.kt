package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateWorkerOperationDeserializer : HttpDeserialize<CreateWorkerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateWorkerResponse  {
        val response = call.response
        // Error statuses go to throwCreateWorkerError before the body is read as a success
        // payload.
        if (!response.status.isSuccess()) {
            throwCreateWorkerError(context, call)
        }
        val builder = CreateWorkerResponse.Builder()
        // A null body skips parsing, but correctErrors and build still run on the unfilled
        // builder.
        response.body.readAll()?.let { deserializeCreateWorkerOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
