// Stand-in: Compose's packInts (androidx.compose.ui.util), two Ints in one Long (first in the high word).
package packing

fun packInts(val1: Int, val2: Int): Long = (val1.toLong() shl 32) or (val2.toLong() and 0xFFFFFFFFL)
