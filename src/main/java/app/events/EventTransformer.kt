/*
 * Builds transformers that each turn a z9.b_2 event into an Sb.c_2 result. TypeFilter is the base
 * step: it wraps an instance of its class with ac.d_2 and otherwise returns the shared ac.b_2.a
 * value. Each object transformer runs a TypeFilter and passes the result to ac.e_2 with an adapter
 * that reads the a field of the matched event. Mapping starts from NestedEventTransformer and
 * passes its result to ac.c_2 and ac.e_2 with predicate and handler adapters.
 * SuccessValueTransformer repeats that pattern on a Mapping's output.
 */
package app.events

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.LinkedHashMap

/**
 * Base class for event transformation pipelines.
 * Each transformer turns an incoming event into an optional output.
 */
abstract class EventTransformer<T> {
    /**
     * Transforms an incoming event into an optional output.
     * Returns an empty result when the event doesn't match the transformer's criteria.
     */
    abstract fun transform(event: z9.b_2): Sb.c_2<T>

    object TypeArguments {
        /**
         * Returns the first type argument of [type], resolving a wildcard to its upper bound.
         */
        @JvmStatic
        fun firstParameterUpperBound(type: ParameterizedType): Type {
            // Only index 0 is read. An empty argument array throws IllegalArgumentException with a
            // message worded like an index range check.
            val actualTypeArguments = type.actualTypeArguments
            if (actualTypeArguments.size <= 0) {
                throw IllegalArgumentException(
                    "Index 0 not in range [0," + actualTypeArguments.size + ") for " + type
                )
            }
            var typeArgument = actualTypeArguments[0]
            // For List<? extends Foo>, the wildcard's first upper bound Foo is returned; for an
            // unbounded ? the upper bound is Object.
            if (typeArgument is WildcardType) {
                typeArgument = typeArgument.upperBounds[0]
            }
            return typeArgument
        }
    }

    class Factory(val resolver: EventTransformerResolver) {
        val cache = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Type-safe filter that only passes events of specific type.
     */
    class TypeFilter<E : z9.b_2>(val eventType: Class<E>) : EventTransformer<E>() {
        override fun transform(event: z9.b_2): Sb.c_2<E> {
            @Suppress("UNCHECKED_CAST")
            return if (eventType.isInstance(event)) {
                ac.d_2(event as E)
            } else {
                ac.b_2.a as Sb.c_2<E>
            }
        }
    }

    /**
     * A transformer that passes events through unchanged.
     */
    object PassThrough : EventTransformer<Any>() {
        override fun transform(event: z9.b_2): Sb.c_2<Any> = ac.d_2<Any>(event)
    }

    /**
     * Maps received messages with [handler], wrapping the outcome as success or failure.
     */
    class Mapping<T>(val handler: z9.e_2<T>) : EventTransformer<z9.a_2<T>>() {
        val nestedEvents: NestedEventTransformer = NestedEventTransformer

        override fun transform(event: z9.b_2): Sb.c_2<z9.a_2<T>> {
            val nested = nestedEvents.transform(event)
            // Only z9.m_2.a_2.e_2 messages pass this predicate, so other nested event kinds never
            // reach the handler.
            val received = ac.c_2(nested, ExecutePredicateAdapter { it is z9.m_2.a_2.e_2 })
            val mapped = ac.e_2(received, ExecuteFunctionAdapter {
                val message = (it as z9.m_2.a_2.e_2).a
                // A Throwable from handler.a is caught and wrapped as z9.a_2.a_3, so a failing
                // handler produces a failure value inside the result instead of propagating.
                try {
                    z9.a_2.b_2(handler.a(message))
                } catch (e: Throwable) {
                    z9.a_2.a_3<T>(e)
                }
            })
            @Suppress("UNCHECKED_CAST")
            return mapped as Sb.c_2<z9.a_2<T>>
        }
    }

    /**
     * Keeps only the successful results of [source] and unwraps their values.
     */
    class SuccessValueTransformer<T>(val source: Mapping<T>) : EventTransformer<T>() {
        override fun transform(event: z9.b_2): Sb.c_2<T> {
            val results = source.transform(event)
            // Failure values do not pass this test, so handler errors produced by Mapping are
            // dropped here rather than reported.
            val successes = ac.c_2(results, SuccessPredicateAdapter { it is z9.a_2.b_2<*> })
            val values = ac.e_2(successes, ServiceAdapter({ result: z9.a_2<*> -> (result as z9.a_2.b_2<*>).a }))
            @Suppress("UNCHECKED_CAST")
            return values as Sb.c_2<T>
        }
    }

    object EventTypeTransformer : EventTransformer<z9.c_2.a_2>() {
        val eventTypeFilter = TypeFilter(z9.b_2.a_2.a_3::class.java)

        override fun transform(event: z9.b_2): Sb.c_2<z9.c_2.a_2> {
            val matching = eventTypeFilter.transform(event)
            // EventGdtEncoder in mode 0 only applies the lambda, so a matched event maps to its a
            // field.
            val mapped = ac.e_2(matching, EventGdtEncoder({ change: z9.b_2.a_2.a_3<*> -> change.a }, 0))
            @Suppress("UNCHECKED_CAST")
            return mapped as Sb.c_2<z9.c_2.a_2>
        }
    }

    object RawEventTransformer : EventTransformer<z9.j_2>() {
        val eventTypeFilter = TypeFilter(z9.b_2.c_2::class.java)

        override fun transform(event: z9.b_2): Sb.c_2<z9.j_2> {
            val matching = eventTypeFilter.transform(event)
            // LauncherCallback's apply invokes target as a function, so a matched event maps to
            // its a field.
            val mapped = ac.e_2(matching, LauncherCallback({ change: z9.b_2.c_2<*> -> change.a }))
            @Suppress("UNCHECKED_CAST")
            return mapped as Sb.c_2<z9.j_2>
        }
    }

    object NestedEventTransformer : EventTransformer<z9.m_2.a_2>() {
        val eventTypeFilter = TypeFilter(z9.b_2.d_2.a_2::class.java)

        override fun transform(event: z9.b_2): Sb.c_2<z9.m_2.a_2> {
            val matching = eventTypeFilter.transform(event)
            // ActivityResultHandler's apply casts target to a function regardless of mode, so this
            // lambda yields the wrapper's a field.
            val mapped = ac.e_2(matching, ActivityResultHandler({ wrapper: z9.b_2.d_2.a_2<*> -> wrapper.a }, 0))
            @Suppress("UNCHECKED_CAST")
            return mapped as Sb.c_2<z9.m_2.a_2>
        }
    }
}
