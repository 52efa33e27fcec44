/*
 * Holds the worker as it stands after an update, made only through its nested Builder. The private
 * constructor copies every field and runs requireNotNull on arn, fleet, id, name and updatedAt in
 * that order, so build() throws IllegalArgumentException naming the first one left null. The
 * optional orientation, position and vendorProperties objects and the two property strings pass
 * through as they are, null included. correctErrors() is the step that lets a reader call build()
 * on an incomplete builder.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * arn, fleet, id, name and updatedAt are required; the other members are the worker's own.
 */
public class UpdateWorkerResponse private constructor(builder: Builder) {
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    public val additionalTransientProperties: kotlin.String? = builder.additionalTransientProperties
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val fleet: kotlin.String = requireNotNull(builder.fleet) { "A non-null value must be provided for fleet" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = builder.orientation
    public val position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = builder.position
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }
    public val vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = builder.vendorProperties

    /**
     * Fields start null; with an internal constructor and no companion invoke, only this module
     * creates builders.
     */
    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var additionalTransientProperties: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var fleet: kotlin.String? = null
        public var id: kotlin.String? = null
        public var name: kotlin.String? = null
        public var orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = null
        public var position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkerResponse = UpdateWorkerResponse(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only the five required fields are filled; optional ones stay null, which the
            // constructor accepts.
            if (arn == null) { this.arn = "" }
            if (fleet == null) { this.fleet = "" }
            if (id == null) { this.id = "" }
            if (name == null) { this.name = "" }
            // Epoch second 0 stands in for a missing updatedAt, so the result holds the epoch
            // start rather than failing.
            if (updatedAt == null) { this.updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
