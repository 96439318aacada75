/*
 * Holds alias state: a loading flag, the selected alias, three alias lists and a list of events.
 */
package settings.aliases

import app.settings2.AliasEntity

/**
 * Every field has a default, so AliasesState() gives an empty, non-loading state.
 */
data class AliasesState(
    val isLoading: Boolean = false,
    val selectedAlias: AliasEntity? = null,


    val ensAliases: List<AliasEntity> = emptyList(),
    val udAliases: List<AliasEntity> = emptyList(),
    val freeNameAliases: List<AliasEntity> = emptyList(),

    val events: List<AliasesViewModel.AliasEvent> = emptyList()
)
