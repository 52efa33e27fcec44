// Replacement of the runtime API's HTTP types (package aws.smithy.kotlin.runtime.http), written from
// the forms this library calls; sending is handed on to java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse as JdkHttpResponse
import java.util.TreeMap

public enum class HttpMethod { GET, POST }

/**
 * Header names compare without regard to case.
 */
public class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    public fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

/**
 * The body's bytes, or null when there is no body.
 */
public fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(val response: HttpResponse)

private val httpClient: HttpClient = HttpClient.newHttpClient()

/**
 * Sends the request to the service at [endpointUrl] and waits for its response.
 */
public suspend fun sendHttpRequest(endpointUrl: String, request: HttpRequestBuilder): HttpCall {
    val query = request.url.parameters.encoded.joinToString("&").let { if (it.isEmpty()) "" else "?$it" }
    val body = request.body.readAll()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
    val builder = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded + query))
        .method(request.method.name, body)
    request.headers.forEach { (name, value) -> builder.header(name, value) }
    val response = httpClient.sendAsync(builder.build(), JdkHttpResponse.BodyHandlers.ofByteArray()).await()
    val headers = Headers().apply { response.headers().map().forEach { (name, values) -> put(name, values.first()) } }
    val bytes = response.body()
    return HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, if (bytes.isEmpty()) HttpBody.Empty else HttpBody.fromBytes(bytes)))
}
