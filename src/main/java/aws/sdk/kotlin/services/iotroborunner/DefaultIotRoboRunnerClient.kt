/*
 * Implements every client operation by pairing its request with an operation-specific serializer
 * and deserializer and passing all three to one private execute routine. Control runs from a
 * public method into execute. execute makes a fresh ExecutionContext, has the serializer turn the
 * input into an HTTP request, and sends that request to the configured endpoint. The deserializer
 * then turns the finished call into the typed response. The only state an instance keeps across
 * calls is the config it was built with. Contexts, serializers and deserializers are created anew
 * for each call, so concurrent calls do not share them.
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
import aws.sdk.kotlin.services.iotroborunner.serde.CreateDestinationOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateDestinationOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateSiteOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateSiteOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateWorkerFleetOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateWorkerFleetOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateWorkerOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.CreateWorkerOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.DeleteWorkerOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.DeleteWorkerOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.ListWorkersOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.ListWorkersOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.UpdateDestinationOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.UpdateDestinationOperationSerializer
import aws.sdk.kotlin.services.iotroborunner.serde.UpdateWorkerOperationDeserializer
import aws.sdk.kotlin.services.iotroborunner.serde.UpdateWorkerOperationSerializer
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.sendHttpRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Internal, so outside code obtains an instance only through IotRoboRunnerClient's companion
 * invoke, which passes in an already built Config.
 */
internal class DefaultIotRoboRunnerClient(override val config: IotRoboRunnerClient.Config) : IotRoboRunnerClient {
    /**
     * All eight operations have the same shape: only the serializer and deserializer types differ,
     * and the response type is fixed by the deserializer's type parameter.
     */
    override suspend fun createSite(input: CreateSiteRequest): CreateSiteResponse =
        execute(input, CreateSiteOperationSerializer(), CreateSiteOperationDeserializer())

    override suspend fun createWorkerFleet(input: CreateWorkerFleetRequest): CreateWorkerFleetResponse =
        execute(input, CreateWorkerFleetOperationSerializer(), CreateWorkerFleetOperationDeserializer())

    override suspend fun createWorker(input: CreateWorkerRequest): CreateWorkerResponse =
        execute(input, CreateWorkerOperationSerializer(), CreateWorkerOperationDeserializer())

    /**
     * Returns one page as answered; following nextToken to later pages is left to the caller.
     */
    override suspend fun listWorkers(input: ListWorkersRequest): ListWorkersResponse =
        execute(input, ListWorkersOperationSerializer(), ListWorkersOperationDeserializer())

    override suspend fun updateWorker(input: UpdateWorkerRequest): UpdateWorkerResponse =
        execute(input, UpdateWorkerOperationSerializer(), UpdateWorkerOperationDeserializer())

    /**
     * DeleteWorkerResponse has no members, so the result only signals that the call returned.
     */
    override suspend fun deleteWorker(input: DeleteWorkerRequest): DeleteWorkerResponse =
        execute(input, DeleteWorkerOperationSerializer(), DeleteWorkerOperationDeserializer())

    override suspend fun createDestination(input: CreateDestinationRequest): CreateDestinationResponse =
        execute(input, CreateDestinationOperationSerializer(), CreateDestinationOperationDeserializer())

    override suspend fun updateDestination(input: UpdateDestinationRequest): UpdateDestinationResponse =
        execute(input, UpdateDestinationOperationSerializer(), UpdateDestinationOperationDeserializer())

    /**
     * Runs one operation: serializes the input, sends it to the endpoint and reads the answer.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // A new context per call is handed to both the serializer and the deserializer, so
        // whatever the serializer records there is in the context the answer is read with.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // endpointUrl is read from config on each call; it was checked non-null when the Config
        // was built.
        val call = sendHttpRequest(config.endpointUrl, request)
        // O comes from the deserializer, which is how each public method gets its own response
        // type from this one generic routine.
        return deserializer.deserialize(context, call)
    }
}
