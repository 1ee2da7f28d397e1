// Stand-in for Compose's Density under another name; joins j3.Density: convert turns dp into pixels.
package units

class UnitConverter(private val density: Float) : j3.Density {
    override fun getDensity() = density

    fun convert(dp: Float) = toPx(dp)
}
