// Stand-in: the UTF-8 charset constant of the OpenPGP library under its shrunk name.
package Xg

import java.nio.charset.Charset

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}
