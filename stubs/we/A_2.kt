// Stand-in: okio's Path (shrunk name we.A_2) as datastore's OkioStorage lambdas use it: a is its bytes;
// a_2.a(text, normalize) parses one (handing on to okio).
package we

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.Path.Companion.toPath

class A_2(@JvmField val path: Path) {
    val a: Bytes get() = Bytes(path.toString().encodeUtf8())

    /** The path's bytes; y() is ByteString.utf8. */
    class Bytes(private val bytes: ByteString) {
        fun y(): String = bytes.utf8()
    }

    override fun toString(): String = path.toString()

    object a_2 {
        @JvmStatic
        fun a(text: String, normalize: Boolean): A_2 = A_2(text.toPath(normalize))
    }
}
