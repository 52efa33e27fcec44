/*
 * Carries the answer to a create-worker call; outside code cannot build one, since the Builder's
 * constructor is internal and there is no companion invoke.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * All five fields are required: arn, createdAt, id, site (the site of the worker's fleet),
 * updatedAt.
 */
public class CreateWorkerResponse private constructor(builder: Builder) {
    /**
     * Checks run in declaration order: a builder with only arn and id set fails on createdAt.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val site: kotlin.String = requireNotNull(builder.site) { "A non-null value must be provided for site" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var id: kotlin.String? = null
        public var site: kotlin.String? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateWorkerResponse = CreateWorkerResponse(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            // Worked case: with only arn and id set, this fills createdAt and updatedAt with the
            // epoch and site with a placeholder, and build() then succeeds. Fields that were
            // already set are left as they are.
            if (arn == null) { this.arn = "" }
            if (createdAt == null) { this.createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (id == null) { this.id = "" }
            if (site == null) { this.site = "" }
            if (updatedAt == null) { this.updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            // Returns the same builder, so it chains into build().
            return this
        }
    }
}
