/*
 * Writes an Orientation union as a JSON object with the single member that is set. Degrees(45.0)
 * is written as {"degrees": 45.0}. SdkUnknown has no known member to write, so it throws a
 * SerializationException instead of producing output.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.Orientation
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOrientationDocument(serializer: Serializer, input: Orientation) {
    val DEGREES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("degrees"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEGREES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers both listed variants; the SdkUnknown branch throws inside
        // serializeStruct, so no object is completed for it.
        when(input) {
            is Orientation.Degrees -> field(DEGREES_DESCRIPTOR, input.value)
            is Orientation.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
