/*
 * Holds the four values returned after a site is created, all of them required, as an immutable
 * object built only through its nested Builder. The companion invoke and copy both apply a caller
 * lambda to a Builder and then call build. build's private constructor throws
 * IllegalArgumentException via requireNotNull for any field left null. correctErrors lets a partly
 * filled Builder build anyway by substituting placeholders. Equality, hashing and the string form
 * all cover the same four fields.
 */
package aws.sdk.kotlin.services.iotroborunner.model

public class CreateSiteResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name of the site.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The time that a site was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The site's ID.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The time at which the site was updated.
     */
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public companion object {
        /**
         * Starts from an empty Builder, so all four fields must be set inside block or this call
         * throws.
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse = aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSiteResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("id=$id,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the same 31-based fold as the other model types, over the fields equals compares;
        // no field here is nullable, so there is no null-to-zero case.
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (updatedAt.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal, which is what keeps the cast below
        // from failing.
        if (other == null || this::class != other::class) return false

        other as CreateSiteResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Builds a new response from this one's values with the block's changes applied; this object
     * stays unchanged.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public class Builder {
        /**
         * The Amazon Resource Name of the site.
         */
        public var arn: kotlin.String? = null

        /**
         * The time that a site was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The site's ID.
         */
        public var id: kotlin.String? = null

        /**
         * The time at which the site was updated.
         */
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies every field, so a Builder made from a built response already passes build's null
         * checks.
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.id = x.id
            this.updatedAt = x.updatedAt
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.iotroborunner.model.CreateSiteResponse = CreateSiteResponse(this)

        /**
         * When missing, arn and id become empty strings and both timestamps become epoch second 0.
         * A value already present, even an empty one, is kept unchanged.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }
            if (createdAt == null) {
                createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            if (id == null) {
                id = ""
            }
            if (updatedAt == null) {
                updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            return this
        }
    }
}
