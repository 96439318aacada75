// Stand-in: a Compose runtime record (shrunk name T.e0_2) with the key (a), data (g) and aux (b) fields a merged drawer lambda reads.
package T

class e0_2(@JvmField val a: Any?, @JvmField val g: Any?, @JvmField val b: Any?)
