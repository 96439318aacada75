// Stand-in: ZXing's ByteMatrix (com.google.zxing.qrcode.encoder) under its shrunk name: a[y][x] cells, b width, c height.
package r9

class b_2(@JvmField val b: Int, @JvmField val c: Int) {
    @JvmField val a: Array<ByteArray> = Array(c) { ByteArray(b) }
}
