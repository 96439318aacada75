// Stand-in: a reflection helper of a serialization library (shrunk name Xc.q) holding the class (a) whose methods a merged filter lambda checks.
package Xc

class q(@JvmField val a: Class<*>)
