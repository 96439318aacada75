/*
 * Wraps a MappedTextFlow so collectors receive only recipient-text pairs whose text is non-empty
 * and whose processed flag is false.
 */
package app.composemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredTextFlow(
    private val source: MappedTextFlow,
) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        source.collect(FilteredTextCollector(collector))
    }


    class FilteredTextCollector(
        private val collector: FlowCollector<Pair<String, Boolean>>,
    ) : FlowCollector<Pair<String, Boolean>> {
        override suspend fun emit(value: Pair<String, Boolean>) {
            // An empty string, or any pair already marked processed, is dropped without emitting
            // anything.
            if (value.first.isNotEmpty() && !value.second) {
                collector.emit(value)
            }
        }
    }

}
