package aws.sdk.kotlin.services.iotroborunner.model

/**
 * The orientation of a worker: one of its members is set. A member this library does not know is
 * read as SdkUnknown.
 */
public sealed class Orientation {
    /**
     * An angle in degrees.
     */
    public class Degrees(public val value: kotlin.Double) : Orientation()

    public object SdkUnknown : Orientation()
}
