package app.mailbox

import androidx.navigation.NavHostController

class NavigateSettingsAction(private val graph: NavHostController) : () -> Unit {
  override fun invoke() {
    // This route string must match the one registered for the settings graph.
    graph.navigate("graph-settings")
  }
}
