// Stand-in: kotlin-reflect's BuiltInsBinaryVersion under its shrunk name.
package md

open class a_2(vararg numbers: Int) : nd.a_2(*numbers)
