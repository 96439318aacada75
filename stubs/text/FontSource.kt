// Stand-in: the font provider a named (downloadable) font comes from; here fonts are looked up on the device.
// (The first commit names the package `fonts`; a fonts/ directory on the class path would hide Robolectric's native system fonts, so it lives in `text`.)
package text

class FontSource(@JvmField val id: Int)
