/*
 * Turns a CreateWorkerRequest into an HTTP POST to /createWorker that carries a JSON body.
 * serialize sets the method and path, then hands the same ExecutionContext to
 * serializeCreateWorkerOperationBody, which writes the request members through descriptor-keyed
 * calls on a JsonSerializer. Nested objects are handed off to the orientation, position and
 * vendor-properties document serializers.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateWorkerOperationSerializer : HttpSerialize<CreateWorkerRequest> {
    /**
     * Returns an unsent builder whose body bytes are already fully encoded.
     */
    override suspend fun serialize(context: ExecutionContext, input: CreateWorkerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/createWorker"
        }
        builder.body = HttpBody.fromBytes(serializeCreateWorkerOperationBody(context, input))
        // Content-Type is added only when there is a body, and setMissing keeps any value the
        // headers already carry.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body. Null optional members are left out; clientToken is always present,
 * the caller's or a generated one.
 */
internal fun serializeCreateWorkerOperationBody(context: ExecutionContext, input: CreateWorkerRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call. JsonSerialName gives the JSON key, and
    // SerialKind says whether the value is written as a scalar string or as a nested object.
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalTransientProperties"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORIENTATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("orientation"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("position"))
    val VENDORPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vendorProperties"))
    // serializeStruct uses this descriptor, which lists all eight fields, to open and close the
    // JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FLEET_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORIENTATION_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(VENDORPROPERTIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalFixedProperties?.let { field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
        input.additionalTransientProperties?.let { field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR, it) }
        // When clientToken is null, the token comes from the context's provider, so each
        // serialization of such a request asks the provider again.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // fleet and name are written with no null check, unlike the optional members.
        field(FLEET_DESCRIPTOR, input.fleet)
        field(NAME_DESCRIPTOR, input.name)
        // The referenced function writes the nested object's own fields under the orientation key;
        // position and vendorProperties follow the same pattern.
        input.orientation?.let { field(ORIENTATION_DESCRIPTOR, it, ::serializeOrientationDocument) }
        input.position?.let { field(POSITION_DESCRIPTOR, it, ::serializePositionCoordinatesDocument) }
        input.vendorProperties?.let { field(VENDORPROPERTIES_DESCRIPTOR, it, ::serializeVendorPropertiesDocument) }
    }

    // Returns the bytes of the finished JSON object.
    return serializer.toByteArray()
}
