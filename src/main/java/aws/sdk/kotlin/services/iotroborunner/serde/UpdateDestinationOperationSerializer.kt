/*
 * Builds the HTTP request for UpdateDestination: a POST to /updateDestination whose JSON body
 * carries id, name, state and additionalFixedProperties. The request builder calls the private
 * body writer first and sets the content type only when a body was produced.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.UpdateDestinationRequest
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

internal class UpdateDestinationOperationSerializer : HttpSerialize<UpdateDestinationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDestinationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/updateDestination"
        }
        // The whole body is written into a byte array before the request is sent.
        body = HttpBody.fromBytes(serializeUpdateDestinationOperationBody(context, input))
        // setMissing adds application/json only when no Content-Type is set yet, so a header
        // already placed on the builder is kept.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

/**
 * id is always written; the optional members are left out when they are null.
 */
private fun serializeUpdateDestinationOperationBody(context: ExecutionContext, input: UpdateDestinationRequest): ByteArray {
    // Each descriptor's JsonSerialName gives the key written for that member.
    val serializer = JsonSerializer()
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalFixedProperties?.let { field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
        // id is written unconditionally, so even an id that names nothing, such as "nowhere",
        // reaches the service, which answers with ResourceNotFoundException.
        field(ID_DESCRIPTOR, input.id)
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The enum is sent as its wire string value.
        input.state?.let { field(STATE_DESCRIPTOR, it.value) }
    }
    // serializeStruct has closed the object by now, so the bytes form one complete JSON object,
    // for example {"id": "d1", "name": "Dock 2"} when state and additionalFixedProperties are
    // null.
    return serializer.toByteArray()
}
