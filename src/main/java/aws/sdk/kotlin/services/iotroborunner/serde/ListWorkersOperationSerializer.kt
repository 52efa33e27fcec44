/*
 * Builds the HTTP request for ListWorkers as a GET to /listWorkers. Every input field goes into
 * the query string and no body is set. The optional fleet, maxResults and nextToken are added only
 * when non-null, while site is always added.
 */
package aws.sdk.kotlin.services.iotroborunner.serde

import aws.sdk.kotlin.services.iotroborunner.model.ListWorkersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListWorkersOperationSerializer : HttpSerialize<ListWorkersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListWorkersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/listWorkers"
            // Values are passed decoded and encoded with the smithyLabel percent-encoding when the
            // URL is built.
            parameters.decodedParameters(PercentEncoding.smithyLabel) {
                if (input.fleet != null) add("fleet", input.fleet)
                // The number is sent as its decimal text, so 25 becomes maxResults=25.
                if (input.maxResults != null) add("maxResults", input.maxResults.toString())
                if (input.nextToken != null) add("nextToken", input.nextToken)
                add("site", input.site)
            }
        }

        return builder
    }
}
