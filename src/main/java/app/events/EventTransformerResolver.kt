package app.events

/** Finds the event transformer for a stream's element type; the pipeline's factory keeps one. */
fun interface EventTransformerResolver {
    fun resolve(type: java.lang.reflect.Type): EventTransformer<*>
}
