/*
 * Holds the five values returned for a created destination as an immutable object that is filled
 * only through its nested Builder. Callers set fields on a Builder inside a lambda passed to the
 * companion invoke or to copy. build then runs the private constructor, where requireNotNull
 * throws IllegalArgumentException for any field still null. correctErrors can be run on a Builder
 * before build to replace each missing field with a placeholder so that build succeeds. equals,
 * hashCode and toString all read the same five fields in the same order.
 */
package aws.sdk.kotlin.services.iotroborunner.model

public class CreateDestinationResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the destination.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The timestamp of the created destination.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The id of the created destination.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The state of the Destination.
     */
    public val state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    /**
     * The timestamp of the last update.
     */
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public companion object {
        /**
         * Creates a fresh empty Builder, applies the caller's block to it, then builds, so any
         * required field the block leaves unset makes this call throw.
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse = aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDestinationResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("id=$id,")
        append("state=$state,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds the fields in declaration order with the multiplier 31, over the same fields
        // equals compares, so equal objects hash equally; for example, a running result of 2
        // followed by a field hash of 5 becomes 31 * 2 + 5 = 67.
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (state.hashCode())
        result = 31 * result + (updatedAt.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, which guarantees the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateDestinationResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Seeds a Builder with every current value, lets the block override some of them and builds a
     * new object; with the default empty block the result equals this one, and the receiver itself
     * is not modified.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the destination.
         */
        public var arn: kotlin.String? = null

        /**
         * The timestamp of the created destination.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The id of the created destination.
         */
        public var id: kotlin.String? = null

        /**
         * The state of the Destination.
         */
        public var state: aws.sdk.kotlin.services.iotroborunner.model.DestinationState? = null

        /**
         * The timestamp of the last update.
         */
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * PublishedApi lets the public inline copy reach these internal constructors and build
         * from code inlined at the caller's site.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.id = x.id
            this.state = x.state
            this.updatedAt = x.updatedAt
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.iotroborunner.model.CreateDestinationResponse = CreateDestinationResponse(this)

        /**
         * Replaces each still-null required field with a placeholder so that a later build cannot
         * fail on null: an empty string for arn and id, the Unix epoch for both timestamps, and an
         * SdkUnknown state. Fields already set are left as they are, and the same Builder is
         * returned for chaining.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }
            if (createdAt == null) {
                createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            if (id == null) {
                id = ""
            }
            if (state == null) {
                state = aws.sdk.kotlin.services.iotroborunner.model.DestinationState.SdkUnknown("no value provided")
            }
            if (updatedAt == null) {
                updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            return this
        }
    }
}
