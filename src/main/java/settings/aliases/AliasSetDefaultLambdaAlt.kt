/*
 * Passes every alias it receives to viewModel.selectAlias, just like the other two variants.
 */
package settings.aliases

import app.settings2.AliasEntity

class AliasSetDefaultLambdaAlt(
    private val viewModel: AliasesViewModel,
) : (AliasEntity) -> Unit {
    override fun invoke(alias: AliasEntity) {
        viewModel.selectAlias(alias)
    }
}
