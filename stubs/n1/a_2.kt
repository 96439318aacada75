// Stand-in: AndroidX core's ContextCompat (shrunk n1.a_2).
package n1

typealias a_2 = androidx.core.content.ContextCompat
