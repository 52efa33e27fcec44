/*
 * Reads the Orientation union from a JSON object. A "degrees" key gives Orientation.Degrees, a
 * "__type" key is ignored, and any other key gives Orientation.SdkUnknown. An object with no such
 * keys leaves the value null and throws.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.Orientation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOrientationDocument(deserializer: Deserializer): Orientation {
    var value: Orientation? = null
    val DEGREES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("degrees"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(DEGREES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // {"degrees": 90.0} yields Degrees(90.0); if several keys appear, the last one
                // read decides the variant.
                DEGREES_DESCRIPTOR.index -> value = Orientation.Degrees(deserializeDouble())
                null -> break@loop
                else -> { skipValue(); value = Orientation.SdkUnknown }
            }
        }
    }
    // An empty object {} reaches here with value still null.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: Orientation")
}
