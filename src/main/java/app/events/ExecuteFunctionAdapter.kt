package app.events

/**
 * Adapts a Kotlin function to Vb.d_2 so Mapping can pass its message handler to ac.e_2.
 */
class ExecuteFunctionAdapter(
    val function: (z9.m_2.a_2) -> z9.a_2<*>
) : Vb.d_2<z9.m_2.a_2, z9.a_2<*>> {
    override fun apply(event: z9.m_2.a_2): z9.a_2<*> = function(event)
}
