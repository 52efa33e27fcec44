/*
 * Holds the single required input of a delete-worker call.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * id, the worker to delete, is required.
 */
public class DeleteWorkerRequest private constructor(builder: Builder) {
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    public companion object {
        /**
         * The block must set id; otherwise build() throws IllegalArgumentException, as with
         * DeleteWorkerRequest { }.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorkerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var id: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteWorkerRequest = DeleteWorkerRequest(this)
    }
}
