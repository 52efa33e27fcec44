/*
 * Writes a VendorProperties value as a JSON object using the same four member names that
 * deserializeVendorPropertiesDocument reads, so the two functions mirror each other.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeVendorPropertiesDocument(serializer: Serializer, input: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties) {
    val VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorAdditionalFixedProperties"))
    val VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorAdditionalTransientProperties"))
    val VENDORWORKERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorWorkerId"))
    val VENDORWORKERIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorWorkerIpAddress"))
    // This descriptor set matches the deserializer's. Renaming a member in only one of the two
    // functions would break round trips.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(VENDORWORKERID_DESCRIPTOR)
        field(VENDORWORKERIPADDRESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // vendorWorkerId is written with no null check. The three members after it are emitted
        // only when they are non-null, so an absent optional value produces no key at all rather
        // than a JSON null.
        field(VENDORWORKERID_DESCRIPTOR, input.vendorWorkerId)
        input.vendorWorkerIpAddress?.let { field(VENDORWORKERIPADDRESS_DESCRIPTOR, it) }
        input.vendorAdditionalTransientProperties?.let { field(VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR, it) }
        input.vendorAdditionalFixedProperties?.let { field(VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR, it) }
    }
}
