// Replacement of the runtime API's restJson1 error reader (package aws.smithy.kotlin.runtime.awsprotocol.json),
// written from the forms this library calls; JSON is read by Jackson.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's `__type` or `code`; only
     * the name between a '#' and a ':' is kept. A body that is not JSON throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { mapper.readTree(it) }
        val code = headers["X-Amzn-ErrorType"] ?: body?.get("__type")?.asText() ?: body?.get("code")?.asText()
        val message = (body?.get("message") ?: body?.get("Message"))?.asText()
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message, headers["X-Amzn-RequestId"])
    }
}
