/*
 * A hand-written map over the UI state flow: each emitted InboxUiState is passed downstream as a
 * pair of its search query and searchActioned flag, with no filtering or deduplication.
 */
package app.mailbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryMapFlow(private val source: Flow<InboxUiState>) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        source.collect(SearchQueryMapCollector(collector))
    }

    private class SearchQueryMapCollector(
        private val collector: FlowCollector<Pair<String, Boolean>>
    ) : FlowCollector<InboxUiState> {
        override suspend fun emit(value: InboxUiState) {
            collector.emit(value.searchQuery to value.searchActioned)
        }
    }
}
