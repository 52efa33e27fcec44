package aws.sdk.kotlin.services.iotroborunner.model

/**
 * name and site are required and checked when the object is built. A null clientToken is
 * generated when the request is sent; a null state leaves the service default.
 */
public class CreateDestinationRequest private constructor(builder: Builder) {
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties
    public val clientToken: kotlin.String? = builder.clientToken
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val site: kotlin.String = requireNotNull(builder.site) { "A non-null value must be provided for site" }
    public val state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDestinationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null
        public var clientToken: kotlin.String? = null
        public var name: kotlin.String? = null
        public var site: kotlin.String? = null
        public var state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDestinationRequest = CreateDestinationRequest(this)
    }
}
