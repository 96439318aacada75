package fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * Maps between SP and DP by linear interpolation over a table of matching values.
 *
 * @param fromSpValues SP values in ascending order
 * @param toDpValues DP values matching [fromSpValues] index by index
 */
internal class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : SpDpConverter {

  init {
    // The interpolator reads index 0 and last(), so empty tables are rejected. binarySearch also
    // relies on fromSpValues being ascending, which is not checked here.
    require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
      "Array lengths must match and be nonzero"
    }
  }

  /** Takes an [Float] value in DP and returns a value in appropriate units for use as SP */
  override fun convertDpToSp(dp: Float) = Interpolator.interpolate(dp, toDpValues, fromSpValues)

  /** Takes an [Float] value as SP and returns an [Float] value in DP. */
  override fun convertSpToDp(sp: Float) = Interpolator.interpolate(sp, fromSpValues, toDpValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FontScaleConverter) return false

    if (!fromSpValues.contentEquals(other.fromSpValues)) return false
    return toDpValues.contentEquals(other.toDpValues)
  }

  /**
   * Built from the array contents so that converters equal under equals share a hash.
   */
  override fun hashCode(): Int {
    var result = fromSpValues.contentHashCode()
    result = 31 * result + toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
        "fromSpValues=" +
        fromSpValues.contentToString() +
        ", toDpValues=" +
        toDpValues.contentToString() +
        "}"
  }

  private object Interpolator {

    fun interpolate(dpOrSp: Float, fromSpValues: FloatArray, toDpValues: FloatArray): Float {
      // The table is searched with the absolute value; the input's sign is put back on the result.
      val absSpOrDp = abs(dpOrSp)

      val result =
          fromSpValues
              .binarySearch(absSpOrDp)
              .let {
                when {
                  it >= 0 -> {
                    // exact match in the table
                    toDpValues[it]
                  }
                  else -> {
                    // binarySearch returns -(insertion point) - 1 on a miss, so this is the index
                    // of the last entry below the input: -1 means below the first entry and size -
                    // 1 means above the last. For the table [8, 10, 20], input 12 gives -3, so
                    // index 1, between 10 and 20.
                    when (-(it + 1) - 1) {
                      fromSpValues.size - 1 -> {
                        // past the last point: extrapolate with its gradient, keeping the input's sign
                        val spValMax = fromSpValues.last()
                        val dpValMax = toDpValues.last()
                        // This returns directly and skips the sign step at the end, because dpOrSp
                        // already carries its sign. For a last point of 100 to 200, input -150
                        // gives -300.
                        return if (spValMax == 0f) 0f else dpValMax / spValMax * dpOrSp
                      }
                      -1 -> {
                        // before the first point: interpolate from the origin
                        val spValMin = fromSpValues[0]
                        val dpValMin = toDpValues[0]
                        // For a first point of 8 to 12, input 4 gives t = 0.5 and so 6.
                        val t = if (spValMin == 0f) 0f else absSpOrDp / spValMin
                        t.coerceIn(0f, 1f) * dpValMin
                      }
                      else -> {
                        // linearly interpolate between the two neighbouring points
                        val fontScaleMin = -(it + 1) - 1
                        val fontScaleMax = fontScaleMin + 1
                        val spMin = fromSpValues[fontScaleMin]
                        val spMax = fromSpValues[fontScaleMax]
                        val t =
                            if (spMax == spMin) 0f else (absSpOrDp - spMin) / (spMax - spMin)
                        val dpMin = toDpValues[fontScaleMin]
                        val dpMax = toDpValues[fontScaleMax]
                        dpMin + (t.coerceIn(0f, 1f)) * (dpMax - dpMin)
                      }
                    }
                  }
                }
              }
      // sign(0f) is 0, so a zero input always gives 0. A negative input mirrors the positive
      // result.
      return result * sign(dpOrSp)
    }
  }
}
