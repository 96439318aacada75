package app.di

internal class EntryDefinition(val entry: JsonAdapterEntry<Any>) :
    (Lg.a_2, Ig.a_2) -> JsonAdapterEntry<Any> {
    /**
     * Every call returns the same entry, and scope and parameters are ignored.
     */
    override fun invoke(scope: Lg.a_2, it: Ig.a_2): JsonAdapterEntry<Any> {
        return entry
    }
}
