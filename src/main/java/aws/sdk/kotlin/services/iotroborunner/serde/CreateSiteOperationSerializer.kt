/*
 * Builds the HTTP request for creating a site. serialize sets method POST and path /createSite,
 * fills the body with the JSON from serializeCreateSiteOperationBody, and adds a JSON
 * Content-Type. The body function takes the ExecutionContext so it can reach the idempotency token
 * provider when the request has no clientToken.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest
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

internal class CreateSiteOperationSerializer : HttpSerialize<CreateSiteRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSiteRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // encoded sets the path string as already encoded, so it is used as written.
            path.encoded = "/createSite"
        }
        body = HttpBody.fromBytes(serializeCreateSiteOperationBody(context, input))
        // setMissing keeps any Content-Type a caller already set; the header is only added for a
        // body that is not HttpBody.Empty.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

/**
 * clientToken is always present in the body, the caller's or a generated one; a null description
 * is left out.
 */
private fun serializeCreateSiteOperationBody(context: ExecutionContext, input: CreateSiteRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val COUNTRYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("countryCode"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(COUNTRYCODE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The Elvis operator keeps a caller's token. Only when clientToken is null does the
        // provider generate one, and that value goes into the body alone, not back into input.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        field(COUNTRYCODE_DESCRIPTOR, input.countryCode)
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        field(NAME_DESCRIPTOR, input.name)
    }
    return serializer.toByteArray()
}
