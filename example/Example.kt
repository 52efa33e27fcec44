// Runs each job of the client once against the service whose URL is the first argument, and prints
// what came back.
package example

import aws.sdk.kotlin.services.iotroborunner.IotRoboRunnerClient
import aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerFleetRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.DestinationState
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersRequest
import aws.sdk.kotlin.services.iotroborunner.model.Orientation
import aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates
import aws.sdk.kotlin.services.iotroborunner.model.UpdateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import kotlinx.coroutines.runBlocking

/**
 * runBlocking holds main's thread until every call has finished, and each suspend call completes
 * before the next starts. The order depends on this: the fleet uses the site's ARN, the workers
 * use the fleet's ARN, and the update and delete use the workers' ids.
 */
fun main(args: Array<String>) = runBlocking {
    // args.first() throws NoSuchElementException when no argument is given; otherwise the value
    // becomes the endpoint every call is sent to.
    val client = IotRoboRunnerClient { endpointUrl = args.first() }

    val site = client.createSite(CreateSiteRequest { name = "Warehouse"; countryCode = "DE" })
    println("created site: $site")
    // this.site names the builder's property; a bare site would resolve to the local val, which
    // cannot be reassigned.
    val fleet = client.createWorkerFleet(CreateWorkerFleetRequest { name = "Movers"; this.site = site.arn })
    println("created fleet ${fleet.arn} at ${fleet.createdAt}")
    // map runs the creates one by one in list order, so workers[0] is r1 and workers[1] is r2;
    // also prints each response and passes it on unchanged.
    val workers = listOf("r1", "r2").map { workerName ->
        client.createWorker(CreateWorkerRequest { name = workerName; this.fleet = fleet.arn }).also {
            println("created worker $workerName: ${it.id} in site ${it.site}")
        }
    }

    // Only the first page is read, since nextToken is not followed; a null workers list prints as
    // [].
    suspend fun list() = client.listWorkers(ListWorkersRequest { this.site = site.arn }).workers.orEmpty()
    println("workers: ${list().map { it.name }}")

    val updated = client.updateWorker(UpdateWorkerRequest {
        id = workers[0].id
        name = "r1-moved"
        orientation = Orientation.Degrees(90.0)
        position = PositionCoordinates.CartesianCoordinates(CartesianCoordinates { x = 1.0; y = 2.0 })
    })
    // The as casts throw if the service answers with another member, such as SdkUnknown, or with
    // no value.
    val position = (updated.position as PositionCoordinates.CartesianCoordinates).value
    println("updated worker ${updated.id}: ${updated.name}, at (${position.x}, ${position.y}), ${(updated.orientation as Orientation.Degrees).value} degrees")

    client.deleteWorker(DeleteWorkerRequest { id = workers[1].id })
    println("deleted worker ${workers[1].id}; workers: ${list().map { it.name }}")

    val destination = client.createDestination(CreateDestinationRequest { name = "Dock"; this.site = site.arn })
    println("created destination: $destination")
    val changed = client.updateDestination(UpdateDestinationRequest { id = destination.id; name = "Dock 2"; state = DestinationState.Disabled })
    println("updated destination ${changed.id}: ${changed.name}, ${changed.state}")
}
