/*
 * Shows a 60 dp "From" row with the current sender's address and a button that opens a dropdown of
 * sender options. One expanded state drives both the arrow icon and the menu. The button flips it,
 * while dismissing the menu (ResetFlagAction) or picking a sender (SenderSelectAction via
 * SenderMenuContent) sets it to false. Picking a sender only calls onSenderChange, so the shown
 * address changes only once the caller passes a new sender back in.
 */
package app.email.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.email.R
import contacts.ContactKey
import formatting.toDisplayText
import N0.*
import Q.*

@Composable
fun SenderPicker(
	sender: ContactKey? = null,
	senderOptions: List<ContactKey>,
	onSenderChange: (ContactKey) -> Unit,
	) {
	// F. Row to hold the label and dropdown
	// State to control the menu's visibility
	val expandedState = remember { mutableStateOf(false) }
	// The delegate reads and writes the same state object that the dismiss and select actions
	// receive, so they all act on one flag.
	var expanded by expandedState
	// Each click inverts the flag, so the same button both opens and closes the menu.
	val toggle = { expanded = expanded.not() }
	val linkColor = MaterialTheme.colorScheme.n
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.background(linkColor, shape = RectangleShape)
			.height(60.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.SpaceBetween
	) {
		// With a null sender (the default) or a null address, the field is left blank.
		val selected = sender?.address?.let { toDisplayText(it) } ?: ""
		Text(
			text = stringResource(R.string.compose_from_label),
			modifier = Modifier.padding(start = 16.dp, end = 8.dp),
			color = MaterialTheme.colorScheme.o,
			fontSize = 16.sp,
			fontWeight = FontWeight.X,
			maxLines = 1,
			style = MaterialTheme.typography.k
		)
		// The weight gives this text the width left between label and button, and a long address
		// is cut with an ellipsis on one line.
		Text(
			text = selected,
			modifier = Modifier
				.weight(1f)
				.padding(end = 16.dp),
			color = MaterialTheme.colorScheme.q,
			fontSize = 16.sp,
			fontWeight = FontWeight.p,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = MaterialTheme.typography.k
		)
		// G. IconButton to open the menu
		IconButton(onClick = toggle) {
			// The arrow points up while the menu is open and down while it is closed.
			Icon(
				imageVector =
					if (expanded) Icons.Filled.KeyboardArrowUp
					else Icons.Filled.KeyboardArrowDown,
				contentDescription = stringResource(R.string.contact_content_description),
				modifier = Modifier.size(24.dp)
			)
			// H. The Dropdown Menu component
			DropdownMenu(
				expanded = expanded,
				onDismissRequest = remember { ResetFlagAction(expandedState) },
				modifier = Modifier.fillMaxWidth()
			) {
				SenderMenuContent(
					senders = senderOptions,
					onSenderChange = onSenderChange,
					expanded = expandedState,
				)
			}
		}
	}
}
