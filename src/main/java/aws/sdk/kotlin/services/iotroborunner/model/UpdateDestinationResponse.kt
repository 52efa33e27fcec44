/*
 * Holds the result of a destination update as an immutable object that can only be made through
 * its nested Builder. The private constructor copies each builder field and runs requireNotNull on
 * the five required ones. So build() throws IllegalArgumentException at the first null field in
 * declaration order, arn before id and so on. A reader that must not fail calls correctErrors() on
 * the builder before build().
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * arn, id, name, state and updatedAt are required; additionalFixedProperties may be null.
 */
public class UpdateDestinationResponse private constructor(builder: Builder) {
    /**
     * Optional, so a null from the builder is kept as null.
     */
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState = requireNotNull(builder.state) { "A non-null value must be provided for state" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    /**
     * Every field starts null, and the constructor is internal, so only code in this module can
     * create one.
     */
    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var id: kotlin.String? = null
        public var name: kotlin.String? = null
        public var state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateDestinationResponse = UpdateDestinationResponse(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            if (arn == null) { this.arn = "" }
            if (id == null) { this.id = "" }
            if (name == null) { this.name = "" }
            // A missing state becomes DestinationState.SdkUnknown with the text "no value
            // provided", not one of the known states.
            if (state == null) { this.state = aws.sdk.kotlin.services.iotroborunner.model.DestinationState.SdkUnknown("no value provided") }
            // A missing timestamp becomes epoch second 0.
            if (updatedAt == null) { this.updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
