package aws.sdk.kotlin.services.iotroborunner.model

/**
 * A deleted worker is answered with no members.
 */
public class DeleteWorkerResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteWorkerResponse = DeleteWorkerResponse(this)
    }
}
