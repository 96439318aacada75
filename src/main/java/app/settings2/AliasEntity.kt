/*
 * Pairs an alias string with its AliasType.
 */
package app.settings2

import app.alias.AliasType

data class AliasEntity(
    val alias: String,
    val type: AliasType
)
