// Stand-in for Compose's Density: convert turns dp into pixels.
package units

class UnitConverter(val density: Float) {
    fun convert(dp: Float) = dp * density
}
