/*
 * Builds a Compose recipient field: a header row with a label and an expand/collapse arrow,
 * stacked with a column that lists the chosen contacts above a free-text email input. ToField
 * keeps the focus requester and the focused and expanded flags. It wraps the caller's callbacks so
 * that typing, gaining focus and losing focus also drive expansion. ContactChips only renders from
 * those values and reports events back. The caller owns the text and the contact list: edits go
 * out through the value-change callback, and losing focus or pressing Done passes the current text
 * to the confirm callback.
 */
package app.email.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import contacts.ContactKey

/**
 * To field: shows the chosen contacts and a text field for a new address.
 */
@Composable
fun ToField(
    toText: String,
    contacts: List<ContactKey> = emptyList(),
    onContactRemoved: (ContactKey) -> Unit,
    onToTextValueChange: (String) -> Unit,
    onToTextValueConfirmed: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // One requester is shared with ContactChips, so the box click and a collapse can both move
    // focus into the text field.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    // Both flags are remembered so they survive recomposition; expanded decides whether the
    // contact column is clamped to 60dp.
    val isFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

    // true forces the list open, anything else toggles it; focus goes back to the field when collapsed
    val onExpandedChange: (Boolean?) -> Unit = remember {
        { force ->
            expanded.value = force == true || !expanded.value
            // Example: the list is open and the arrow sends false, so the value toggles to false
            // and focus returns to the field; if a second call sends true, it stays open.
            if (!expanded.value) {
                focusRequester.requestFocus()
            }
        }
    }
    // This is rebuilt on every composition, so it reads the current contacts; with two or more
    // contacts, typing opens the list, and with one or none it leaves expanded as it is.
    val onValueChange: (String) -> Unit = { value ->
        if (contacts.size > 1) {
            expanded.value = true
        }
        onToTextValueChange(value)
    }
    // Gaining focus forces the list open only when there is at least one contact; losing focus
    // confirms toText as captured in this composition.
    val onChange: (FocusState) -> Unit = { state ->
        isFocused.value = state.isFocused
        if (state.isFocused) {
            if (contacts.isNotEmpty()) {
                onExpandedChange(true)
            }
        } else {
            onToTextValueConfirmed(toText)
        }
    }

    // animateContentSize animates the height change when the clamp below is added or removed.
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(start = 50.dp, top = 0.dp, end = 50.dp, bottom = 0.dp)
        .animateContentSize()
    // A collapsed list gets a fixed 60dp height, while an expanded list takes the natural height
    // of its contacts.
    val desiredHeight = if (!expanded.value) baseModifier.height(60.dp) else baseModifier

    ContactChips(
        text = toText,
        contacts = contacts,
        onContactRemoved = onContactRemoved,
        onToTextValueChange = onValueChange,
        onToTextValueConfirmed = onToTextValueConfirmed,
        focusRequester = focusRequester,
        expanded = expanded.value,
        isFocused = isFocused.value,
        onExpandedChange = onExpandedChange,
        modifier = desiredHeight,
        onFocusEvent = onChange,
        keyboardController = keyboardController,
    )
}

/**
 * Stateless renderer: it draws from the flags and callbacks that ToField passes in and reports
 * key, focus and click events back through them.
 */
@Composable
fun ContactChips(
    text: String,
    contacts: List<ContactKey> = emptyList(),
    onContactRemoved: (ContactKey) -> Unit,
    onToTextValueChange: (String) -> Unit,
    onToTextValueConfirmed: (String) -> Unit,
    focusRequester: FocusRequester,
    expanded: Boolean,
    isFocused: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    onFocusEvent: (FocusState) -> Unit,
    keyboardController: SoftwareKeyboardController?,
) {
    // The requester must be attached here for requestFocus calls elsewhere to reach this field.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .onFocusChanged(onFocusEvent)
        .onKeyEvent { event ->
            // Backspace in an empty field removes the last contact
            if (event.key == Key.Backspace) {
                // Only KeyDown removes a contact, so one press removes one contact rather than one
                // on down and one on up.
                if (event.type == KeyEventType.KeyDown && contacts.isNotEmpty() && text.isEmpty()) {
                    onContactRemoved(contacts.last())
                }
                // Every Backspace event is reported as handled, and other keys return false so
                // they pass on.
                true
            } else {
                false
            }
        }
    // The text field is hidden while it is empty and not focused
    val textFieldModifier = if (!isFocused && text.length <= 0) fieldModifier.height(0.dp) else fieldModifier

    // Keyed on its inputs so the lambda is rebuilt if the requester or callback changes; a click
    // anywhere in the box focuses the field and forces the list open.
    val onBoxClick: () -> Unit = remember(focusRequester, onExpandedChange) {
        {
            focusRequester.requestFocus()
            onExpandedChange(true)
        }
    }
    // Box stacks its children, so the 60dp header row and the contact column both start at the top
    // of the box.
    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onBoxClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131952308),
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The weighted spacer takes the leftover width and pushes the arrow to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            // The arrow sends false, which ToField's handler treats as a toggle rather than a
            // forced close.
            val onIconClick: () -> Unit = remember(onExpandedChange) {
                { onExpandedChange(false) }
            }
            IconButton(onClick = onIconClick, modifier = Modifier) {
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                )
            }
        }
        // This modifier comes from ToField and carries the padding and the collapsed 60dp clamp.
        Column(modifier = modifier) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The top gap is 12dp when contacts are shown and 18dp when the list is empty.
                if (contacts.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    for (contact in contacts) {
                        ContactRow(Modifier, contact, onContactRemoved)
                        Spacer(Modifier.height(4.dp))
                    }
                } else {
                    Spacer(Modifier.height(18.dp))
                }
                val textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                )
                val cursorBrush = SolidColor(MaterialTheme.colorScheme.onBackground)
                // Keyed on text, so Done always confirms the latest value; the hide call is
                // skipped when there is no keyboard controller.
                val onDone: KeyboardActionScope.() -> Unit = remember(onToTextValueConfirmed, text, keyboardController) {
                    {
                        onToTextValueConfirmed(text)
                        keyboardController?.hide()
                    }
                }
                // With singleLine false, long input wraps, while the email keyboard still shows a
                // Done action.
                BasicTextField(
                    value = text,
                    onValueChange = onToTextValueChange,
                    modifier = textFieldModifier,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = onDone),
                    singleLine = false,
                    cursorBrush = cursorBrush,
                )
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}
