/*
 * Holds the input of a create-worker call, filled through a builder block and validated when
 * built. Only fleet and name are required; the pose and property fields may all stay null.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * fleet and name are required and checked when the object is built. A null clientToken is
 * generated when the request is sent.
 */
public class CreateWorkerRequest private constructor(builder: Builder) {
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    public val additionalTransientProperties: kotlin.String? = builder.additionalTransientProperties
    public val clientToken: kotlin.String? = builder.clientToken
    /**
     * Checked before name, so a builder lacking both fails with the fleet message.
     */
    public val fleet: kotlin.String = requireNotNull(builder.fleet) { "A non-null value must be provided for fleet" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * Orientation is sealed: a value here is Degrees or SdkUnknown.
     */
    public val orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = builder.orientation
    /**
     * PositionCoordinates is sealed: a value here is its CartesianCoordinates member or
     * SdkUnknown.
     */
    public val position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = builder.position
    public val vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = builder.vendorProperties

    public companion object {
        /**
         * The block sets fields on a fresh Builder. For example, { name = "r1"; fleet = arn }
         * builds, while omitting fleet throws IllegalArgumentException.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var additionalTransientProperties: kotlin.String? = null
        public var clientToken: kotlin.String? = null
        public var fleet: kotlin.String? = null
        public var name: kotlin.String? = null
        public var orientation: aws.sdk.kotlin.services.iotroborunner.model.Orientation? = null
        public var position: aws.sdk.kotlin.services.iotroborunner.model.PositionCoordinates? = null
        public var vendorProperties: aws.sdk.kotlin.services.iotroborunner.model.VendorProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateWorkerRequest = CreateWorkerRequest(this)
    }
}
