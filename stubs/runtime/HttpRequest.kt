// Replacement of the runtime API's request types (package aws.smithy.kotlin.runtime.http.request),
// written from the forms this library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public var body: HttpBody = HttpBody.Empty
    public val headers: Headers = Headers()
    public val url: UrlBuilder = UrlBuilder()
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}

public class UrlBuilder {
    public val path: Path = Path()
    public val parameters: QueryParameters = QueryParameters()

    public class Path {
        public var encoded: String = ""
    }

    public class QueryParameters {
        /**
         * The query's pairs as `name=value`, both percent-encoded.
         */
        public val encoded: MutableList<String> = mutableListOf()

        /**
         * Takes plain names and values and percent-encodes them with [encoding].
         */
        public fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
            Decoded(encoding).block()
        }

        public inner class Decoded(private val encoding: PercentEncoding) {
            public fun add(name: String, value: String) {
                encoded += encoding.encode(name) + "=" + encoding.encode(value)
            }
        }
    }
}
