/*
 * Represents the input for creating a site, where countryCode and name are required and
 * clientToken and description may stay null. Instances are made only through the nested Builder,
 * either from the companion invoke or from copy. build hands the Builder to the private
 * constructor, where requireNotNull throws IllegalArgumentException for a missing required field.
 * correctErrors fills the two required fields with empty strings so that build can proceed.
 */
package aws.sdk.kotlin.services.iotroborunner.model

public class CreateSiteRequest private constructor(builder: Builder) {
    /**
     * The client token for the request.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * Country code of the site.
     */
    public val countryCode: kotlin.String = requireNotNull(builder.countryCode) { "A non-null value must be provided for countryCode" }

    /**
     * Enter a description for the site.
     */
    public val description: kotlin.String? = builder.description

    /**
     * Enter a name for the site.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest = aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSiteRequest(")
        append("clientToken=$clientToken,")
        append("countryCode=$countryCode,")
        append("description=$description,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null optional field contributes 0. With clientToken null the result starts at 0, so
        // after the next step it is just countryCode.hashCode(), since 31 * 0 adds nothing.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (countryCode.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSiteRequest

        // Kotlin's != on nullable strings treats two nulls as equal, so two requests that both
        // omit clientToken or description can still be equal.
        if (clientToken != other.clientToken) return false
        if (countryCode != other.countryCode) return false
        if (description != other.description) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Copies all four values into a new Builder before applying the block, so fields the block
     * does not touch keep their current values, including nulls.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public class Builder {
        /**
         * The client token for the request.
         */
        public var clientToken: kotlin.String? = null

        /**
         * Country code of the site.
         */
        public var countryCode: kotlin.String? = null

        /**
         * Enter a description for the site.
         */
        public var description: kotlin.String? = null

        /**
         * Enter a name for the site.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest) : this() {
            this.clientToken = x.clientToken
            this.countryCode = x.countryCode
            this.description = x.description
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteRequest = CreateSiteRequest(this)

        /**
         * Only the two required fields get empty-string placeholders; clientToken and description
         * stay null because the constructor accepts null for them.
         */
        internal fun correctErrors(): Builder {
            if (countryCode == null) {
                countryCode = ""
            }
            if (name == null) {
                name = ""
            }
            return this
        }
    }
}
