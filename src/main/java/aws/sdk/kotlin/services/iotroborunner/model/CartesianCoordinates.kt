package aws.sdk.kotlin.services.iotroborunner.model

/**
 * A point in cartesian coordinates. x and y are required; z may be null.
 */
public class CartesianCoordinates private constructor(builder: Builder) {
    public val x: kotlin.Double = requireNotNull(builder.x) { "A non-null value must be provided for x" }
    public val y: kotlin.Double = requireNotNull(builder.y) { "A non-null value must be provided for y" }
    public val z: kotlin.Double? = builder.z

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CartesianCoordinates = Builder().apply(block).build()
    }

    public class Builder {
        public var x: kotlin.Double? = null
        public var y: kotlin.Double? = null
        public var z: kotlin.Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CartesianCoordinates = CartesianCoordinates(this)

        // Fills each missing required field with a placeholder, so that build() cannot fail.
        internal fun correctErrors(): Builder {
            if (x == null) { this.x = 0.0 }
            if (y == null) { this.y = 0.0 }
            return this
        }
    }
}
