/*
 * Writes the PositionCoordinates union as a JSON object that holds only the member that is set.
 * The coordinates are passed to serializeCartesianCoordinatesDocument, which writes them as the
 * nested struct.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a one-member object such as {"cartesianCoordinates": {"x": 1.0, "y": 2.0}}. SdkUnknown
 * carries no member to write, so it throws instead.
 */
internal fun serializePositionCoordinatesDocument(serializer: Serializer, input: PositionCoordinates) {
    val CARTESIANCOORDINATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cartesianCoordinates"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CARTESIANCOORDINATES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The check runs inside serializeStruct after the object has been opened, so for
        // SdkUnknown the throw leaves partial output in the serializer, and that serializer should
        // not be used again.
        when(input) {
            is PositionCoordinates.CartesianCoordinates -> field(CARTESIANCOORDINATES_DESCRIPTOR, input.value, ::serializeCartesianCoordinatesDocument)
            is PositionCoordinates.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
