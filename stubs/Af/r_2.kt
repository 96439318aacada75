// Stand-in: BouncyCastle's PGPRuntimeOperationException under its shrunk name; a is its cause.
package Af

class r_2(@JvmField val a: Throwable?) : RuntimeException(a)
