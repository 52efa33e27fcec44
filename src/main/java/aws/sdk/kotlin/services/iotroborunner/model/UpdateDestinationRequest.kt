/*
 * Carries the input for updating a destination: the required id plus an optional new name, state
 * and fixed properties, each left null when not given. Instances come only from the Builder, via
 * the companion invoke or copy, and build rejects a missing id with an IllegalArgumentException.
 * equals, hashCode and toString cover all four fields, so equal requests hash alike.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * Immutable once built: each property is read from the Builder once, during construction.
 */
public class UpdateDestinationRequest private constructor(builder: Builder) {
    /**
     * Additional fixed properties of the destination.
     */
    public val additionalFixedProperties: kotlin.String? = builder.additionalFixedProperties

    /**
     * The id of the destination to update.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * Updates the name of the destination.
     */
    public val name: kotlin.String? = builder.name

    /**
     * Updates the state of the destination.
     */
    public val state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateDestinationRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateDestinationRequest(")
        append("additionalFixedProperties=$additionalFixedProperties,")
        append("id=$id,")
        append("name=$name,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields contribute 0 at their step; for example a request with only id set hashes to
        // 961 * id.hashCode(), since the first step gives 0, the second id.hashCode(), and the
        // last two each multiply by 31 and add 0, with Int overflow wrapping around.
        var result = additionalFixedProperties?.hashCode() ?: 0
        result = 31 * result + (id.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDestinationRequest

        if (additionalFixedProperties != other.additionalFixedProperties) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Copies all four fields into a fresh Builder before applying block, so the result differs
     * from this request only in fields block sets.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateDestinationRequest = Builder(this).apply(block).build()

    public class Builder {
        public var additionalFixedProperties: kotlin.String? = null

        public var id: kotlin.String? = null

        public var name: kotlin.String? = null

        public var state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateDestinationRequest) : this() {
            this.additionalFixedProperties = x.additionalFixedProperties
            this.id = x.id
            this.name = x.name
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): UpdateDestinationRequest = UpdateDestinationRequest(this)

        // Only id is required, so only it gets a placeholder, an empty string; the optional fields
        // stay null.
        internal fun correctErrors(): Builder {
            if (id == null) { this.id = "" }
            return this
        }
    }
}
