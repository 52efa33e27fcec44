// Replacement of the runtime API's JSON serialization (package aws.smithy.kotlin.runtime.serde.json),
// written from the forms this library calls; the work is handed on to Jackson's streaming parser
// and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/**
 * The key a field has in JSON.
 */
public class JsonSerialName(public val name: String) : FieldTrait

/**
 * A key of an object that is passed over when it is read.
 */
public class IgnoreKey(public val key: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

public class JsonSerializer : Serializer, StructSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = JsonFactory().createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Double): Unit = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, document: (Serializer) -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        document(this)
    }

    override fun endStruct(): Unit = generator.writeEndObject()

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}

public class JsonDeserializer(payload: ByteArray) : Deserializer, FieldIterator, ElementIterator {
    private val parser = JsonFactory().createParser(payload)

    // The descriptors of the objects being read, innermost last.
    private val objects = ArrayDeque<SdkObjectDescriptor>()

    // A token read ahead by hasNextElement or nextHasValue and not yet taken.
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun next(): JsonToken? = peeked?.also { peeked = null } ?: parser.nextToken()

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token !in tokens) throw DeserializationException("Expected ${tokens.joinToString(" or ")} but found $token")
        return token!!
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        objects.addLast(descriptor)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        val descriptor = objects.last()
        while (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
            val key = parser.currentName()
            if (descriptor.traits.any { it is IgnoreKey && it.key == key }) {
                skipValue()
                continue
            }
            return descriptor.fields.find { it.serialName == key }?.index ?: -1
        }
        objects.removeLast()
        return null
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeDouble(): Double {
        // Only JSON numbers are read here, so a quoted "NaN", "Infinity" or "-Infinity" throws a
        // DeserializationException in this stub, unlike the runtime's JSON deserializer, which
        // reads those strings as the matching Double values.
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.doubleValue
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull() {
        expect(JsonToken.VALUE_NULL)
    }
}
