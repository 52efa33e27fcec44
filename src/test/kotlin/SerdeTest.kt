/*
 * Tests the JSON body readers and writers directly, without HTTP. The ListWorkers reader gets a
 * payload with nested unions and structs, a null array entry and unknown keys. The UpdateWorker
 * writer's output is compared as a parsed JSON tree, and the Orientation union reader is checked
 * on a known member, an unknown member and an empty object.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersResponse
import aws.sdk.kotlin.services.iotroborunner.model.Orientation
import aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.VendorProperties
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertSame

class SerdeTest {
    @Test
    fun listWorkersBodyReadsNestedDocumentsAndSkipsNullsAndUnknownKeys() {
        // The payload mixes edge cases: an unknown top-level key with a nested value, a null array
        // entry, timestamps as number strings, an integer -3 for a double, and an extra
        // vendorProperties key.
        val payload = """
            {"unknown": {"a": [1, 2]}, "nextToken": "t2", "workers": [
              {"arn": "arn:w1", "id": "w1", "fleet": "arn:f", "site": "arn:s", "name": "one",
               "createdAt": "1.5", "updatedAt": "2", "orientation": {"degrees": 90},
               "position": {"cartesianCoordinates": {"x": 1.0, "y": 2.5, "z": -3}},
               "vendorProperties": {"vendorWorkerId": "v1", "vendorWorkerIpAddress": "ip", "extra": true}},
              null,
              {"arn": "arn:w2", "id": "w2", "fleet": "arn:f", "site": "arn:s", "name": "two",
               "createdAt": "3", "updatedAt": "3"}
            ]}
        """.trimIndent().toByteArray()
        val builder = ListWorkersResponse.Builder()
        deserializeListWorkersOperationBody(builder, payload)

        assertEquals("t2", builder.nextToken)
        // The null entry is dropped, so three array entries give two workers.
        val (first, second) = builder.workers!!.also { assertEquals(2, it.size) }
        // "1.5" is epoch seconds with a fraction, 1.5 s after the epoch, printed with millisecond
        // precision.
        assertEquals("1970-01-01T00:00:01.500Z", first.createdAt.toString())
        assertEquals(90.0, assertIs<Orientation.Degrees>(first.orientation).value)
        val point = assertIs<PositionCoordinates.CartesianCoordinates>(first.position).value
        assertEquals(listOf(1.0, 2.5, -3.0), listOf(point.x, point.y, point.z))
        assertEquals("v1", first.vendorProperties?.vendorWorkerId)
        assertEquals("ip", first.vendorProperties?.vendorWorkerIpAddress)
        assertEquals("w2", second.id)
        // Keys absent from the second worker leave its nullable members null instead of failing.
        assertNull(second.orientation)
        assertNull(second.vendorProperties)
    }

    @Test
    fun updateWorkerBodyLeavesOutNullsAndNestsDocuments() {
        val input = UpdateWorkerRequest {
            id = "w1"
            orientation = Orientation.Degrees(45.0)
            position = PositionCoordinates.CartesianCoordinates(CartesianCoordinates { x = 1.0; y = 2.0 })
            vendorProperties = VendorProperties { vendorWorkerId = "v1" }
        }
        // The body writer is called without building an HTTP request, so only its JSON output is
        // checked.
        val body = serializeUpdateWorkerOperationBody(ExecutionContext(), input)

        val expected = """
            {"id": "w1", "orientation": {"degrees": 45.0},
             "position": {"cartesianCoordinates": {"x": 1.0, "y": 2.0}},
             "vendorProperties": {"vendorWorkerId": "v1"}}
        """
        val mapper = ObjectMapper()
        // Jackson trees ignore key order and whitespace but tell 45.0 from 45, so doubles must be
        // written as decimals. Null members such as z must not appear at all.
        assertEquals(mapper.readTree(expected), mapper.readTree(body))
    }

    @Test
    fun orientationUnionRules() {
        fun read(json: String) = deserializeOrientationDocument(JsonDeserializer(json.toByteArray()))

        // "__type" is ignored, and the integer 10 is read as the double 10.0.
        assertEquals(10.0, assertIs<Orientation.Degrees>(read("""{"__type": "Orientation", "degrees": 10}""")).value)
        // An unknown member gives the SdkUnknown singleton itself, which is why assertSame holds.
        assertSame(Orientation.SdkUnknown, read("""{"radians": 1.5}"""))
        // An empty object sets no member, so the union stays null and the reader throws.
        assertFailsWith<DeserializationException> { read("{}") }
    }
}
