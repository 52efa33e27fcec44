/*
 * Tests IotRoboRunnerClient end to end against a ServiceStandIn server, so each call goes through
 * an operation serializer, an HTTP round trip and the matching deserializer. kotlin.test makes a
 * new ClientTest instance for each test, so every test gets its own server and client, and
 * @AfterTest stops that server. Resources must be made in order: a fleet needs a site ARN and a
 * worker needs a fleet ARN. The last test feeds built HttpCall values straight into
 * ListWorkersOperationDeserializer to check how error responses are mapped to exceptions.
 */
package aws.sdk.kotlin.services.iotroborunner

import aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerFleetRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.DestinationState
import aws.sdk.kotlin.services.iotroborunner.model.IotRoboRunnerException
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersRequest
import aws.sdk.kotlin.services.iotroborunner.model.Orientation
import aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iotroborunner.model.ThrottlingException
import aws.sdk.kotlin.services.iotroborunner.model.UpdateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.ValidationException
import aws.sdk.kotlin.services.iotroborunner.model.VendorProperties
import aws.sdk.kotlin.services.iotroborunner.serde.ListWorkersOperationDeserializer
import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import standin.ServiceStandIn
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ClientTest {
    private val standIn = ServiceStandIn(0).start()
    /**
     * The client sends every request to the server started on the line above.
     */
    private val client = IotRoboRunnerClient { endpointUrl = standIn.url }

    /**
     * Stops each test's server, so no server is left running between tests.
     */
    @AfterTest
    fun stopStandIn() = standIn.stop()

    /**
     * The helpers chain: the ARN from site() goes to fleet(), and the fleet ARN goes to worker().
     */
    private suspend fun site() = client.createSite(CreateSiteRequest { name = "Warehouse"; countryCode = "DE" })

    private suspend fun fleet(site: String) = client.createWorkerFleet(CreateWorkerFleetRequest { name = "Movers"; this.site = site })

    private suspend fun worker(fleet: String, name: String) = client.createWorker(CreateWorkerRequest { this.name = name; this.fleet = fleet })

    @Test
    fun createSite() = runBlocking {
        val site = site()
        assertTrue(site.id.isNotEmpty())
        assertEquals("arn:standin:site/${site.id}", site.arn)
        // A createdAt other than the epoch shows that a real timestamp was read from the answer.
        assertNotEquals(Instant.fromEpochSeconds(0), site.createdAt)
    }

    @Test
    fun createWorkerFleet() = runBlocking {
        val fleet = fleet(site().arn)
        assertTrue(fleet.id.isNotEmpty())
        assertEquals("arn:standin:worker-fleet/${fleet.id}", fleet.arn)
        assertNotEquals(Instant.fromEpochSeconds(0), fleet.updatedAt)
    }

    @Test
    fun createWorkerAnswersTheSiteOfItsFleet() = runBlocking {
        val site = site()
        val worker = worker(fleet(site.arn).arn, "r1")
        assertEquals("arn:standin:worker/${worker.id}", worker.arn)
        // CreateWorkerRequest sends no site, so the answered site must come from the fleet, which
        // was created in this site.
        assertEquals(site.arn, worker.site)
    }

    @Test
    fun listWorkersFiltersByFleetAndPagesThroughNextToken(): Unit = runBlocking {
        val site = site().arn
        val fleet = fleet(site).arn
        val r1 = worker(fleet, "r1")
        // A worker in a second fleet of the same site, which the fleet filter must leave out of
        // both pages.
        worker(fleet(site).arn, "other")
        val r2 = worker(fleet, "r2")

        // With maxResults 1, the three workers give page one [r1] plus a token, and page two [r2]
        // with no token. "other" is excluded by the fleet.
        val first = client.listWorkers(ListWorkersRequest { this.site = site; this.fleet = fleet; maxResults = 1 })
        assertEquals(listOf("r1"), first.workers?.map { it.name })
        val second = client.listWorkers(ListWorkersRequest { this.site = site; this.fleet = fleet; maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("r2"), second.workers?.map { it.name })
        assertNull(second.nextToken)

        // A page asked for after the workers before it were deleted is empty.
        client.deleteWorker(DeleteWorkerRequest { id = r1.id })
        client.deleteWorker(DeleteWorkerRequest { id = r2.id })
        val late = client.listWorkers(ListWorkersRequest { this.site = site; this.fleet = fleet; maxResults = 1; nextToken = first.nextToken })
        // Reusing the old token is not an error: the answer is an empty list with a null
        // nextToken.
        assertEquals(emptyList(), late.workers)
        assertNull(late.nextToken)

        // maxResults 0 is answered as a ValidationException rather than as an empty page.
        assertFailsWith<ValidationException> { client.listWorkers(ListWorkersRequest { this.site = site; maxResults = 0 }) }
    }

    @Test
    fun updateWorkerAnswersItsDocuments() = runBlocking {
        val fleet = fleet(site().arn).arn
        val worker = worker(fleet, "r1")

        val updated = client.updateWorker(UpdateWorkerRequest {
            id = worker.id
            // Both unions and the vendor struct go through the document serializers and come back
            // through the deserializers.
            orientation = Orientation.Degrees(180.0)
            position = PositionCoordinates.CartesianCoordinates(CartesianCoordinates { x = 1.0; y = 2.0; z = 3.0 })
            vendorProperties = VendorProperties { vendorWorkerId = "v1"; vendorWorkerIpAddress = "ip" }
        })
        // name and fleet were not in the request, so the answer carries the whole worker and not
        // only the fields that were updated.
        assertEquals("r1", updated.name)
        assertEquals(fleet, updated.fleet)
        // assertIs checks the union variant and narrows to it, so value can be read without a
        // cast.
        assertEquals(180.0, assertIs<Orientation.Degrees>(updated.orientation).value)
        assertEquals(3.0, assertIs<PositionCoordinates.CartesianCoordinates>(updated.position).value.z)
        assertEquals("ip", updated.vendorProperties?.vendorWorkerIpAddress)
    }

    @Test
    fun deleteWorkerRemovesItFromTheList() = runBlocking {
        val site = site().arn
        val fleet = fleet(site).arn
        val gone = worker(fleet, "r1")
        worker(fleet, "r2")

        client.deleteWorker(DeleteWorkerRequest { id = gone.id })
        // Lists by site alone, with no fleet filter, so only the deleted worker is missing.
        assertEquals(listOf("r2"), client.listWorkers(ListWorkersRequest { this.site = site }).workers?.map { it.name })
    }

    /**
     * Creates the destination as Disabled, so the update test can watch the state change to
     * Enabled.
     */
    private suspend fun disabledDestination() = site().arn.let { site ->
        client.createDestination(CreateDestinationRequest { name = "Dock"; this.site = site; state = DestinationState.Disabled })
    }

    @Test
    fun createDestination() = runBlocking {
        val destination = disabledDestination()
        assertEquals(DestinationState.Disabled, destination.state)
        assertEquals("arn:standin:destination/${destination.id}", destination.arn)
        assertNotEquals(Instant.fromEpochSeconds(0), destination.createdAt)
    }

    @Test
    fun updateDestinationAnswersItsNewNameAndState() = runBlocking {
        val created = disabledDestination()
        // additionalFixedProperties is left null, so the serializer omits it from the body.
        val updated = client.updateDestination(UpdateDestinationRequest { id = created.id; name = "Dock 2"; state = DestinationState.Enabled })
        // An update keeps the destination's ARN; only name and state change.
        assertEquals(created.arn, updated.arn)
        assertEquals("Dock 2", updated.name)
        assertEquals(DestinationState.Enabled, updated.state)
    }

    @Test
    fun serviceErrorsAreTypedWithTheirCode(): Unit = runBlocking {
        // An empty name is rejected. The code in sdkErrorMetadata comes from the parsed error
        // details through setAseErrorMetadata.
        val invalid = assertFailsWith<ValidationException> { client.createSite(CreateSiteRequest { name = ""; countryCode = "DE" }) }
        assertEquals("ValidationException", invalid.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        val missing = assertFailsWith<ResourceNotFoundException> { client.updateWorker(UpdateWorkerRequest { id = "nobody" }) }
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        // The message comes from the error body's "message" field through the typed deserializer.
        assertEquals("No worker nobody", missing.message)

        // Goes through the ResourceNotFoundException branch of throwUpdateDestinationError.
        assertFailsWith<ResourceNotFoundException> { client.updateDestination(UpdateDestinationRequest { id = "nowhere" }) }
    }

    @Test
    fun errorResponsesOfAnOperation(): Unit = runBlocking {
        // Builds a response with the given status and body. The X-Amzn-ErrorType header is added
        // only when errorType is given, so without it the code has to come from the body.
        fun call(status: Int, body: String, errorType: String? = null): HttpCall {
            val headers = Headers().apply { errorType?.let { put("X-Amzn-ErrorType", it) } }
            return HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(body.toByteArray())))
        }
        // Each status passed in is a failure status, so deserialize must throw, and every
        // exception is expected to be an IotRoboRunnerException or a subclass.
        suspend fun fail(call: HttpCall) = assertFailsWith<IotRoboRunnerException> { ListWorkersOperationDeserializer().deserialize(ExecutionContext(), call) }

        // The 429 carries its code in the header, so the typed ThrottlingException is built and
        // its message "slow down" is read from the body.
        val throttled = assertIs<ThrottlingException>(fail(call(429, """{"message": "slow down"}""", "ThrottlingException")))
        assertEquals("slow down", throttled.message)
        assertEquals(true, throttled.sdkErrorMetadata.attributes[ErrorMetadata.Retryable])
        assertEquals(true, throttled.sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError])

        val unlisted = fail(call(409, """{"__type": "fleet#ConflictException", "message": "taken"}"""))
        // The exact class is compared, because assertIs would also pass for a subclass.
        // ConflictException is not among the operation's codes, so the base class is expected.
        assertEquals(IotRoboRunnerException::class, unlisted::class)
        assertEquals("taken", unlisted.message)

        val unreadable = fail(call(502, "<html>bad gateway</html>"))
        assertEquals(IotRoboRunnerException::class, unreadable::class)
        // The HTML body cannot be parsed as an error, so the thrown exception keeps that parse
        // failure as its cause.
        assertNotNull(unreadable.cause)
    }
}
