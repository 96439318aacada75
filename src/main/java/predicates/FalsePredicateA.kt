/*
 * A no-argument predicate whose invoke always returns false.
 */
package predicates

object FalsePredicateA : () -> Boolean {

    override fun invoke(): Boolean = false
}
