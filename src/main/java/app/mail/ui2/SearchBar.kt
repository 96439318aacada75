/*
 * Lays out a top search row: side-menu button, a rounded search field in the search-container
 * color, and the avatar button. The field is controlled: it shows query and reports edits through
 * onQueryChanged, so the caller must store the new text and pass it back or typing has no visible
 * effect. Pressing the keyboard's search action runs onQueryActioned and then hides the keyboard,
 * while the trailing icon calls onSearchCancelled.
 */
package app.mail.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.mail2.localColorScheme
import app.ui.controls.SideMenuButton
import app.ui.controls.avatarButton

@Composable
fun SearchBar(onSideMenuTapped: () -> Unit, avatarUrl: String?, onAvatarClicked: () -> Unit, query: String = "", onQueryChanged: (String) -> Unit, onQueryActioned: () -> Unit, onSearchCancelled: () -> Unit) {

    // May be null when no software keyboard controller is available, in which case the search
    // action only runs the callback.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(modifier = Modifier.fillMaxWidth(
    ), verticalAlignment = Alignment.CenterVertically) {
        SideMenuButton(onSideMenuTapped)
        // Weight with fill false lets the surface take up to the width left beside the two buttons
        // without being forced to fill it.
        Surface(modifier = Modifier.weight(1f,false),shape = RoundedCornerShape(40), color = localColorScheme.current.searchContainer) {
            val colors = localColorScheme.current
            TextField(
                value = query,
                onValueChange = onQueryChanged,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = { Text("Search") },
                trailingIcon = { SearchIconContent(onSearchCancelled) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = remember(onQueryActioned, keyboardController) { ClearFocusAndDismiss(keyboardController, onQueryActioned) }),
                singleLine = true,
                shape = RoundedCornerShape(40),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colors.onSearchContainer,
                    unfocusedTextColor = colors.onSearchContainer,
                    disabledTextColor = colors.onSearchContainer,
                    focusedContainerColor = colors.searchContainer,
                    unfocusedContainerColor = colors.searchContainer,
                    disabledContainerColor = colors.searchContainer,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
        avatarButton(avatarUrl, onAvatarClicked)
    }
}
