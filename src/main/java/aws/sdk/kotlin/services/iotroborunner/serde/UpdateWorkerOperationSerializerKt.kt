@file:JvmName("UpdateWorkerOperationSerializerKt")

package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON request body. Optional members that are null are left out of the object entirely
 * rather than written as JSON null.
 */
internal fun serializeUpdateWorkerOperationBody(context: ExecutionContext, input: UpdateWorkerRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalTransientProperties"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORIENTATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("orientation"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("position"))
    val VENDORPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vendorProperties"))
    // Every field descriptor passed to field() below is registered here, so a new member needs
    // both a descriptor and an entry in this list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORIENTATION_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(VENDORPROPERTIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalFixedProperties?.let { field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
        input.additionalTransientProperties?.let { field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR, it) }
        // Unlike the other members, id is written without a null check, so it is always present in
        // the body.
        field(ID_DESCRIPTOR, input.id)
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Struct members are written through their own document serializers, which produce the
        // nested JSON objects.
        input.orientation?.let { field(ORIENTATION_DESCRIPTOR, it, ::serializeOrientationDocument) }
        input.position?.let { field(POSITION_DESCRIPTOR, it, ::serializePositionCoordinatesDocument) }
        input.vendorProperties?.let { field(VENDORPROPERTIES_DESCRIPTOR, it, ::serializeVendorPropertiesDocument) }
    }

    return serializer.toByteArray()
}
