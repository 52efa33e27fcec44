/*
 * Reads the PositionCoordinates union from one JSON object. The nested cartesianCoordinates struct
 * is passed to deserializeCartesianCoordinatesDocument on the same deserializer, and each other
 * key is skipped and becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Union read: "cartesianCoordinates" gives CartesianCoordinates and any other member gives
 * SdkUnknown. If the object has several members, the last one read wins.
 */
internal fun deserializePositionCoordinatesDocument(deserializer: Deserializer): PositionCoordinates {
    // Stays null until a member is read, so an object with no counted member reaches the throw at
    // the end.
    var value: PositionCoordinates? = null
    val CARTESIANCOORDINATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cartesianCoordinates"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // An IgnoreKey trait skips a "__type" key instead of counting it, so a type tag alone
        // never turns the result into SdkUnknown.
        trait(IgnoreKey("__type"))
        field(CARTESIANCOORDINATES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested reader takes the same deserializer, so it reads the inner object in
                // place and leaves the outer loop at the next key.
                CARTESIANCOORDINATES_DESCRIPTOR.index -> value = PositionCoordinates.CartesianCoordinates(deserializeCartesianCoordinatesDocument(deserializer))
                null -> break@loop
                else -> { skipValue(); value = PositionCoordinates.SdkUnknown }
            }
        }
    }
    // Null here means the object had no counted member: {} throws DeserializationException rather
    // than giving SdkUnknown.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: PositionCoordinates")
}
