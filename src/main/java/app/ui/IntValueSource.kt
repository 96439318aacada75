package app.ui

/** A source of an Int that changes over time (a pager's current page, a selected index). */
fun interface IntValueSource {
    val value: Int
        get() = read()

    fun read(): Int
}
