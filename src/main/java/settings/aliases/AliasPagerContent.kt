/*
 * Builds the body of one pager page from its index, choosing among three alias lists in uiState:
 * ensAliases, udAliases and freeNameAliases. Each page builds a title, a description and a footer
 * on a builder from I0.b_2.a_2(). Styled segments are opened with g(...) and closed with e(...),
 * and h() is called last to get the value. Those values, the shared selectedAlias, the page's list
 * and two callbacks that forward to viewModel all go to NotFoundContent. In every branch each
 * c.e(...) call has a later c.F() in nested order, and edits must keep that pairing.
 */
package settings.aliases

import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerScope
import T.*
import T.j_2
import app.ui.aliases.NotFoundContentKt

class AliasPagerContent(
    private val modifier: androidx.compose.ui.d_2,
    private val uiState: State<AliasesState>,
    private val viewModel: AliasesViewModel,
) : (PagerScope, Int, j_2, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        c: j_2,
        p: Int,
    ) {
        // Only pages 0, 1 and 2 produce content, and any other index, negative ones included,
        // reaches the else branch. For example, page 1 shows uiState.value.udAliases.
        when (page) {
            0 -> {
                c.e(385379942)
                c.e(1120812059)
                // The title is assembled as text, a space, a segment styled with linkColor holding
                // the f(...) and c(...) parts, and then a period. h() comes after the last append.
                val titleText = I0.b_2.a_2()
                titleText.c(Cf.c_2.p(2131951867, c))
                titleText.c(" ")
                c.e(1120817720)
                val linkColor = l0.u_2.g
                // Only linkColor varies in the x_2 calls. Every other argument, including the
                // trailing 65534, is identical in every styled segment on every page.
                val titleLink = titleText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                // The finally block makes e(titleLink) run even when f, c or d throws. The handle
                // returned by g is therefore always passed back and each g stays paired with its
                // e.
                try {
                    titleText.f(Cf.c_2.p(2131951871, c))
                    titleText.c(Cf.c_2.p(2131951870, c))
                    titleText.d()
                } finally {
                    titleText.e(titleLink)
                }
                c.F()
                titleText.c(".")
                val title = titleText.h()
                c.F()
                // selectedAlias is read from the same field on all three pages. Only the list read
                // on the next line changes from page to page.
                val selectedAlias = uiState.value.selectedAlias
                val aliases = uiState.value.ensAliases
                // Page 0 uses the Alt callback pair, page 1 the B pair and page 2 the unsuffixed
                // pair. All three set-default classes call viewModel.selectAlias and all three
                // delete classes call viewModel.deselectAlias, so the choice of pair does not
                // change behavior.
                val onSetDefault = AliasSetDefaultLambdaAlt(viewModel)
                val onDelete = AliasDeleteLambdaAlt(viewModel)
                // subtitle is a plain string from Cf.c_2.p, with no builder or styled segment.
                val subtitle = Cf.c_2.p(2131951872, c)
                c.e(1120848473)
                // The description follows the title's pattern, but its styled segment is followed
                // by a space and a second plain text piece instead of a period.
                val descriptionText = I0.b_2.a_2()
                descriptionText.c(Cf.c_2.p(2131951868, c))
                descriptionText.c(" ")
                c.e(1120854168)
                val descriptionLink = descriptionText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    descriptionText.f(Cf.c_2.p(2131951871, c))
                    descriptionText.c(Cf.c_2.p(2131951870, c))
                    descriptionText.d()
                } finally {
                    descriptionText.e(descriptionLink)
                }
                c.F()
                descriptionText.c(" ")
                descriptionText.c(Cf.c_2.p(2131951869, c))
                val description = descriptionText.h()
                c.F()
                // linkTarget comes from Cf.c_2.p with the same number that f(...) receives in the
                // title and description. If that number changes, all three must change together.
                val linkTarget = Cf.c_2.p(2131951871, c)
                c.e(1120880913)
                // Page 0's footer is a single plain text piece with no styled segment, unlike
                // pages 1 and 2.
                val footerText = I0.b_2.a_2()
                footerText.c(Cf.c_2.p(2131951873, c))
                val footer = footerText.h()
                c.F()
                // The number after description is the only literal argument that differs between
                // pages: 2131951919 on page 0, 2131951921 on page 1 and 2131951920 on page 2. The
                // trailing 512, 0, 0 are the same on all three.
                NotFoundContentKt.NotFoundContent(
                    title, selectedAlias, aliases, onSetDefault, onDelete, subtitle, description, 2131951919,
                    linkTarget, footer, modifier, c, 512, 0, 0,
                )
                c.F()
            }

            // Page 1 repeats page 0's structure with its own text numbers, reads udAliases, and
            // adds a styled segment to the footer.
            1 -> {
                c.e(387918532)
                c.e(1120893434)
                val titleText = I0.b_2.a_2()
                titleText.c(Cf.c_2.p(2131952319, c))
                titleText.c(" ")
                c.e(1120899064)
                val linkColor = l0.u_2.g
                val titleLink = titleText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    titleText.f(Cf.c_2.p(2131952323, c))
                    titleText.c(Cf.c_2.p(2131952322, c))
                    titleText.d()
                } finally {
                    titleText.e(titleLink)
                }
                c.F()
                titleText.c(".")
                val title = titleText.h()
                c.F()
                val selectedAlias = uiState.value.selectedAlias
                // The list differs here, while selectedAlias above is the same field used on every
                // page.
                val aliases = uiState.value.udAliases
                val onSetDefault = AliasSetDefaultLambdaB(viewModel)
                val onDelete = AliasDeleteLambdaB(viewModel)
                val subtitle = Cf.c_2.p(2131952324, c)
                c.e(1120929751)
                val descriptionText = I0.b_2.a_2()
                descriptionText.c(Cf.c_2.p(2131952320, c))
                descriptionText.c(" ")
                c.e(1120935416)
                val descriptionLink = descriptionText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    descriptionText.f(Cf.c_2.p(2131952323, c))
                    descriptionText.c(Cf.c_2.p(2131952322, c))
                    descriptionText.d()
                } finally {
                    descriptionText.e(descriptionLink)
                }
                c.F()
                descriptionText.c(" ")
                descriptionText.c(Cf.c_2.p(2131952321, c))
                val description = descriptionText.h()
                c.F()
                val linkTarget = Cf.c_2.p(2131952323, c)
                c.e(1120962617)
                val footerText = I0.b_2.a_2()
                // The footer opens with text from Cf.c_2.p and a space, then adds a styled
                // segment. Pages 1 and 2 build this footer from identical values.
                footerText.c(Cf.c_2.p(2131951899, c))
                footerText.c(" ")
                c.e(1120969035)
                val footerLink = footerText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    // This is a fixed address literal rather than a Cf.c_2.p lookup, so it does
                    // not change with the other texts.
                    footerText.f("https://help.example/faqs")
                    footerText.c(Cf.c_2.p(2131951892, c))
                    footerText.d()
                } finally {
                    footerText.e(footerLink)
                }
                c.F()
                val footer = footerText.h()
                c.F()
                NotFoundContentKt.NotFoundContent(
                    title, selectedAlias, aliases, onSetDefault, onDelete, subtitle, description, 2131951921,
                    linkTarget, footer, modifier, c, 512, 0, 0,
                )
                c.F()
            }

            // Page 2 follows page 1's layout, including the same footer, but reads freeNameAliases
            // and uses the unsuffixed callback classes.
            2 -> {
                c.e(390951975)
                c.e(1120991256)
                val titleText = I0.b_2.a_2()
                titleText.c(Cf.c_2.p(2131951907, c))
                titleText.c(" ")
                c.e(1120997072)
                val linkColor = l0.u_2.g
                val titleLink = titleText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    titleText.f(Cf.c_2.p(2131951911, c))
                    titleText.c(Cf.c_2.p(2131951933, c))
                    titleText.d()
                } finally {
                    titleText.e(titleLink)
                }
                c.F()
                titleText.c(".")
                val title = titleText.h()
                c.F()
                val selectedAlias = uiState.value.selectedAlias
                // freeNameAliases feeds page 2 only.
                val aliases = uiState.value.freeNameAliases
                val onSetDefault = AliasSetDefaultLambda(viewModel)
                val onDelete = AliasDeleteLambda(viewModel)
                val subtitle = Cf.c_2.p(2131951912, c)
                c.e(1121027910)
                val descriptionText = I0.b_2.a_2()
                descriptionText.c(Cf.c_2.p(2131951908, c))
                descriptionText.c(" ")
                c.e(1121033755)
                val descriptionLink = descriptionText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    descriptionText.f(Cf.c_2.p(2131951911, c))
                    descriptionText.c(Cf.c_2.p(2131951910, c))
                    descriptionText.d()
                } finally {
                    descriptionText.e(descriptionLink)
                }
                c.F()
                descriptionText.c(" ")
                descriptionText.c(Cf.c_2.p(2131951909, c))
                val description = descriptionText.h()
                c.F()
                val linkTarget = Cf.c_2.p(2131951911, c)
                c.e(1121061369)
                val footerText = I0.b_2.a_2()
                footerText.c(Cf.c_2.p(2131951899, c))
                footerText.c(" ")
                c.e(1121067787)
                val footerLink = footerText.g(
                    I0.x_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    footerText.f("https://help.example/faqs")
                    footerText.c(Cf.c_2.p(2131951892, c))
                    footerText.d()
                } finally {
                    footerText.e(footerLink)
                }
                c.F()
                val footer = footerText.h()
                c.F()
                // Apart from the number after description, this call passes the same kinds of
                // values in the same order as on pages 0 and 1.
                NotFoundContentKt.NotFoundContent(
                    title, selectedAlias, aliases, onSetDefault, onDelete, subtitle, description, 2131951920,
                    linkTarget, footer, modifier, c, 512, 0, 0,
                )
                c.F()
            }

            else -> {
                // Unknown page: empty group
                c.e(393909530)
                c.F()
            }
        }
    }
}
