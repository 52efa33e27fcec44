package aws.sdk.kotlin.services.iotroborunner.model

/**
 * The position of a worker: one of its members is set. A member this library does not know is read
 * as SdkUnknown.
 */
public sealed class PositionCoordinates {
    public class CartesianCoordinates(public val value: aws.sdk.kotlin.services.iotroborunner.model.CartesianCoordinates) : PositionCoordinates()

    public object SdkUnknown : PositionCoordinates()
}
