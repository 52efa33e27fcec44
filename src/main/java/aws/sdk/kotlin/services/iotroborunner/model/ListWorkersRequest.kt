/*
 * Holds the input of a list-workers call; only site is required, and it is checked when the object
 * is built.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * site is required. fleet narrows the list to one fleet; maxResults and nextToken page through
 * it.
 */
public class ListWorkersRequest private constructor(builder: Builder) {
    public val fleet: kotlin.String? = builder.fleet
    /**
     * Passed on as given; nothing here checks its range.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val site: kotlin.String = requireNotNull(builder.site) { "A non-null value must be provided for site" }

    public companion object {
        /**
         * For example, ListWorkersRequest { this.site = arn } builds, while a block that leaves
         * site unset throws IllegalArgumentException. this.site is needed when a local value is
         * also named site.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListWorkersRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var fleet: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var site: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListWorkersRequest = ListWorkersRequest(this)
    }
}
