/*
 * Builds the email-confirmation screen: a Scaffold whose bottom bar holds the action button and
 * whose body is the shared content lambda.
 */
package app.confirmemail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButtonContainer

@Composable
fun ConfirmEmailScreen(onBack: () -> Unit) {
    ConfirmEmailContent(onBack = onBack)
}

@Composable
private fun ConfirmEmailContent(onBack: () -> Unit) {
    Scaffold(
        bottomBar = {
            ActionButtonContainer(modifier = Modifier.padding(horizontal = 16.dp)) {
                // onBack reaches the button unchanged, so a tap on it calls the screen's onBack.
                ActionButton(onBack = onBack)
            }
        },
        content = ComposableSingletons.contentLambda,
    )
}
