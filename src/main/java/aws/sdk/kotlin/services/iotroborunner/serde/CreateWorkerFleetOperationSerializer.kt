/*
 * Turns a CreateWorkerFleetRequest into an HTTP POST to a fixed path, with a JSON object as the
 * body. The class sets the method, the path and the headers. It hands the payload to the private
 * body function, which reads the idempotency token provider from the execution context when the
 * request carries no client token.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerFleetRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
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

internal class CreateWorkerFleetOperationSerializer : HttpSerialize<CreateWorkerFleetRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateWorkerFleetRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/createWorkerFleet"
        }
        body = HttpBody.fromBytes(serializeCreateWorkerFleetOperationBody(context, input))
        // Content-Type is set only when the body is not Empty, and setMissing leaves in place any
        // Content-Type the caller already set.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

private fun serializeCreateWorkerFleetOperationBody(context: ExecutionContext, input: CreateWorkerFleetRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call, and the JSON key in each one is the name sent
    // over the wire, so renaming a key here changes the request format.
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("site"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SITE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null optional property is left out of the object rather than written as null. For
        // example, name "a", site "s" and nothing else gives the keys clientToken, name and site,
        // in the order the field calls run.
        input.additionalFixedProperties?.let { field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
        // A missing client token is replaced by a generated idempotency token
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?:field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        field(NAME_DESCRIPTOR, input.name)
        field(SITE_DESCRIPTOR, input.site)
    }
    return serializer.toByteArray()
}
