/*
 * Holds the details of one destination as read from the service. All fields but
 * additionalFixedProperties are required, and only its Builder, whose constructor is internal, can
 * make one.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * The details of a destination: a place that workers of a site can go to.
 */
public class Destination private constructor(builder: Builder) {
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    /**
     * Required fields are checked in declaration order, from arn to updatedAt, so the first null
     * among them names the exception.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val site: kotlin.String = requireNotNull(builder.site) { "A non-null value must be provided for site" }
    /**
     * Required even though DestinationState has an SdkUnknown member, which correctErrors uses to
     * fill a gap.
     */
    public val state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState = requireNotNull(builder.state) { "A non-null value must be provided for state" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var id: kotlin.String? = null
        public var name: kotlin.String? = null
        public var site: kotlin.String? = null
        public var state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Destination = Destination(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only the seven required fields are filled; additionalFixedProperties stays null if
            // unset.
            if (arn == null) { this.arn = "" }
            if (createdAt == null) { this.createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (id == null) { this.id = "" }
            if (name == null) { this.name = "" }
            if (site == null) { this.site = "" }
            // A missing state becomes SdkUnknown("no value provided"), whose value is that text
            // and which is not equal to Enabled, Disabled or Decommissioned.
            if (state == null) { this.state = aws.sdk.kotlin.services.iotroborunner.model.DestinationState.SdkUnknown("no value provided") }
            // Times are filled with the epoch, 1970-01-01T00:00:00Z, as createdAt is above.
            if (updatedAt == null) { this.updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            // Returns the builder for chaining into build(), which then cannot fail on a null
            // required field.
            return this
        }
    }
}
