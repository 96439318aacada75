/*
 * Forwards each alias it is invoked with to viewModel.selectAlias.
 */
package settings.aliases

import app.settings2.AliasEntity

class AliasSetDefaultLambdaB(
    private val viewModel: AliasesViewModel,
) : (AliasEntity) -> Unit {
    override fun invoke(alias: AliasEntity) {
        viewModel.selectAlias(alias)
    }
}
