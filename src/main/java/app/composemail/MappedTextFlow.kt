/*
 * Adapts the compose state flow into a flow of (toText, toTextProcessed) pairs by wrapping each
 * downstream collector in a mapping collector.
 */
package app.composemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MappedTextFlow(
    private val source: MutableStateFlow<ComposeEmailState>,
) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        source.collect(MappedTextCollector(collector))
    }

    class MappedTextCollector(
        private val collector: FlowCollector<Pair<String, Boolean>>,
    ) : FlowCollector<ComposeEmailState> {
        override suspend fun emit(value: ComposeEmailState) {
            // Every state emission is forwarded, even when neither of these two fields changed.
            collector.emit(value.toText to value.toTextProcessed)
        }
    }
}
