/*
 * Carries the input for updating a worker. Callers build it with the companion's invoke, as in
 * UpdateWorkerRequest { id = "w1"; name = "arm-2" }, which applies the block to a fresh Builder
 * and then calls build(). The constructor copies each field, and only id is checked.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * Only id is required. The members left null are not sent and stay as they are.
 */
public class UpdateWorkerRequest private constructor(builder: Builder) {
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    public val additionalTransientProperties: kotlin.String? = builder.additionalTransientProperties
    /**
     * When the block never sets id, requireNotNull throws IllegalArgumentException with the
     * message below, so invoke fails.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val name: kotlin.String? = builder.name
    public val orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = builder.orientation
    public val position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = builder.position
    public val vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = builder.vendorProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkerRequest = Builder().apply(block).build()
    }

    /**
     * There is no correctErrors() here, so a missing id is never patched over and reaches the
     * caller as an exception.
     */
    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var additionalTransientProperties: kotlin.String? = null
        public var id: kotlin.String? = null
        public var name: kotlin.String? = null
        public var orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = null
        public var position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = null
        public var vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkerRequest = UpdateWorkerRequest(this)
    }
}
