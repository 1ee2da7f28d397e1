// Stand-in for Compose's TwoWayConverter: a value to and from the float vector that animations interpolate.
package animation

interface ValueConverter {
    fun toVector(value: Any?): FloatArray

    fun fromVector(vector: FloatArray): Any?
}
