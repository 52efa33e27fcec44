/*
 * Reads one JSON object into a Worker. Twelve field descriptors are registered, and then a loop
 * asks for the next known field index and stores each decoded value on a builder until the object
 * closes. String members are read directly, and the two timestamps are read as strings and
 * converted. The three struct members are handed to their own document deserializers with the same
 * deserializer, so each one consumes its nested object in place. Unknown members are skipped, and
 * the builder passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeWorkerDocument(deserializer: Deserializer): aws.sdk.kotlin.services.iotroborunner.model.Worker {
    val builder = aws.sdk.kotlin.services.iotroborunner.model.Worker.Builder()
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalTransientProperties"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // createdAt and updatedAt are declared with the Timestamp kind, but the loop below reads both
    // of them as strings of epoch seconds.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORIENTATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("orientation"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("position"))
    val SITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("site"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val VENDORPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vendorProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(FLEET_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORIENTATION_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(SITE_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VENDORPROPERTIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes exactly one member: a recognised value, a skipped unknown value, or
        // the end marker that breaks the loop. Without skipValue, an unknown value would still be
        // unread when the next lookup runs.
        while (true) {
            when (findNextFieldIndex()) {
                ADDITIONALFIXEDPROPERTIES_DESCRIPTOR.index -> builder.additionalFixedProperties = deserializeString()
                ADDITIONALTRANSIENTPROPERTIES_DESCRIPTOR.index -> builder.additionalTransientProperties = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // For example, the string "12.5" becomes an Instant 12 seconds and 500
                // milliseconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                FLEET_DESCRIPTOR.index -> builder.fleet = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ORIENTATION_DESCRIPTOR.index -> builder.orientation = deserializeOrientationDocument(deserializer)
                POSITION_DESCRIPTOR.index -> builder.position = deserializePositionCoordinatesDocument(deserializer)
                SITE_DESCRIPTOR.index -> builder.site = deserializeString()
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                // deserializeVendorPropertiesDocument runs its own struct loop and returns when
                // the inner object ends. This loop then resumes with the worker's next member.
                VENDORPROPERTIES_DESCRIPTOR.index -> builder.vendorProperties = deserializeVendorPropertiesDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
    
    return builder.correctErrors()
        .build()
}
