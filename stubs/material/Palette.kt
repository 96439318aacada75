// Stand-in: Compose material's Colors as the merged helpers read it (only isLight).
package material

class Palette(private val light: Boolean) {
    fun isLight(): Boolean = light
}
