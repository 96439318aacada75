// Stand-in: BouncyCastle's DecoderException under its shrunk name.
package qg

typealias b_2 = org.bouncycastle.util.encoders.DecoderException
