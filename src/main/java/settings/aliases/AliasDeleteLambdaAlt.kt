/*
 * Passes every alias it receives straight to viewModel.deselectAlias, nothing else.
 */
package settings.aliases

import app.settings2.AliasEntity

class AliasDeleteLambdaAlt(
    private val viewModel: AliasesViewModel,
) : (AliasEntity) -> Unit {
    override fun invoke(alias: AliasEntity) {
        viewModel.deselectAlias(alias)
    }
}
