/*
 * Home screen state holding events for the UI, in arrival order, empty by default.
 */
package app.home

data class HomeUiState(
    val events: List<HomeEvent> = emptyList()
)
