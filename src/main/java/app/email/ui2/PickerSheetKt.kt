/*
 * Shows a modal bottom sheet where the user picks either media or any file, and passes the chosen
 * document's Uri to the caller. showPickerSheet only frames the sheet and routes dismissal to
 * close. PickerOptions registers one OpenDocument launcher and gives each button an action that
 * launches it with different MIME types. Results pass through UriCallback, which forwards only
 * non-null Uris, so a cancelled pick calls nothing.
 */
package app.email.ui2

import android.net.Uri
import app.email.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPickerSheet(
    sheetState: SheetState,
    close: () -> Unit,
    onFileSelected: (Uri) -> Unit
) {

    // A swipe down or a tap outside the sheet calls close, but the caller owns sheetState and
    // decides whether the sheet stays on screen.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = close,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = MaterialTheme.colorScheme.background,
        content = {
            PickerOptions(
                onFileSelected
            )
        }
    )
}

/**
 * This must run in composition because the launcher is registered through
 * rememberLauncherForActivityResult. Keying UriCallback on onFileSelected keeps one callback
 * instance across recompositions until a different handler is passed.
 */
@Composable
fun PickerOptions(
    onFileSelected: (Uri) -> Unit
) {
    // A single document picker serves both buttons; only the requested MIME types differ
    val pickFile = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(onFileSelected) { UriCallback(onFileSelected) }
    )

    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
            .navigationBarsPadding()
            .background(MaterialTheme.colorScheme.background),
        content = {
        Text(
            text = stringResource(id = R.string.choose_file),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineSmall
        )

        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)) {
            MediaTypeButton(MediaType.MEDIA, LaunchMediaAction(pickFile), Modifier.height(120.dp).weight(1f))
            Spacer(
                Modifier.width(8.dp)
            )
            MediaTypeButton(MediaType.FILE, DispatchAction(0, pickFile), Modifier.height(120.dp).weight(1f))
        }
    })
}
