package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every request is a POST to the fixed path /updateWorker, with all input carried in the JSON
 * body.
 */
internal class UpdateWorkerOperationSerializer : HttpSerialize<UpdateWorkerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateWorkerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.POST
            builder.url {
                path.encoded = "/updateWorker"
            }
        builder.body = HttpBody.fromBytes(serializeUpdateWorkerOperationBody(context, input))
        // Content-Type is set only when there is a body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
