package app.events

/**
 * Adapts a Kotlin predicate to Vb.f_2 so SuccessValueTransformer can keep only successful results.
 */
class SuccessPredicateAdapter(
    val predicate: (z9.a_2<*>) -> Boolean
) : Vb.f_2<z9.a_2<*>> {
    override fun test(success: z9.a_2<*>): Boolean = predicate(success)
}
