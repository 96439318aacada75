/*
 * Turns typed recipient text into a recipient as soon as that text ends with a space. observe
 * collects the text flow through a wrapper flow that filters it. It logs each value that gets
 * through and hands its string to ComposeEmailViewModel.addRecipient. Only the string half of each
 * pair is read here.
 */
package app.composemail

import app.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class CharTriggerObserver(
    private val textFlow: Flow<Pair<String, Boolean>>,
    private val viewModel: ComposeEmailViewModel
) {
    suspend fun observe() {
        SpaceFilteredFlow(textFlow)
            .onEach { Logger.instance.i("ProcessToText CHAR TRIGGERED") }
            .collect(TextChangeEmitter(viewModel))
    }

    // Passes on only the text changes that end with a space
    private class SpaceFilteredFlow(
        private val source: Flow<Pair<String, Boolean>>
    ) : Flow<Pair<String, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
            source.collect(SpaceFilterCollector(collector))
        }

        private class SpaceFilterCollector(
            private val collector: FlowCollector<Pair<String, Boolean>>
        ) : FlowCollector<Pair<String, Boolean>> {
            override suspend fun emit(value: Pair<String, Boolean>) {
                if (value.first.lastOrNull() == ' ') {
                    collector.emit(value)
                }
            }
        }
    }

    private class TextChangeEmitter(
        private val viewModel: ComposeEmailViewModel
    ) : FlowCollector<Pair<String, Boolean>> {
        override suspend fun emit(value: Pair<String, Boolean>) {
            ComposeEmailViewModel.addRecipient(viewModel, value.first)
        }
    }
}
