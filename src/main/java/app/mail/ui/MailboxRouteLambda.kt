/*
 * Bundles three one-argument functions behind a kind switch and defines the composable that fills
 * the mailbox destination. The first branch registers that destination on a nav graph, wiring a
 * navigator that opens a mail on the root controller. The second turns a SQLDelight cursor row
 * into whatever the supplied twelve-parameter mapper builds, decoding two text columns through the
 * queries' adapters. The third reads fade alpha from transition data, which the file-level
 * suppression lets this file access.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.mail.ui

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.cash.sqldelight.db.SqlCursor
import app.database.MailQueries
import app.mail.ui.MailboxScreen
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument functions in one class, chosen by [kind]:
 * 0 adds the mailbox route to a nav graph, 1 maps a database row,
 * anything else gives the alpha of an enter or exit animation state.
 */
@Suppress("UNCHECKED_CAST")
class MailboxRouteLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * target and argument mean different things for each kind, and the wrong types throw
     * ClassCastException at invoke time.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val builder = value as NavGraphBuilder
            val rootNavHostController = target as NavHostController
            val openMail = MailRouteNavigator(rootNavHostController)
            val onSideMenuTapped = argument as () -> Unit
            // MailboxScreen receives the root controller both for settings navigation and, through
            // openMail, for opening a mail.
            builder.composable("mailbox") {
                MailboxScreen(onSideMenuTapped, openMail, rootNavHostController)
            }
            Unit
        }
        1 -> {
            val cursor = value as SqlCursor
            val queries = argument as MailQueries
            val mapper = target as (
                Long, String, String, String, String, Any?, String, String?, String, Map<*, *>?, String, Long?
            ) -> Any
            // Columns are read by index 0 to 11 in select order. Non-null columns use !!, so a
            // null there throws NullPointerException, while columns 7, 9 and 11 may be null and
            // column 9 is decoded only when present.
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4)!!,
                queries.mailAdapter.contentAdapter.decode(cursor.getString(5)!!),
                cursor.getString(6)!!,
                cursor.getString(7),
                cursor.getString(8)!!,
                cursor.getString(9)?.let { queries.mailAdapter.headersAdapter.decode(it) },
                cursor.getString(10)!!,
                cursor.getLong(11)
            )
        }
        else -> when (value as EnterExitState) {
            // Alpha falls back to 1 when the transition has no fade, so a slide-only enter starts
            // fully opaque, while fadeIn(initialAlpha = 0.3f) starts at 0.3.
            EnterExitState.PreEnter -> (target as EnterTransition).data.fade?.alpha ?: 1f
            EnterExitState.Visible -> 1f
            // For an exit, the fade's alpha is the value reached at the end; plain fadeOut() ends
            // at 0.
            EnterExitState.PostExit -> (argument as ExitTransition).data.fade?.alpha ?: 1f
        }
    }
}

/**
 * The "mailbox" destination: the list of the selected folder, opening a mail on the root
 * controller, settings, the composer and the wallet backup.
 */
@androidx.compose.runtime.Composable
fun MailboxScreen(onSideMenuTapped: () -> Unit, openMail: (String, Int) -> Unit, navController: NavHostController) {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<app.mailbox.MailBoxViewModel>()
    val context = androidx.compose.ui.platform.LocalContext.current
    // The launcher is remembered across recompositions, and its result goes to a WalletOpenHandler
    // built with this context and view model.
    val walletLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result -> app.mailbox.WalletOpenHandler(context, viewModel).invoke(result) }
    // A click on a mail passes its mailbox and id to openMail, so mailbox "inbox" with id 42
    // becomes the route mailbox/inbox/mail/42.
    app.mailbox.MailBoxScreen(
        onSideMenuTapped = onSideMenuTapped,
        navigateToMail = { mail -> openMail(mail.mailbox, mail.id) },
        navigateToSettings = app.mailbox.NavigateSettingsAction(navController),
        navigateToCompose = app.mailbox.LaunchComposeAction(context),
        onBackupRequested = app.mailbox.WalletBackupRequest(context, walletLauncher),
        viewModel = viewModel,
    )
}
