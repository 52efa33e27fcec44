/*
 * Carries one page of a list-workers answer; both fields may be null and are not checked.
 */
package aws.sdk.kotlin.services.iotroborunner.model

/**
 * One page of workers. nextToken is set while more pages remain.
 */
public class ListWorkersResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * May be null rather than empty, so callers such as main in Example.kt use orEmpty() before
     * mapping.
     */
    public val workers: kotlin.collections.List<aws.sdk.kotlin.services.iotroborunner.model.Worker>? = builder.workers

    public class Builder {
        public var nextToken: kotlin.String? = null
        public var workers: kotlin.collections.List<aws.sdk.kotlin.services.iotroborunner.model.Worker>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListWorkersResponse = ListWorkersResponse(this)
    }
}
