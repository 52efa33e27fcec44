package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateSiteOperationDeserializer : HttpDeserialize<CreateSiteResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateSiteResponse {
        val response = call.response
        // Non-success statuses go to throwCreateSiteError before the body is parsed as a success
        // response.
        if (!response.status.isSuccess()) throwCreateSiteError(context, call)
        val builder = CreateSiteResponse.Builder()
        // readAll yields null when there is no body, and the builder then keeps its defaults.
        response.body.readAll()?.let { deserializeCreateSiteOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
