/*
 * Lays out one contact as a rounded grey chip holding an avatar, a single-line address and a
 * circular button that removes the contact. ContactRow builds a ContactRemovedCallback for its
 * contact and hands it to ContactActionCard. The card passes it to BackButtonContent, which wraps
 * it again in a NullableClickCallback. Both wraps are remembered, so the final click lambda stays
 * the same instance while the handler and contact are unchanged.
 */
package app.email.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import Q.V5_2
import Q.*
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnelia.zalnelia_android.R
import contacts.ContactKey

/**
 * Circle-shaped Surface around BackButtonContent. If onClick is left null, the button still shows,
 * but a click does nothing.
 */
@Composable
fun ContactActionCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null // Nullable lambda for safe invocation
) {
    // A reusable, stateless card for contact actions.
    Surface(
        modifier = modifier,
        shape = CircleShape, // Shared constant
        color = Color(l0.u_2.c.toULong()),
        content = { BackButtonContent(onClick) }
    )
}

/**
 * The order of the Row's children sets the layout: avatar first, then the address, then the
 * removal button at the end.
 */
@Composable
fun ContactRow(
    modifier: Modifier = Modifier,
    uiContact: ContactKey,
    onContactRemoved: (ContactKey) -> Unit
) {
    Surface(
        modifier = g_2.s(modifier),
        shape = RoundedCornerShape(16.dp), // Shared shape
        color = Color(0xFFE0E0E0),
        content = {
            Row(
                modifier = g_2.s(Modifier),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                F2.p_2.a(
                    uiContact.name,
                    stringResource(R.string.avatar),
                    Modifier.padding(8.dp).size(20.dp).clip(CircleShape),
                    ContentScale.Crop,
                    null
                )
                // Weight with fill = false lets the address take only the space left after the
                // avatar and button are measured, and it does not stretch when the address is
                // short. A long address therefore ends in an ellipsis instead of pushing the
                // button out of the chip.
                Text(
                    text = A2.f_2.k(uiContact.address),
                    modifier = Modifier.padding(end = 8.dp).weight(1f, fill = false),
                    fontSize = 12.sp,
                    fontWeight = N0.w_2.p,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = V5_2.a_6.current.k
                )
                ContactActionCard(
                    onClick = remember(onContactRemoved, uiContact) {
                        // Keyed on both the handler and the contact, so a row reused for a
                        // different contact gets a new callback instead of one that would remove
                        // the old contact.
                        ContactRemovedCallback(onContactRemoved, uiContact)
                    },
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                )
            }
        }
    )
}
