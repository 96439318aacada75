// Stand-in: the font provider a named (downloadable) font comes from; here fonts are looked up on the device.
package fonts

class FontSource(@JvmField val id: Int)
