/*
 * Shows a labeled, single-line subject input in a row at least 60 dp tall. The field is
 * controlled: it displays the subject argument and forwards each edit to onSubjectChanged, so
 * typed text appears only after the caller passes the new value back. A remembered FocusRequester
 * links the row's click handler to the text field.
 */
package app.email.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.email.R
import N0.*
import j0.*
import Q.*

@Composable
fun SubjectField(
	subject: String = "",
	onSubjectChanged: (String) -> Unit,
	) {
	// It is remembered so that the requester attached to the text field survives recomposition and
	// stays the same one the row's click handler uses.
	val focusRequester = remember { FocusRequester() }
	// F. Row to hold the Subject label and subject text field
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.defaultMinSize(minHeight = 60.dp)
			// A click anywhere on the row moves focus to the text field
			.clickable(onClick = { focusRequester.a() }),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		Text(
			text = stringResource(R.string.compose_subject),
			modifier = Modifier.padding(start = 12.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
			color = MaterialTheme.colorScheme.o,
			fontSize = 16.sp,
			fontWeight = FontWeight.X,
			maxLines = 1,
			style = MaterialTheme.typography.k
		)
		// Together with the label's 8 dp end padding, this gives 16 dp between the label text and
		// the input.
		Spacer(modifier = Modifier.width(8.dp))
		// The field fills the width left after the label and spacer, and singleLine keeps the
		// subject to one line.
		BasicTextField(
			value = subject,
			onValueChange = { onSubjectChanged(it) },
			modifier = Modifier
				.fillMaxWidth()
				.focusRequester(focusRequester)
				.padding(start = 0.dp, end = 12.dp, top = 4.dp, bottom = 4.dp),
			textStyle = MaterialTheme.typography.k.copy(
				color = MaterialTheme.colorScheme.o,
				fontSize = 16.sp
			),
			singleLine = true,
			cursorBrush = SolidColor(MaterialTheme.colorScheme.o),
			)
	}
}
