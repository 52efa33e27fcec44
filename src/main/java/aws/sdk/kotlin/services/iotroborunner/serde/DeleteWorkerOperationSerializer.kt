/*
 * Builds the HTTP request for DeleteWorker: a POST to a fixed path whose JSON body holds the
 * request's id. The serialize method sets the method, path and headers. It delegates the body
 * bytes to the private helper, which describes a one-field object and writes it with a
 * JsonSerializer.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DeleteWorkerOperationSerializer : HttpSerialize<DeleteWorkerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteWorkerRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path is fixed. The worker id travels in the body, not in the URL.
            path.encoded = "/deleteWorker"
        }
        body = HttpBody.fromBytes(serializeDeleteWorkerOperationBody(context, input))
        // setMissing leaves any Content-Type already present on the builder untouched, and only
        // fills in JSON when none exists.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

private fun serializeDeleteWorkerOperationBody(context: ExecutionContext, input: DeleteWorkerRequest): ByteArray {
    val serializer = JsonSerializer()
    // This descriptor ties input.id to the JSON key "id", so an id of "w-1" is written as
    // {"id":"w-1"}.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ID_DESCRIPTOR, input.id)
    }
    return serializer.toByteArray()
}
