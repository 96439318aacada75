// Stand-in: BouncyCastle's BCPGInputStream under its shrunk name; l is BCPGInputStream.wrap.
package Se

import java.io.InputStream
import org.bouncycastle.bcpg.BCPGInputStream

object d_2 {
    @JvmStatic
    fun l(input: InputStream): BCPGInputStream = BCPGInputStream.wrap(input)
}
