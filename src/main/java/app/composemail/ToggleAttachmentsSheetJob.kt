/*
 * Calls b() on the sheet state when c() returns true, otherwise e().
 */
package app.composemail

import Q.l4_2
import Q.*

class ToggleAttachmentsSheetJob(
    private val sheetState: l4_2,
) {
    suspend fun run() {
        if (sheetState.c()) {
            sheetState.b()
        } else {
            sheetState.e()
        }
    }
}
