// Stand-in: the app's name for BouncyCastle's Hex encoder.
package app.encoding

typealias HexEncoder = org.bouncycastle.util.encoders.Hex
