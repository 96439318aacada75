/*
 * Shows a modal dialog that explains push notifications and, when the user accepts, asks for the
 * notification permission where the OS version requires it. RationaleContent draws the message and
 * two buttons. PushNotificationsPermissionRationale wires those buttons to a permission launcher
 * and the view model. Both buttons acknowledge the rationale action through the view model's
 * repository. Accepting always ends in onAccept, whether or not the permission is granted.
 */
package app.settings.main

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import androidx.hilt.navigation.compose.hiltViewModel
import app.crashreporting.AppDispatchers
import app.state2.AppAction
import app.ui.components.showModalDialog
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

@Composable
fun RationaleContent(onAccept: () -> Unit, onDismiss: () -> Unit) {
  // The dialog's own dismiss handler and the dismiss button both end in onDismiss.
  showModalDialog({ onDismiss() }) {
    Column {
      Text(
        text = stringResource(R.string.settings_push_notifications_dialog_message),
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colorScheme.onSurface
      )

      Text(
        text = stringResource(R.string.settings_push_notifications_dialog_message_title),
        modifier = Modifier.padding(bottom = 24.dp),
        color = MaterialTheme.colorScheme.onSurface,
        lineHeight = 18.sp
      )

      // The buttons are aligned to the end of the row, with dismiss placed before OK.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(
          onClick = onDismiss,
          content = SettingsDialogButtons.dismissButton
        )
        Spacer(modifier = Modifier.width(8.dp))
        TextButton(
          onClick = onAccept,
          content = SettingsDialogButtons.okButton
        )
      }
    }
  }
}

@Composable
fun PushNotificationsPermissionRationale(
  onAccept: () -> Unit,
  onDismiss: () -> Unit,
  viewModel: PushPermissionsDialogViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()

    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
          scope.launch(AppDispatchers.main) {
            // pushNotificationPermissionGranted suspends, so the result callback runs it in a
            // coroutine on the main dispatcher, and a denial skips it.
            if (isGranted) {
              viewModel.pushNotificationPermissionGranted()
            }
            // Runs after the grant handling finishes, for both a granted and a denied result.
            onAccept()
          }
        }

    RationaleContent(
      {
        // POST_NOTIFICATIONS is requested only from Android 13 (TIRAMISU). Older versions accept
        // at once with no system prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
          onAccept()
        }

        // This runs right after the permission request is launched, before its result arrives, so
        // the rationale is acknowledged even if the system prompt is cancelled.
        viewModel.appStateRepository.acknowledgeActionRequired(AppAction.PushNotificationsRationale)
      },
      onDismiss = {
        viewModel.appStateRepository.acknowledgeActionRequired(AppAction.PushNotificationsRationale)
        onDismiss()
      }
    )
  }
