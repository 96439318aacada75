// Stand-in: a library's value-callback interface (a nullable-value Consumer) under the name a merged listener class uses.
package functions

interface ValueConsumer<T> {
    fun accept(t: T?)
}
