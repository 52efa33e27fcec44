/*
 * Builds the HTTP request for the UpdateWorker call: a POST to the fixed /updateWorker path whose
 * body is a JSON object of the request's fields. The serializer class sets the method and path,
 * calls serializeUpdateWorkerOperationBody for the bytes, then marks them as JSON. The JvmName
 * annotation fixes the JVM class name that holds this file's top-level function.
 */
@file:JvmName("UpdateWorkerOperationSerializerKt")

package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateWorkerOperationSerializer : HttpSerialize<UpdateWorkerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateWorkerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.POST
            builder.url {
                // The path is a fixed string with no labels, so nothing from the input goes into
                // the URL and every field travels in the body.
                path.encoded = "/updateWorker"
            }
        builder.body = HttpBody.fromBytes(serializeUpdateWorkerOperationBody(context, input))
        // Content-Type is added only when a body is present, and setMissing leaves any value
        // already set on the headers untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateWorkerOperationBody(context: ExecutionContext, input: UpdateWorkerRequest): ByteArray {
    val serializer = JsonSerializer()
    // Only seven request fields get descriptors. arn, fleet and updatedAt, which the response
    // carries, are not sent.
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalTransientProperties"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORIENTATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("orientation"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("position"))
    val VENDORPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vendorProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORIENTATION_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(VENDORPROPERTIES_DESCRIPTOR)
    }

    // Optional members that are null are left out of the JSON object rather than written as null,
    // while id is written on every call.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalFixedProperties?.let { field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
        input.additionalTransientProperties?.let { field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR, it) }
        field(ID_DESCRIPTOR, input.id)
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Nested structures are written inside their own JSON objects by the referenced document
        // serializer functions.
        input.orientation?.let { field(ORIENTATION_DESCRIPTOR, it, ::serializeOrientationDocument) }
        input.position?.let { field(POSITION_DESCRIPTOR, it, ::serializePositionCoordinatesDocument) }
        input.vendorProperties?.let { field(VENDORPROPERTIES_DESCRIPTOR, it, ::serializeVendorPropertiesDocument) }
    }

    return serializer.toByteArray()
}
