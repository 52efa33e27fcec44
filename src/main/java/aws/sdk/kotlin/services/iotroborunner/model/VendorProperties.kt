/*
 * Holds the vendor's view of a worker, built with the companion's invoke, as in VendorProperties {
 * vendorWorkerId = "v-7" }, which runs the block on a new Builder and calls build(). Only
 * vendorWorkerId is checked, so leaving it out makes invoke throw IllegalArgumentException.
 * correctErrors() lets internal readers build one anyway.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * Properties of a worker that its vendor gives. vendorWorkerId is required.
 */
public class VendorProperties private constructor(builder: Builder) {
    public val vendorAdditionalFixedProperties: kotlin.String? = builder.vendorAdditionalFixedProperties
    public val vendorAdditionalTransientProperties: kotlin.String? = builder.vendorAdditionalTransientProperties
    public val vendorWorkerId: kotlin.String = requireNotNull(builder.vendorWorkerId) { "A non-null value must be provided for vendorWorkerId" }
    /**
     * A plain string; nothing here checks its format.
     */
    public val vendorWorkerIpAddress: kotlin.String? = builder.vendorWorkerIpAddress

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VendorProperties = Builder().apply(block).build()
    }

    public class Builder {
        public var vendorAdditionalFixedProperties: kotlin.String? = null
        public var vendorAdditionalTransientProperties: kotlin.String? = null
        public var vendorWorkerId: kotlin.String? = null
        public var vendorWorkerIpAddress: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VendorProperties = VendorProperties(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            // vendorWorkerId is the only required field, so it is the only one filled in; the
            // three optional strings stay null.
            if (vendorWorkerId == null) { this.vendorWorkerId = "" }
            return this
        }
    }
}
