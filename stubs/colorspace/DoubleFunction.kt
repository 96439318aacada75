// Stand-in: a colour space's transfer function (Double to Double), as a merged class implements it.
package colorspace

fun interface DoubleFunction {
    fun apply(x: Double): Double
}
