/*
 * Holds an optional selected alias and three alias lists, which default to empty.
 */
package app.settings2

data class AliasConfigurationEntity(
    val selectedAlias: AliasEntity? = null,
    val ensAliases: List<AliasEntity> = emptyList(),
    val udAliases: List<AliasEntity> = emptyList(),
    val freeNameAliases: List<AliasEntity> = emptyList()
)
