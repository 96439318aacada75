/*
 * Packs int records into one growable IntArray: addWithOffset appends three ints and add appends
 * four, and size counts ints written, not records. sort is a recursive quicksort over three-int
 * records, ordering by the first int and then the second, with swap moving whole records; its
 * offsets must be record starts.
 */
package app.util

class IntRecordBuffer(size: Int) {

    var data: IntArray

    var size: Int

    init {
        data = IntArray(size)
        this.size = 0
    }

    fun addWithOffset(first: Int, second: Int, offset: Int) {
        // Growth starts even when exactly three slots remain, so a capacity-0 buffer goes to 4,
        // then to 8 on the next call (size 3, 3 + 3 >= 4).
        if (size + 3 >= data.size) {
            // Grow the array by 2x, or more if that still leaves too little room.
            data = data.copyOf(maxOf(data.size * 2, size + 4))
        }
        data[size++] = first + offset
        data[size++] = second + offset
        data[size++] = offset
    }

    fun add(first: Int, second: Int, third: Int, fourth: Int) {
        if (size + 4 >= data.size) {
            // Grow the array by 2x, or more if that still leaves too little room.
            data = data.copyOf(maxOf(data.size * 2, size + 5))
        }
        data[size++] = first
        data[size++] = second
        data[size++] = third
        data[size++] = fourth
    }

    fun sort(from: Int, until: Int) {
        // until is the inclusive start of the last record and serves as pivot; smaller or equal
        // records move forward, the pivot lands after them, and each side recurses. Example: first
        // ints 5, 1, 3 at offsets 0, 3, 6 end as 1, 3, 5.
        if (from < until) {
            var pivot = from - 3
            var i = from
            while (i < until) {
                if (data[i] < data[until] ||
                    (data[i] == data[until] && data[i + 1] <= data[until + 1])) {
                    pivot += 3
                    swap(pivot, i)
                }
                i += 3
            }
            pivot += 3
            swap(pivot, until)

            sort(from, pivot - 3)
            sort(pivot + 3, until)
        }
    }

    fun swap(i: Int, j: Int) {
        val i1 = i + 1
        var tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
        val j1 = j + 1
        tmp = data[i1]
        data[i1] = data[j1]
        data[j1] = tmp

        val i2 = i + 2
        val j2 = j + 2
        tmp = data[i2]
        data[i2] = data[j2]
        data[j2] = tmp
    }

}
