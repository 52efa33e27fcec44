/*
 * Builds a CartesianCoordinates from the next object the given deserializer reads, mapping keys x,
 * y and z to doubles. Because the deserializer is passed in rather than made from bytes here, this
 * function works on whatever source the caller set up.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one CartesianCoordinates object; keys may arrive in any order and unknown ones are skipped.
 */
internal fun deserializeCartesianCoordinatesDocument(deserializer: Deserializer): CartesianCoordinates {
    val builder = CartesianCoordinates.Builder()
    val X_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("x"))
    val Y_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("y"))
    val Z_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("z"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(X_DESCRIPTOR)
        field(Y_DESCRIPTOR)
        field(Z_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // With {"y":2.5,"x":1.0}, the loop sets y then x, leaves z unset, and stops when
            // findNextFieldIndex returns null.
            when (findNextFieldIndex()) {
                X_DESCRIPTOR.index -> builder.x = deserializeDouble()
                Y_DESCRIPTOR.index -> builder.y = deserializeDouble()
                Z_DESCRIPTOR.index -> builder.z = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() sees the builder only after correctErrors() has run on it, so missing fields are
    // dealt with there first.
    return builder.correctErrors().build()
}
