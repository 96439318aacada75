// Stand-in: Compose runtime's composer (shrunk name T.k_2) member a merged drawer lambda calls statically (K: record a group's key, data and aux).
package T

class k_2 {
    val recorded = mutableListOf<Triple<Any?, Any?, Any?>>()

    companion object {
        @JvmStatic
        fun K(composer: k_2, key: Any?, data: Any?, aux: Any?) {
            composer.recorded += Triple(key, data, aux)
        }
    }
}
