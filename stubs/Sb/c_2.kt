// Stand-in: RxJava's Maybe under its shrunk name, as the merged event pipeline uses it: a value or
// nothing, computed when asked for (value()).
package Sb

abstract class c_2<T> {
    /** The value, or null when the Maybe is empty. */
    abstract fun value(): Holder<T>?

    class Holder<T>(val value: T)
}
