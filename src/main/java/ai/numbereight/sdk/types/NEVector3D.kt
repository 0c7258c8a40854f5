package ai.numbereight.sdk.types

/**
 * A three dimensional vector representing: accelerometer, gravity, gyroscope, or magnetometer
 * data.
 *
 * @property x The X value of the vector
 * @property y The Y value of the vector
 * @property z The Z value of the vector
 */
class NEVector3D @JvmOverloads constructor(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) : NEType(), INEVector3D {

    companion object {
        @JvmStatic external fun unserialize(serialized: String): NEVector3D
    }

    /**
     * Stored natively. For example, (3, 4, 0) has magnitude() 5 and magnitudeSquared() 25.
     */
    override var x: Double
        external get
        external set
    override var y: Double
        external get
        external set
    override var z: Double
        external get
        external set

    /**
     * Runs after NEType's init created the native object. Omitted arguments default to 0.0.
     */
    init {
        this.x = x
        this.y = y
        this.z = z
    }

    /**
     * Returns the length of the current vector.
     *
     * @return The magnitude of the vector, equivalent to calculating the square root of the
     * result of [magnitudeSquared]
     *
     * @see magnitudeSquared
     */
    override external fun magnitude(): Double

    /**
     * Returns the square of the length of the current vector, cheaper to compute than
     * [NEVector3D.magnitude]
     *
     * @return The square of the magnitude of the vector
     *
     * @see NEVector3D.magnitude
     */
    override external fun magnitudeSquared(): Double

    /**
     * Returns a vector of the normalized version of the current vector, produced by dividing the vector
     * by its magnitude
     *
     * @return The normalized vector
     *
     * @see NEVector3D
     */
    override external fun normalized(): NEVector3D

    /**
     * Invoked from NEType's init before the init block above writes x, y and z.
     */
    override external protected fun create()
    override external protected fun destroy()
}
