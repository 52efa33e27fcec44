// Replacement of the runtime API's serialization interfaces (package aws.smithy.kotlin.runtime.serde),
// written from the forms this library calls. The JSON forms are in Json.kt.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { String, Double, Timestamp, Struct, List }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, public vararg val traits: FieldTrait) {
    /**
     * The position of this field in the object descriptor that registered it.
     */
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(
    public val fields: List<SdkFieldDescriptor>,
    public val traits: List<FieldTrait>,
) {
    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).let { SdkObjectDescriptor(it.fields, it.traits) }
    }

    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()
        internal val traits = mutableListOf<FieldTrait>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }

        public fun trait(trait: FieldTrait) {
            traits += trait
        }
    }
}

public class SerializationException(message: String?) : RuntimeException(message)

public class DeserializationException(message: String?) : RuntimeException(message)

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)

    /**
     * Writes the field's key, then lets [document] write the value.
     */
    public fun field(descriptor: SdkFieldDescriptor, document: (Serializer) -> Unit)
    public fun endStruct()
}

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/**
 * Writes a nested document under the field's key through its document serializer.
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor) { serializer -> serializeFn(serializer, value) }
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

public interface FieldIterator {
    /**
     * The index of the next field's descriptor, a non-field index for a key the descriptor does not
     * hold, or null at the end of the object.
     */
    public fun findNextFieldIndex(): Int?
    public fun deserializeString(): String
    public fun deserializeDouble(): Double
    public fun skipValue()
}

public interface ElementIterator {
    /**
     * False once the list has ended.
     */
    public fun hasNextElement(): Boolean
    public fun nextHasValue(): Boolean
    public fun deserializeNull()
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = deserializeStruct(descriptor).block()

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = deserializeList(descriptor).block()
