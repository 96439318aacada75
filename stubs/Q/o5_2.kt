// Stand-in: material3's TabRowDefaults.tabIndicatorOffset factory (shrunk name Q.o5_2): the composed
// modifier's factory that moves the indicator to the given tab.
package Q

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class o5_2(private val position: TabPosition) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        with(TabRowDefaults) { modifier.tabIndicatorOffset(position) }
}
