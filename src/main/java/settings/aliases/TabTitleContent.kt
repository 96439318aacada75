package settings.aliases

import Q.*
import T.*
import I0.E_2
import Q.A2_2
import Q.S5_2
import Q.V5_2
import T.g0_2
import T.j_2
import app.mail2.AppColors
import app.mail2.ThemeHost

/**
 * Renders title through S5_2.b in one of two styles. The tab whose page equals pagerState.n() gets
 * AppColors.accent and the i style read from V5_2.a_6. Every other tab gets
 * blackOnLightWhiteOnDark from ThemeHost.LocalExtendedColors and the i style from A2_2.b(c).
 */
class TabTitleContent(
    private val page: Int,
    private val title: String,
    private val pagerState: g0_2,
) : (j_2, Int) -> Unit {
    override fun invoke(
        c: j_2,
        p: Int,
    ) {
        if ((p and 0xb) == 2 && c.r()) {
            c.v()
        } else {
            val selectedPage = pagerState.n()
            // Every TabTitleContent reads n() itself, so with three tabs and n() = 2, only the
            // third takes this branch.
            if (page == selectedPage) {
                // Each branch has its own c.e number and its own c.F. The branches also differ in
                // the argument after c: 384 here, 0 in the other. Keep each branch's values
                // together when editing.
                c.e(-940106012)
                val selectedColor = AppColors.accent
                val androidToolbarTextStyle: E_2 = c.B(V5_2.a_6).i
                S5_2.b(
                    title, null, selectedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidToolbarTextStyle, c, 384, 0, 65530,
                )
                c.F()
            } else {
                c.e(-939851533)
                val unselectedColor = c.B(ThemeHost.LocalExtendedColors).blackOnLightWhiteOnDark
                val androidToolbarTextStyle2: E_2 = A2_2.b(c).i
                S5_2.b(
                    title, null, unselectedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidToolbarTextStyle2, c, 0, 0, 65530,
                )
                c.F()
            }
        }
    }
}
