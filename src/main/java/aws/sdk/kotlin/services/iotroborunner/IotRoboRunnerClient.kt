/*
 * Declares the fleet-service client as an interface with eight suspend operations and an immutable
 * Config holding the endpoint URL. Callers create a client by passing a block to the companion
 * invoke. invoke fills a Config.Builder, builds the Config and wraps it in
 * DefaultIotRoboRunnerClient. The endpoint is checked once, at build time, so every client made
 * this way has one.
 */
package aws.sdk.kotlin.services.iotroborunner

import aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse
import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerFleetRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerFleetResponse
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.CreateWorkerResponse
import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.DeleteWorkerResponse
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersRequest
import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersResponse
import aws.sdk.kotlin.services.iotroborunner.model.UpdateDestinationRequest
import aws.sdk.kotlin.services.iotroborunner.model.UpdateDestinationResponse
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerRequest
import aws.sdk.kotlin.services.iotroborunner.model.UpdateWorkerResponse

/**
 * The client of the fleet service. Each operation sends its request to [Config.endpointUrl] and
 * returns the service's answer, or throws the error it answered with as an IotRoboRunnerException.
 */
public interface IotRoboRunnerClient {
    public val config: Config

    public companion object {
        /**
         * A block that never sets endpointUrl, as in IotRoboRunnerClient { }, makes build() throw
         * IllegalArgumentException with the endpointUrl message before any client exists.
         */
        public operator fun invoke(block: Config.Builder.() -> kotlin.Unit): IotRoboRunnerClient = DefaultIotRoboRunnerClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor leaves Builder.build() as the only way to make a Config.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * Where the service listens, such as http://127.0.0.1:8080.
         */
        public val endpointUrl: kotlin.String = requireNotNull(builder.endpointUrl) { "A non-null value must be provided for endpointUrl" }

        public class Builder {
            /**
             * Stays null until the block sets it; nothing is checked until build().
             */
            public var endpointUrl: kotlin.String? = null

            /**
             * Internal, so outside code gets a Builder only as the receiver of the invoke block.
             */
            @PublishedApi
            internal constructor()

            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    /**
     * Every operation is a suspend function, so callers need a coroutine context such as
     * runBlocking.
     */
    public suspend fun createSite(input: CreateSiteRequest): CreateSiteResponse

    public suspend fun createWorkerFleet(input: CreateWorkerFleetRequest): CreateWorkerFleetResponse

    public suspend fun createWorker(input: CreateWorkerRequest): CreateWorkerResponse

    public suspend fun listWorkers(input: ListWorkersRequest): ListWorkersResponse

    public suspend fun updateWorker(input: UpdateWorkerRequest): UpdateWorkerResponse

    public suspend fun deleteWorker(input: DeleteWorkerRequest): DeleteWorkerResponse

    public suspend fun createDestination(input: CreateDestinationRequest): CreateDestinationResponse

    public suspend fun updateDestination(input: UpdateDestinationRequest): UpdateDestinationResponse
}
