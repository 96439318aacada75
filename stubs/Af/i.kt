// Stand-in: BouncyCastle's PGPMarker (a packet readers skip) under its shrunk name.
package Af

typealias i = org.bouncycastle.openpgp.PGPMarker
