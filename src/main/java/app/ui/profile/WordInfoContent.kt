/*
 * Lays out the header fields of a decrypted message as a vertical column: sender, recipients,
 * copied recipients, date and an optional badge. The class holds the entry and click handler from
 * construction. Calling the instance as a function emits the column, so it must be invoked from a
 * composable context. The same onClick goes to the sender, recipient and cc rows, while the date
 * row gets none.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.BadgeView as BadgeLabel
import app.mail.format.formatContact
import app.mail.model.Badge
import app.mail.model.DecryptedEmailDetail
import app.util3.formatMailDate

class WordInfoContent(
    private val entry: DecryptedEmailDetail?,
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // A null entry or a missing sender address gives an empty text instead of skipping the
            // row, so the sender row is still emitted.
            TagChipsFromText(
                titleRes = 2131951825,
                text = entry
                    ?.emailDetail
                    ?.from
                    ?.address
                    ?: "",
                onClick = onClick,
            )
            Spacer(Modifier.height(4.dp))

            // Each recipient is passed through formatContact. A null entry or a null list becomes
            // an empty list, which is still given to TagChips.
            val recipients = entry
                ?.emailDetail
                ?.to
                ?.map(::formatContact)
                ?: emptyList()

            TagChips(2131951826, recipients, onClick)
            Spacer(Modifier.height(4.dp))

            if (entry != null) {
                val cc = entry.emailDetail.cc
                // The cc row and its spacer are emitted only when the list is non-null and has at
                // least one item, so a missing cc leaves no extra gap.
                if (!cc.isNullOrEmpty()) {
                    TagChips(
                        2131951819,
                        cc.map(::formatContact),
                        onClick,
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }

            TagChipsFromText(
                titleRes = 2131951820,
                text = if (entry != null) formatMailDate(entry.emailDetail.date) else "",
            )

            // Badge is only shown when one is set
            entry?.emailDetail?.badge?.takeIf { it != Badge.NONE }?.let {
                // The spacer sits inside the let, so no gap appears when the badge is null or
                // NONE.
                Spacer(Modifier.height(4.dp))
                BadgeLabel(it)
            }
        }
    }
}
