/*
 * A singleton predicate that returns false on every call.
 */
package predicates

object FalsePredicateB : () -> Boolean {

    override fun invoke(): Boolean = false
}
