/*
 * Renders a header row followed by one row per alias, each with a switch, and reports taps back
 * through callbacks instead of holding any selection itself. The caller owns the selected alias. A
 * row's switch is on only when that row's alias string equals the selected alias string. Tapping a
 * row calls deselectAlias when that row is the selected one and selectAlias otherwise. The switch
 * therefore changes what it shows only after the caller recomposes with an updated selectedAlias.
 */
package app.ui.aliases

import N0.*
import Q.*
import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings2.AliasEntity
import java.util.Locale
import theme.localColorScheme

@Composable
fun AliasSection(
    selectedAlias: AliasEntity?,
    aliases: List<AliasEntity>,
    selectAlias: (AliasEntity) -> Unit,
    deselectAlias: (AliasEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.l, RoundedCornerShape(6))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both header labels are upper-cased with Locale.ROOT, so the case mapping stays the
            // same whatever the device language is, for example under a Turkish locale where "i"
            // would otherwise become a dotted capital.
            Text(
                text = stringResource(R.string.aliases).uppercase(Locale.ROOT),
                color = localColorScheme.current.gray900OnLightGray100OnDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.d
            )
            Text(
                text = stringResource(R.string.Alias).uppercase(Locale.ROOT),
                color = localColorScheme.current.gray900OnLightGray100OnDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.d
            )
        }

        // Rows follow list order, and an empty list leaves only the header. Rows are not keyed, so
        // duplicate entries each get their own row, and every row whose alias string matches the
        // selection shows as checked.
        aliases.forEach { alias ->
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = alias.alias,
                    modifier = modifier.fillMaxHeight(),
                    color = localColorScheme.current.gray900OnLightGray100OnDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.d
                )

                // The whole selected name is compared, '@' included. A null selection gives a
                // null key, so no row is checked.
                val selectedKey = selectedAlias?.alias
                val isSelected = alias.alias == selectedKey
                // onCheckedChange ignores the boolean it receives and decides from selectedAlias
                // as captured at this composition. With "a@x" selected, tapping the "a@x" row
                // calls deselectAlias and tapping the "b@x" row calls selectAlias. Neither tap
                // flips the switch locally.
                Switch(
                    checked = isSelected,
                    onCheckedChange = {
                        val selectedKey = selectedAlias?.alias
                        if (alias.alias == selectedKey) {
                            deselectAlias(alias) } else selectAlias(alias)
                    }
                )
            }
        }
    }
}
