package app.composemail

import app.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

class DebouncedTextObserver(
    private val textFlow: Flow<Pair<String, Boolean>>,
    private val viewModel: ComposeEmailViewModel
) {
    suspend fun observe() {
        // Emits only after 2000 ms pass with no new text, so a recipient is added once typing
        // pauses rather than on every keystroke.
        textFlow
            .debounce(2000)
            .onEach { Logger.instance.i("ProcessToText DEBOUNCED") }
            .collect(TextChangeCollector(viewModel))
    }

    private class TextChangeCollector(
        private val viewModel: ComposeEmailViewModel
    ) : FlowCollector<Pair<String, Boolean>> {
        override suspend fun emit(value: Pair<String, Boolean>) {
            ComposeEmailViewModel.addRecipient(viewModel, value.first)
        }
    }
}
