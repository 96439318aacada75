// Stand-in: BouncyCastle's ArmoredInputStream under its shrunk name (the flag: whether armor headers are expected).
package Se

import java.io.InputStream
import org.bouncycastle.bcpg.ArmoredInputStream

class c_2(input: InputStream, hasHeaders: Boolean) : ArmoredInputStream(input, hasHeaders)
