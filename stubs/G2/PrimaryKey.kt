// Stand-in for a merged R8 class: the primary part of a LookupKey; only identity and equality are used.
package G2

data class PrimaryKey(val value: Any?)
