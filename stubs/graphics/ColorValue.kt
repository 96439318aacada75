// Stand-in: Compose's Color boxed, as the merged helpers read it (the packed value as a field).
package graphics

class ColorValue(@JvmField val value: Long)
