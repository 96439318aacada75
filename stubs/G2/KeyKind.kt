// Stand-in for a merged R8 class: the kind part of a LookupKey; only equality is used.
package G2

data class KeyKind(val value: Any?)
