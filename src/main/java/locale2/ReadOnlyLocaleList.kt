/*
 * Wraps a list of LocaleEntry as a read-only Collection. Membership, emptiness, iteration,
 * equality and hashing all defer to the wrapped list, and primary exposes its first entry.
 */
package locale2

internal class ReadOnlyLocaleList(val locales: List<LocaleEntry>) : Collection<LocaleEntry> {

    override val size: Int = locales.size

    override fun contains(element: LocaleEntry): Boolean {
        return locales.contains(element)
    }

    override fun containsAll(elements: Collection<LocaleEntry>): Boolean {
        return locales.containsAll(elements)
    }
    /**
     * This reads index 0 directly, so on an empty list it throws IndexOutOfBoundsException rather
     * than returning null.
     */
    val primary: LocaleEntry
        get() = locales[0]
    override fun isEmpty(): Boolean {
        return locales.isEmpty()
    }

    override fun iterator(): Iterator<LocaleEntry> {
        return locales.iterator()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyLocaleList) return false

        return locales == other.locales
    }

    override fun hashCode(): Int {
        return locales.hashCode()
    }

    override fun toString(): String {
        return "LocaleList(localeList=$locales)"
    }
}
