/*
 * Does nothing when invoked; RewardsList passes it as the dialog's cancel handler.
 */
package app.selector

object RewardsNoOpAction : () -> Unit {
    override fun invoke() {}
}
