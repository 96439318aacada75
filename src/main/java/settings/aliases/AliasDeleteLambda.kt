/*
 * Forwards each alias it is invoked with to viewModel.deselectAlias.
 */
package settings.aliases

import app.settings2.AliasEntity

class AliasDeleteLambda(
    private val viewModel: AliasesViewModel,
) : (AliasEntity) -> Unit {
    override fun invoke(alias: AliasEntity) {
        viewModel.deselectAlias(alias)
    }
}
