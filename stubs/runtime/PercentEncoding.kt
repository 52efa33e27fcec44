// Replacement of the runtime API's percent-encoding (package aws.smithy.kotlin.runtime.text.encoding),
// written from the forms this library calls; the work is handed on to java.net.URLEncoder.
package aws.smithy.kotlin.runtime.text.encoding

import java.net.URLEncoder

public class PercentEncoding private constructor() {
    /**
     * Keeps the unreserved characters (letters, digits, '-', '.', '_', '~') and percent-encodes the
     * UTF-8 bytes of every other.
     */
    public fun encode(value: String): String =
        URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    public companion object {
        public val smithyLabel: PercentEncoding = PercentEncoding()
    }
}
