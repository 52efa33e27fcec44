/*
 * Writes a CartesianCoordinates through the given serializer as a JSON object with keys x, y and
 * z, the same names the matching deserializer reads. For x = 1.0, y = 2.0 and z = null the output
 * is {"x":1.0,"y":2.0}.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * x and y are always written; z is left out when it is null.
 */
internal fun serializeCartesianCoordinatesDocument(serializer: Serializer, input: CartesianCoordinates) {
    val X_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("x"))
    val Y_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("y"))
    val Z_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("z"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(X_DESCRIPTOR)
        field(Y_DESCRIPTOR)
        field(Z_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(X_DESCRIPTOR, input.x)
        field(Y_DESCRIPTOR, input.y)
        // The descriptor still lists z; only the field call is skipped.
        input.z?.let { field(Z_DESCRIPTOR, it) }
    }
}
