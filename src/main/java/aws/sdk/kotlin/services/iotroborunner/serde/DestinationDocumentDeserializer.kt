/*
 * Reads one JSON object into a Destination. Each descriptor names a JSON key and its kind.
 * Registering the descriptors in the object descriptor gives each one an index. The loop then asks
 * the deserializer for the index of each next key it finds and routes the value to the matching
 * builder property. Keys that never appear leave their property unset. Keys with no descriptor are
 * skipped, so extra fields in the payload do not stop parsing.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.Destination
import aws.sdk.kotlin.services.iotroborunner.model.DestinationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeDestinationDocument(deserializer: Deserializer): Destination {
    val builder = Destination.Builder()
    val ADDITIONALFIXEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalFixedProperties"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("site"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    // The order of field registration here decides the index each descriptor receives, and those
    // indexes are what the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALFIXEDPROPERTIES_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SITE_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more keys, which is the only exit
        // from this loop.
        while(true) {
            when(findNextFieldIndex()) {
                ADDITIONALFIXEDPROPERTIES_DESCRIPTOR.index -> builder.additionalFixedProperties = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are read as strings and converted by Instant.fromEpochSeconds, so
                // createdAt and updatedAt are taken as seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SITE_DESCRIPTOR.index -> builder.site = deserializeString()
                // The state string is converted to a DestinationState through fromValue rather
                // than stored raw.
                STATE_DESCRIPTOR.index -> builder.state = DestinationState.fromValue(deserializeString())
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                null -> break
                else -> skipValue()
            }
        }
        // correctErrors runs after every key has been read and before build, so it sees the
        // builder's final field values.
        builder.correctErrors()
        builder.build()
    }
}
