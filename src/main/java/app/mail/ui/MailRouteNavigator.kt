package app.mail.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/** Opens a mail of a mailbox on the root navigation controller. */
class MailRouteNavigator(
    @JvmField val navController: NavHostController
) : Lambda<Unit>(2), (String, Int) -> Unit {

    override fun invoke(mailBoxId: String, mailId: Int) {
        navController.navigate(
            "mailbox/{mailBoxId}/mail/{mailId}"
                .replace("{mailBoxId}", mailBoxId)
                .replace("{mailId}", mailId.toString())
        )
    }
}
