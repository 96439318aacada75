/*
 * Stateless presentation helpers for mail screens. They build an avatar URL hashed from an email,
 * label a date relative to now, and look up the icon and title for well-known mailbox paths. They
 * also open web links through a browser chooser. The icon and title lookups share one path table,
 * so a new default folder goes in both.
 */
package app.util3

import logging.Logger
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import app.R
import app.mail.model.MailBoxEntity
import mail.DefaultFolders
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun gravatarUrl(email: String): String {
    // The email's MD5 digest is hex-encoded by HexByteFormatter, so 16 bytes give a 32-character
    // hash for the avatar path.
    val digest = MessageDigest.getInstance("MD5").digest(email.toByteArray())
    val hashed = digest.joinToString("", transform = HexByteFormatter)
    return "https://www.gravatar.com/avatar/$hashed" + "?s=128&d=identicon&r=g"
}

/**
 * Today shows only the time, other days in this calendar year show month and day, and any other
 * year adds the year; future dates follow the same rules.
 */
fun formatMailDate(date: Date): String {
    val today: Calendar = Calendar.getInstance()
    val thisYear: Int = today[Calendar.YEAR]
    val dateCal: Calendar = Calendar.getInstance()
    dateCal.time = date
    val dateFormat: SimpleDateFormat
    // If the date is today, display the time
    if (DateUtils.isToday(date.time)) {
        dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    }

    // If the date is in the same calendar year, display the date without the year
    else if (dateCal[Calendar.YEAR] == thisYear) {
        dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
    }

    // Display the date with the year
    else {
        val year: Int = dateCal[Calendar.YEAR]
        dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    }
    dateFormat.timeZone = TimeZone.getDefault()
    return dateFormat.format(date)
}
/**
 * Matches on the mailbox path, with Archive compared through its folderPath; any other path gets
 * the generic folder icon.
 */
@DrawableRes
fun mailBoxIconRes(mailBox: MailBoxEntity): Int =
    when (mailBox.path) {
        DefaultFolders.Inbox.path -> R.drawable.ic_folder_inbox
        DefaultFolders.Drafts.path -> R.drawable.ic_folder_drafts
        DefaultFolders.Archive.folderPath -> R.drawable.ic_folder_archive
        DefaultFolders.Deleted.path -> R.drawable.ic_folder_delete
        DefaultFolders.Sent.path -> R.drawable.ic_folder_sent
        DefaultFolders.Spam.path -> R.drawable.ic_folder_spam
        else -> R.drawable.ic_folder
    }

/**
 * Known paths get localized names; others lowercase the stored name and capitalize its first
 * character, so "PROJECTS" becomes "Projects".
 */
fun mailBoxDisplayName(resources: Resources, mailBox: MailBoxEntity): String =
    when (mailBox.path) {
        DefaultFolders.Inbox.path -> resources.getString(R.string.inbox)
        DefaultFolders.Drafts.path -> resources.getString(R.string.drafts)
        DefaultFolders.Archive.folderPath -> resources.getString(R.string.archive)
        DefaultFolders.Deleted.path -> resources.getString(R.string.deleted)
        DefaultFolders.Sent.path -> resources.getString(R.string.sent)
        DefaultFolders.Spam.path -> resources.getString(R.string.spam)
        else -> mailBox.name.lowercase(Locale.ROOT)
            .replaceFirstChar { it.titlecaseChar() }
    }

fun openUrl(context: Context, url: String) {
    try {
        val uri = if (url.startsWith("http://") || url.startsWith("https://"))
            url
        else
            "http://${url}"
        // The chooser appears every time; a missing browser or any other exception is logged and
        // swallowed, not thrown.
        context.startActivity(Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
                context.resources.getString(R.string.ChooseBrowser)
            )
        )
    } catch (e: ActivityNotFoundException) {
        Logger.e(e, "ActivityNotFound for webIntent!")
    } catch (e: Exception) {
        Logger.e(e, "Something strange happened with webIntent!")
    }

}
