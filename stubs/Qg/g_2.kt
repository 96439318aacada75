// Stand-in: the OpenPGP library's message-metadata layer under its shrunk name (the merged class's kind in the constructor).
package Qg

class g_2(@JvmField val kind: Int)
