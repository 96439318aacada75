package app.events

/**
 * Adapts a Kotlin predicate to Vb.f_2 so Mapping can select received messages.
 */
class ExecutePredicateAdapter(
    val predicate: (z9.m_2.a_2) -> Boolean
) : Vb.f_2<z9.m_2.a_2> {
    override fun test(event: z9.m_2.a_2): Boolean = predicate(event)
}
