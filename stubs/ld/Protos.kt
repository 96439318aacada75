// Stand-in: kotlin-reflect's metadata protos (ProtoBuf.Class, ProtoBuf.PackageFragment, ProtoBuf.Function) under their shrunk names, with the fields the callers read.
package ld

/** ProtoBuf.Class: e is the class's fq-name index. */
class b_2(@JvmField val e: Int)

/** ProtoBuf.PackageFragment: p is its class list. */
class l_2(@JvmField val p: List<b_2>)

/** ProtoBuf.Function. */
class m_2
