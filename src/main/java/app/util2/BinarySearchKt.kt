package app.util2

@JvmField
val EMPTY_INT_ARRAY = IntArray(0)

@JvmField
val EMPTY_LONG_ARRAY = LongArray(0)

@JvmField
val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

// Searches the first [size] elements; returns the index of [key] or the inverted insertion point.
fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
    var lo = 0
    // With size 0 the loop never runs and the result is -1.
    var hi = size - 1
    while (lo <= hi) {
        // Unsigned shift keeps the midpoint right even if lo + hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < key) lo = mid + 1
        else if (midVal > key) hi = mid - 1
        else return mid
    }
    // Not found: lo.inv() is -(insertion point) - 1, so key 5 in [1, 3, 7] gives -3.
    return lo.inv()
}

// Searches the first [size] elements; returns the index of [key] or the inverted insertion point.
fun binarySearchLong(size: Int, key: Long, array: LongArray): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < key) lo = mid + 1
        else if (midVal > key) hi = mid - 1
        else return mid
    }
    return lo.inv()
}
