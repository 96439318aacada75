/*
 * Shows a birth-date field and, once it is tapped, a full-height bottom sheet with a date picker
 * whose confirm text sits in the drag-handle slot and reports the chosen day. A remembered boolean
 * drives the flow: the field's click sets it, and confirming or dismissing the sheet clears it,
 * which removes the sheet from composition.
 */
package app.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ConfirmTextColor
import app.ui.items.LocalDateTimeItem
import com.zalnelia.zalnelia_android.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBirthDatePicker(date: LocalDateTimeItem?, onBirthDateSelected: (LocalDateTime) -> Unit) {
    // Remembered across recompositions, so the sheet stays open until confirm or dismiss resets
    // it.
    val showDatePicker = remember { mutableStateOf(false) }
    val title = stringResource(R.string.birth_date)
    val hint = stringResource(R.string.date_format_hint)
    showSelector(title,hint, date, onClick = {showDatePicker.value = true})
    // Show the date picker when `showDatePicker` is `true`
    if (showDatePicker.value) {
        // Both states are created inside the if block, so they are forgotten when the sheet closes
        // and each opening starts with no date selected.
        val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val datePickerState = rememberDatePickerState(selectableDates = BirthSelectableDates)
        // Dismissing by swipe or by a tap outside only hides the sheet; onBirthDateSelected is
        // called only from the confirm text.
        ModalBottomSheet(onDismissRequest = {showDatePicker.value = false}, sheetState = modalSheetState, dragHandle = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Confirming with nothing selected just closes the sheet. The picker's millis mark
                // midnight UTC of the chosen day, so converting with ZoneOffset.UTC keeps that
                // day: 946684800000 becomes 2000-01-01T00:00.
                Text(
                    stringResource(R.string.confirm).uppercase(),
                    modifier = Modifier.clickable(onClick = {
                        datePickerState.selectedDateMillis?.let {millis->
                            val selectedDate = LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(millis),
                                ZoneOffset.UTC
                            )
                            onBirthDateSelected(selectedDate)
                        }
                        showDatePicker.value = false
                    }),
                    color = ConfirmTextColor
                )
            }
        }, content = {
            DatePicker(state = datePickerState, title = null, headline = null, showModeToggle = false)
        })
    }

}
