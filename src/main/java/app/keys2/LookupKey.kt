/*
 * Gives a key lookup value equality over its primary key, name and kind, so two instances built
 * from the same three values compare equal and produce the same hash.
 */
package app.keys2

import G2.KeyKind
import G2.PrimaryKey

/**
 * Identifies a key by its [PrimaryKey], an optional name and its [KeyKind].
 */
class LookupKey constructor(
    val primaryKey: PrimaryKey,
    val name: String?,
    val kind: KeyKind
) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LookupKey) {
            return primaryKey == other.primaryKey &&
                name == other.name &&
                kind == other.kind
        }
        return false
    }

    /**
     * Combines the same three fields that equals compares, using the usual multiply-by-31 scheme;
     * a null name contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = primaryKey.hashCode()
        result = (result * 31) + (name?.hashCode() ?: 0)
        result = (result * 31) + kind.hashCode()
        return result
    }
}
