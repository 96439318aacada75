package app.text2

import app.ui.options.SelectableItem

// Click handler that reports its option to the given callback
class OptionClickAction<T>(
    val onOptionClick: (SelectableItem<T>) -> Unit,
    val option: SelectableItem<T>
) : () -> Unit {
    /**
     * Always passes the option captured at construction.
     */
    override fun invoke() {
        onOptionClick(option)
    }
}
