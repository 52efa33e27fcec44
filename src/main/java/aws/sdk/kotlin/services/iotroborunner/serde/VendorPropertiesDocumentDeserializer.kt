/*
 * Reads one JSON object into a VendorProperties value: four string field descriptors are
 * registered on an object descriptor, and a field-index loop copies each recognised member into a
 * builder that is built once the object ends. The worker deserializer calls it for its nested
 * vendorProperties member and passes its own deserializer, so reading continues inside that
 * object.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVendorPropertiesDocument(deserializer: Deserializer): aws.sdk.kotlin.services.iotroborunner.model.VendorProperties {
    val builder = aws.sdk.kotlin.services.iotroborunner.model.VendorProperties.Builder()
    val VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorAdditionalFixedProperties"))
    val VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorAdditionalTransientProperties"))
    val VENDORWORKERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorWorkerId"))
    val VENDORWORKERIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorWorkerIpAddress"))
    // Registering the descriptors here ties each one to the index that findNextFieldIndex reports,
    // so the when branches below can only match fields listed in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(VENDORWORKERID_DESCRIPTOR)
        field(VENDORWORKERIPADDRESS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                VENDORADDITIONALFIXEDPROPERTIES_DESCRIPTOR.index -> builder.vendorAdditionalFixedProperties = deserializeString()
                VENDORADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR.index -> builder.vendorAdditionalTransientProperties = deserializeString()
                VENDORWORKERID_DESCRIPTOR.index -> builder.vendorWorkerId = deserializeString()
                VENDORWORKERIPADDRESS_DESCRIPTOR.index -> builder.vendorWorkerIpAddress = deserializeString()
                // A null index marks the end of the object. Member names that match no branch go
                // to skipValue, which consumes extra payload fields instead of failing on them.
                null -> break
                else -> skipValue()
            }
        }
    }
    
    // The builder's correctErrors step runs on whatever subset of the four fields was present,
    // before build creates the result.
    return builder.correctErrors()
        .build()
}
