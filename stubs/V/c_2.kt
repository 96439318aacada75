// Stand-in: Compose runtime's MutableVector (shrunk V.c_2) over the given content; callers only create and store it.
package V

class c_2<T>(@JvmField var content: Array<T?>)
