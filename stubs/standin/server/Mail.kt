// Stand-in for the app's servers, the mail part: per-user folders and counters, delivery as RFC 822 (JavaMail)
// encrypted with OpenPGP (BouncyCastle) to the owner's stored public key, cursor paging, search, flags and moves.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPLiteralDataGenerator
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import javax.activation.DataHandler
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.internet.ContentType
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimePart
import javax.mail.util.ByteArrayDataSource

/**
 * A folder of one user. uidNext hands out the ids of messages stored or moved into it, starting at
 * 1; it only grows, so an id is not handed out twice within the folder. modifyIndex is bumped by
 * store and by the routes whenever the folder or its messages change.
 */
internal class Mailbox(val id: String, var path: String, val specialUse: String?, var hidden: Boolean = false, var retention: Long? = null) {
    var uidNext = 1
    var modifyIndex = 0
    val messages = mutableListOf<Msg>()
    /**
     * The last path segment: "Work/Projects" gives "Projects", and a top-level "Inbox" gives
     * "Inbox".
     */
    val name get() = path.substringAfterLast('/')

    /**
     * total and unseen are added only when counters is true; subscribed is always true.
     */
    fun json(counters: Boolean) = linkedMapOf<String, Any?>(
        "id" to id, "name" to name, "path" to path, "specialUse" to specialUse, "modifyIndex" to modifyIndex,
        "subscribed" to true, "hidden" to hidden, "retention" to retention,
    ).apply { if (counters) { put("total", messages.size); put("unseen", messages.count { !it.seen }) } }
}

internal data class Addr(val address: String, val name: String) {
    fun json() = mapOf("address" to address, "name" to name)
}

/**
 * A part that parseMeta found to be an attachment: size is in bytes, hash is the lowercase hex MD5
 * of the decoded content, and id is assigned in the order the parts are found.
 */
internal class Att(val id: String, val filename: String, val contentType: String, val size: Int, val hash: String,
                   val attachment: Boolean, val related: Boolean, val transferEncoding: String)

/** What the server indexes of a message when it arrives (the headers and, unless encrypted, the body). */
internal data class Meta(val from: Addr, val to: List<Addr>, val cc: List<Addr>, val subject: String, val date: Date,
                         val messageId: String, val references: List<String>, val text: String, val html: String,
                         val attachments: List<Att>, val contentType: String, val ctParams: Map<String, String>)

/**
 * uid and mailbox are vars because a move gives the message the target folder's next uid. seq is
 * taken from the user's counter and orders messages across all folders, for paging and search.
 */
internal class Msg(var uid: Int, var mailbox: String, val seq: Long, val meta: Meta, val raw: ByteArray, val encrypted: Boolean,
                   val bcc: List<Addr>, val envelopeFrom: String, val rcpt: List<String>) {
    /**
     * The time this object was created, which is when store kept the message.
     */
    val idate = Date()
    /**
     * Thread id: the first 24 hex digits of the SHA-1 of the first References entry, or of the
     * message's own Message-ID when it has none. submit gives a reply References that end with the
     * original's Message-ID, so a first message with no References and its replies hash the same
     * string and share one thread.
     */
    val thread: String = sha1(meta.references.firstOrNull() ?: meta.messageId).take(24)
    var seen = false
    var flagged = false
    var answered = false
    var forwarded = false
    var draft = false

    /**
     * size is the stored byte count, so for an encrypted message it is the size of the armored
     * text; deleted is always false; attachments only says whether there are any.
     */
    fun json() = linkedMapOf<String, Any?>(
        "id" to uid, "mailbox" to mailbox, "thread" to thread, "from" to meta.from.json(), "to" to meta.to.map { it.json() },
        "cc" to meta.cc.map { it.json() }, "bcc" to bcc.map { it.json() }, "subject" to meta.subject, "date" to iso(meta.date),
        "idate" to iso(idate), "size" to raw.size, "messageId" to meta.messageId, "references" to meta.references,
        "seen" to seen, "flagged" to flagged, "answered" to answered, "forwarded" to forwarded, "draft" to draft,
        "deleted" to false, "encrypted" to encrypted, "attachments" to meta.attachments.isNotEmpty(),
        "contentType" to mapOf("value" to meta.contentType, "params" to meta.ctParams),
    )
}

/**
 * One JavaMail session with no properties, shared by buildMime and parseMeta; it is used only to
 * create and read messages.
 */
private val session: Session = Session.getInstance(Properties())

/**
 * UTC, millisecond precision and a literal Z; a new formatter is built on each call.
 */
internal fun iso(d: Date): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

/**
 * Lowercase hex of the SHA-1 of the UTF-8 bytes, 40 characters.
 */
private fun sha1(s: String) = MessageDigest.getInstance("SHA-1").digest(s.toByteArray(UTF_8)).joinToString("") { "%02x".format(it) }

/**
 * Throws, putting the text under both message and error, next to a machine-readable code.
 */
private fun reject(status: Int, message: String, code: String): Nothing =
    throw HttpError(status, mapOf("message" to message, "error" to message, "code" to code))

/** users/{user}/... : folders, messages, submit and search. */
internal fun StandInServer.mailRoute(c: Call, u: User): Any? {
    // Finds a folder of this user by id, or fails with 404.
    fun box(id: String) = u.mailboxes.firstOrNull { it.id == id } ?: fail(404, "Mailbox not found")
    // The "message" field is an id list as parseIds reads it. Ids with no message in the folder
    // are dropped: with only uid 1 present, "1,9" gives just message 1. The request fails with 404
    // only when none match.
    fun msgs(b: Mailbox) = parseIds(c.body.str("message").orEmpty()).mapNotNull { id -> b.messages.firstOrNull { it.uid == id } }
        .ifEmpty { fail(404, "Message not found") }
    // seg[5] is the message id; a non-numeric one becomes null, matches no uid and gives 404.
    fun msg(b: Mailbox) = b.messages.firstOrNull { it.uid == c.seg[5].toIntOrNull() } ?: fail(404, "Message not found")
    return when {
        c.at("GET", "users", "*", "mailboxes") ->
            mapOf("success" to true, "results" to u.mailboxes.map { it.json(c.query["counters"] == "true") })
        c.at("POST", "users", "*", "mailboxes") -> {
            val path = c.body.str("path")?.trim()?.trim('/').orEmpty()
            if (path.isEmpty()) fail(400, "path is required")
            if (u.mailboxes.any { it.path.equals(path, ignoreCase = true) }) return clash()
            // The path is trimmed of spaces and then of slashes, so " /A/B/ " becomes "A/B". The
            // name clash check ignores case. retention is kept only when it is a JSON primitive
            // above zero; zero, a negative number or no value leaves it null.
            val b = Mailbox(newId(), path, null, c.body.bool("hidden") ?: false, c.body.get("retention")?.takeIf { it.isJsonPrimitive }?.asLong?.takeIf { it > 0 })
            u.mailboxes += b
            mapOf("success" to true, "id" to b.id)
        }
        c.at("PUT", "users", "*", "mailboxes", "*") -> {
            val b = box(c.seg[3])
            val path = c.body.str("path")?.trim()?.trim('/').orEmpty()
            if (path.isEmpty()) fail(400, "path is required")
            // The path check comes first, so an empty path gives "path is required" even for a
            // special folder.
            if (b.specialUse != null) fail(400, "Special use mailboxes can not be renamed")
            if (u.mailboxes.any { it !== b && it.path.equals(path, ignoreCase = true) }) return clash()
            val old = b.path
            // Subfolders are moved along before the folder itself, by swapping the old prefix.
            // Renaming "A" to "B" turns "A/x" into "B/x". "AB" is left alone, because only paths
            // starting with "A/" match.
            u.mailboxes.filter { it.path.startsWith("$old/") }.forEach { it.path = path + it.path.removePrefix(old); it.modifyIndex++ }
            b.path = path
            b.modifyIndex++
            OK
        }
        c.at("DELETE", "users", "*", "mailboxes", "*") -> {
            val b = box(c.seg[3])
            if (b.specialUse != null) fail(400, "Special use mailboxes can not be deleted")
            // Only this folder and its messages are removed; folders whose paths lie under it stay
            // in the list.
            u.mailboxes.remove(b)
            OK
        }
        // Newest first by the user-wide seq, then paged.
        c.at("GET", "users", "*", "mailboxes", "*", "messages") -> box(c.seg[3]).let { b ->
            page(b.messages.sortedByDescending { it.seq }, c.query, b.specialUse)
        }
        c.at("PUT", "users", "*", "mailboxes", "*", "messages") -> {
            val b = box(c.seg[3])
            val found = msgs(b)
            val moveTo = c.body.str("moveTo").orEmpty()
            // With moveTo the flags in the body are ignored. Otherwise seen and flagged are
            // changed only when present; the folder's modifyIndex is bumped even when neither is
            // given.
            if (moveTo.isNotEmpty()) {
                // The target is found before anything moves, so an unknown target fails with 404
                // and leaves every message where it was.
                val target = box(moveTo)
                val ids = found.map { m ->
                    val old = m.uid
                    // Each moved message gets the target's next uid, and the reply pairs old and
                    // new ids, e.g. [[3, 12], [4, 13]]. When the target is the same folder nothing
                    // moves, each pair repeats its id, and both bumps below still hit that one
                    // folder.
                    if (target !== b) {
                        b.messages.remove(m); m.uid = target.uidNext++; m.mailbox = target.id; target.messages += m
                    }
                    listOf(old, m.uid)
                }
                b.modifyIndex++; target.modifyIndex++
                mapOf("success" to true, "mailbox" to target.id, "id" to ids)
            } else {
                c.body.bool("seen")?.let { s -> found.forEach { it.seen = s } }
                c.body.bool("flagged")?.let { f -> found.forEach { it.flagged = f } }
                b.modifyIndex++
                mapOf("success" to true, "updated" to found.size)
            }
        }
        c.at("GET", "users", "*", "mailboxes", "*", "messages", "*") -> msg(box(c.seg[3])).let { m ->
            m.json().apply {
                // html is sent as a list: empty when the message has no HTML part, otherwise one
                // string. For an encrypted message both text and html are empty, because store
                // blanks them.
                put("success", true); put("user", u.id); put("text", m.meta.text); put("html", listOf(m.meta.html).filter { it.isNotEmpty() })
                put("envelope", mapOf("from" to m.envelopeFrom, "rcpt" to m.rcpt.map { mapOf("value" to it, "formatted" to it) }))
                // sizeKb rounds up: 1 byte gives 1, 1024 gives 1 and 1025 gives 2.
                put("attachments", m.meta.attachments.map {
                    mapOf("id" to it.id, "filename" to it.filename, "contentType" to it.contentType, "disposition" to it.attachment,
                        "transferEncoding" to it.transferEncoding, "related" to it.related, "size" to it.size,
                        "sizeKb" to (it.size + 1023) / 1024, "hash" to it.hash)
                })
            }
        }
        c.at("GET", "users", "*", "mailboxes", "*", "messages", "*", "message.eml") -> msg(box(c.seg[3])).let {
            // An encrypted message is stored as ASCII-armored OpenPGP text, so it is served as
            // plain text rather than as a mail message.
            Raw(it.raw, if (it.encrypted) "text/plain; charset=utf-8" else "message/rfc822")
        }
        // msg(b) runs first, so an unknown id gives 404 before anything is removed.
        c.at("DELETE", "users", "*", "mailboxes", "*", "messages", "*") -> box(c.seg[3]).let { b ->
            b.messages.remove(msg(b)); b.modifyIndex++; OK
        }
        c.at("POST", "users", "*", "submit") -> submit(c, u)
        c.at("GET", "users", "*", "search") -> {
            // With no mailbox, or an empty one, all folders of the user are searched, and
            // specialUse is null in the reply.
            val b = c.query["mailbox"]?.takeIf { it.isNotEmpty() }?.let { box(it) }
            // Words are lowercased and split on whitespace. Each word must occur as a substring
            // somewhere in the subject, text, HTML or a from, to or cc address or name. An empty
            // query keeps every message. Encrypted messages have empty text and HTML, so only
            // their headers can match.
            val words = c.query["query"].orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            // Only "true" or "false" filters on the flag; any other value is ignored.
            val flagged = c.query["flagged"]?.toBooleanStrictOrNull()
            val found = (b?.let { listOf(it) } ?: u.mailboxes).flatMap { it.messages }.filter { m ->
                val hay = with(m.meta) {
                    listOf(subject, from.address, from.name, text, html).plus((to + cc).flatMap { listOf(it.address, it.name) })
                        .joinToString("\n").lowercase()
                }
                (flagged == null || m.flagged == flagged) && words.all { it in hay }
            }
            page(found.sortedByDescending { it.seq }, c.query, b?.specialUse)
        }
        else -> fail(404, "Not found: ${c.method} /${c.seg.joinToString("/")}")
    }
}

/** A clash is answered with 200 and success false: the app reads the error text from the body. */
private fun clash() = mapOf("success" to false, "error" to "This mailbox name already exists.", "code" to "ALREADYEXISTS")

/** "1,2,5:7" -> 1, 2, 5, 6, 7 */
private fun parseIds(list: String): List<Int> = list.split(',').map { it.trim() }.filter { it.isNotEmpty() }.flatMap { part ->
    val a = part.substringBefore(':').toIntOrNull() ?: fail(400, "Invalid message id $part")
    // With no colon the whole part is used for both ends, so "5" gives 5..5. Reversed ends are put
    // in order, so "7:5" gives 5, 6 and 7.
    val b = part.substringAfter(':', part).toIntOrNull() ?: fail(400, "Invalid message id $part")
    (minOf(a, b)..maxOf(a, b)).toList()
}

/** One page of [all] (newest first); the cursors are Base64 of the boundary message, false at either end. */
private fun page(all: List<Msg>, q: Map<String, String>, specialUse: String?): Map<String, Any?> {
    // limit defaults to 20 and is kept within 1 to 250; page is at least 1.
    val limit = q["limit"]?.toIntOrNull()?.coerceIn(1, 250) ?: 20
    val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    // A cursor is Base64 of "kind:seq". Bad Base64, the other kind or a seq that is not a number
    // all end in the catch, the wrong kind through the !! on null, and give 400.
    fun cursor(value: String, kind: String): Long = try {
        String(Base64.getDecoder().decode(value), UTF_8).takeIf { it.startsWith("$kind:") }!!.substringAfter(':').toLong()
    } catch (e: Exception) {
        fail(400, "Invalid cursor")
    }
    val next = q["next"].orEmpty()
    val previous = q["previous"].orEmpty()
    // all is newest first. next keeps the first limit messages older than the cursor; previous
    // keeps the last limit messages newer than it, which are the ones just above the boundary.
    // next wins when both are given, and page only counts without a cursor. With seqs 10 down to
    // 1, limit 3 and page 1 the result is 10, 9 and 8, with next cursor "next:8". That cursor
    // gives 7, 6 and 5, and their "previous:7" gives 10, 9 and 8 again.
    val items = when {
        next.isNotEmpty() -> cursor(next, "next").let { s -> all.filter { it.seq < s }.take(limit) }
        previous.isNotEmpty() -> cursor(previous, "previous").let { s -> all.filter { it.seq > s }.takeLast(limit) }
        else -> all.drop((page - 1) * limit).take(limit)
    }
    val enc = Base64.getEncoder()
    // A cursor is false when no message lies beyond the page's first or last item, and both are
    // false for an empty page; page is echoed even when a cursor chose the items.
    return linkedMapOf(
        "success" to true, "total" to all.size, "page" to page, "specialUse" to specialUse,
        "previousCursor" to (items.firstOrNull()?.takeIf { f -> all.any { it.seq > f.seq } }
            ?.let { enc.encodeToString("previous:${it.seq}".toByteArray(UTF_8)) } ?: false),
        "nextCursor" to (items.lastOrNull()?.takeIf { l -> all.any { it.seq < l.seq } }
            ?.let { enc.encodeToString("next:${it.seq}".toByteArray(UTF_8)) } ?: false),
        "results" to items.map { it.json() },
    )
}

/**
 * Non-object entries and entries with a blank address are dropped; a missing name becomes empty.
 */
private fun contacts(a: JsonArray) = a.filter { it.isJsonObject }.map { it.asJsonObject }
    .mapNotNull { o -> o.str("address")?.trim()?.takeIf { it.isNotEmpty() }?.let { Addr(it, o.str("name").orEmpty()) } }

private fun StandInServer.submit(c: Call, u: User): Any {
    // The limit is on the raw request body, checked before anything is parsed.
    if (c.raw.size > MAX_SUBMIT_BYTES) throw HttpError(413, "Payload Too Large")
    val b = c.body
    // The referenced message must belong to the sender: a missing mailbox or id gives 404
    // MessageNotFound.
    val ref = b.obj("reference")?.let { r ->
        val box = u.mailboxes.firstOrNull { it.id == r.str("mailbox") }
        box?.messages?.firstOrNull { it.uid == r.get("id")?.asInt } ?: reject(404, "Referenced message was not found", "MessageNotFound")
    }
    val own = b.obj("from")?.str("address")?.trim()?.lowercase()
    // A requested from address is kept only when it resolves to this same user; otherwise the
    // account's email is used. The display name is taken as given.
    val from = Addr(if (own != null && resolve(own) === u) own else u.email, b.obj("from")?.str("name").orEmpty())
    var to = contacts(b.arr("to"))
    var cc = contacts(b.arr("cc"))
    val bcc = contacts(b.arr("bcc"))
    val html = b.str("html").orEmpty()
    val text = b.str("text").orEmpty()
    val raw = b.str("raw").orEmpty()
    val attachments = b.arr("attachments").filter { it.isJsonObject }.map { it.asJsonObject }
    // raw is used only when no html, text or attachments are given. The MIME decoder accepts line
    // breaks in the Base64. When the body names neither to nor cc, they are taken from the raw
    // headers; bcc only ever comes from the body.
    val bytes = if (raw.isNotBlank() && html.isBlank() && text.isBlank() && attachments.isEmpty()) {
        try { Base64.getMimeDecoder().decode(raw) } catch (e: IllegalArgumentException) { reject(400, "raw is not Base64", "InputValidationError") }
            .also { r -> parseMeta(r).let { m -> if (to.isEmpty() && cc.isEmpty()) { to = m.to; cc = m.cc } } }
    } else null
    // Lowercased and deduplicated over to, cc and bcc together, so an address given twice gets one
    // delivery.
    val recipients = (to + cc + bcc).map { it.address.lowercase() }.distinct()
    if (recipients.isEmpty()) reject(400, "No recipients were defined", "NoRecipients")
    val targets = recipients.map { it to resolve(it) }
    targets.firstOrNull { (a, t) -> t == null && ('@' !in a || a.endsWith("@$DOMAIN")) }
        ?.let { reject(400, "Recipient ${it.first} was not found", "RecipientNotFound") }

    // References of the reply: those of the referenced message followed by its Message-ID, which
    // is also the In-Reply-To. A raw message keeps its own headers, because buildMime is then
    // skipped.
    val references = ref?.let { it.meta.references + it.meta.messageId }.orEmpty()
    val message = bytes ?: buildMime(from, to, cc, b.str("subject").orEmpty(), text, html, attachments, ref?.meta?.messageId, references)
    // Meta is read back from the final bytes, so the stored copies index exactly what was built or
    // uploaded.
    val meta = parseMeta(message)
    val isDraft = b.bool("isDraft") == true
    // Drafts and uploadOnly skip delivery; then only the sender's copy is stored.
    if (!isDraft && b.bool("uploadOnly") != true) {
        // One Inbox copy per local user, with only that user's addresses as rcpt. The bcc list is
        // passed empty, so recipients do not see it.
        targets.filter { it.second != null }.groupBy({ it.second!! }, { it.first }).forEach { (user, rcpt) ->
            store(user, user.special("\\Inbox"), message, meta, emptyList(), from.address, rcpt)
        }
        // Addresses on no local user are only recorded in outbound as address and subject pairs.
        targets.filter { it.second == null }.forEach { outbound += it.first to meta.subject }
    }
    // A mailbox id that matches no folder of the sender falls back to Drafts or Sent without an
    // error.
    val box = b.str("mailbox")?.let { id -> u.mailboxes.firstOrNull { it.id == id } } ?: u.special(if (isDraft) "\\Drafts" else "\\Sent")
    // The sender's copy alone keeps bcc and the full recipient list; it is marked seen, and draft
    // follows isDraft.
    val copy = store(u, box, message, meta, bcc, from.address, recipients).apply { seen = true; draft = isDraft }
    // Unless the message is a draft, the referenced message is marked forwarded when action is
    // "forward" and answered for any other action, uploadOnly included.
    if (ref != null && !isDraft) {
        if (b.obj("reference")?.str("action") == "forward") ref.forwarded = true else ref.answered = true
    }
    // queueId reports the copy's thread id.
    return mapOf("success" to true, "message" to mapOf("id" to copy.uid, "mailbox" to copy.mailbox, "queueId" to copy.thread))
}

/** Stores [bytes] in [box], encrypted to the owner's public key when one is stored and encryption is on. */
internal fun store(u: User, box: Mailbox, bytes: ByteArray, meta: Meta, bcc: List<Addr>, envelopeFrom: String, rcpt: List<String>): Msg {
    // Encrypts only when the user has encryption on and the stored public key yields an encryption
    // key; a key that cannot be read gives null, and the message is stored in plain form.
    val key = if (u.encryptMessages) u.publicKey?.let(::encryptionKey) else null
    // The encrypted copy keeps the header meta but blanks text and html, so the body is neither
    // shown nor searched; raw holds the armored text. seq is bumped per user, so it orders
    // messages across all of that user's folders.
    val m = if (key == null) Msg(box.uidNext++, box.id, ++u.seq, meta, bytes, false, bcc, envelopeFrom, rcpt)
    else Msg(box.uidNext++, box.id, ++u.seq, meta.copy(text = "", html = ""), encrypt(bytes, key), true, bcc, envelopeFrom, rcpt)
    box.messages += m
    box.modifyIndex++
    return m
}

/** The welcome messages of a new account. */
internal fun welcome(u: User) {
    // Both messages come from this team address, have an HTML body only and go to the user's
    // Inbox.
    val team = Addr("welcome@$DOMAIN", "Mail Team")
    listOf(
        "Welcome to your encrypted mailbox" to "<p>Your mailbox <b>${u.email}</b> is ready. Messages to it are encrypted with your own key.</p>",
        "Keep your recovery phrase safe" to "<p>Back up your wallet's recovery phrase: it is the only way to restore your account.</p>",
    ).forEach { (subject, html) ->
        val bytes = buildMime(team, listOf(Addr(u.email, "")), emptyList(), subject, "", html, emptyList(), null, emptyList())
        store(u, u.special("\\Inbox"), bytes, parseMeta(bytes), emptyList(), team.address, listOf(u.email))
    }
}

internal fun buildMime(from: Addr, to: List<Addr>, cc: List<Addr>, subject: String, text: String, html: String,
                       attachments: List<JsonObject>, inReplyTo: String?, references: List<String>): ByteArray {
    // An empty name gives an address with no display name.
    fun address(a: Addr) = InternetAddress(a.address, a.name.ifEmpty { null }, "UTF-8")
    // A blank html gives a plain text body, empty if text is blank too. A blank text with some
    // html gives HTML only. When both are given they form multipart/alternative, text first.
    fun fill(p: MimePart) = when {
        html.isBlank() -> p.setText(text, "UTF-8")
        text.isBlank() -> p.setContent(html, "text/html; charset=UTF-8")
        else -> p.setContent(MimeMultipart("alternative",
            MimeBodyPart().apply { setText(text, "UTF-8") },
            MimeBodyPart().apply { setContent(html, "text/html; charset=UTF-8") }))
    }
    val msg = MimeMessage(session)
    msg.setFrom(address(from))
    // An empty list sets no header at all.
    if (to.isNotEmpty()) msg.setRecipients(Message.RecipientType.TO, to.map(::address).toTypedArray())
    if (cc.isNotEmpty()) msg.setRecipients(Message.RecipientType.CC, cc.map(::address).toTypedArray())
    msg.setSubject(subject, "UTF-8")
    msg.sentDate = Date()
    inReplyTo?.let { msg.setHeader("In-Reply-To", it) }
    if (references.isNotEmpty()) msg.setHeader("References", references.joinToString(" "))
    // With attachments the body becomes the first part of a multipart/mixed, followed by one part
    // per attachment.
    if (attachments.isEmpty()) fill(msg) else {
        val parts = attachments.map { a ->
            val content = try { Base64.getMimeDecoder().decode(a.str("content").orEmpty()) }
            catch (e: IllegalArgumentException) { reject(400, "Attachment content is not Base64", "InputValidationError") }
            MimeBodyPart().apply {
                dataHandler = DataHandler(ByteArrayDataSource(content, a.str("contentType") ?: "application/octet-stream"))
                fileName = a.str("filename") ?: "attachment"
                // Inline only when contentDisposition is exactly "inline", compared with case;
                // anything else, or none, is an attachment.
                disposition = if (a.str("contentDisposition") == Part.INLINE) Part.INLINE else Part.ATTACHMENT
                // A cid is wrapped in angle brackets, as Content-ID requires.
                a.str("cid")?.let { setContentID("<$it>") }
            }
        }
        msg.setContent(MimeMultipart("mixed", MimeBodyPart().also(::fill), *parts.toTypedArray()))
    }
    // saveChanges assigns a Message-ID of its own, so ours is set after it. The message is then
    // already saved, so writeTo keeps our id.
    msg.saveChanges()
    msg.setHeader("Message-ID", "<${UUID.randomUUID()}@$DOMAIN>")
    return ByteArrayOutputStream().also(msg::writeTo).toByteArray()
}

internal fun parseMeta(bytes: ByteArray): Meta {
    val m = MimeMessage(session, ByteArrayInputStream(bytes))
    var text: String? = null
    var html: String? = null
    val atts = mutableListOf<Att>()
    // Walks the parts depth first. The attachment test comes before the text tests, so a
    // text/plain part with a filename counts as an attachment. Only the first plain and first HTML
    // bodies are kept.
    fun walk(p: Part) {
        when {
            p.isMimeType("multipart/*") -> (p.content as Multipart).let { mp -> for (i in 0 until mp.count) walk(mp.getBodyPart(i)) }
            Part.ATTACHMENT.equals(p.disposition, true) || p.fileName != null -> {
                val data = p.inputStream.readBytes()
                // Ids follow the order found, "ATT00001" first. attachment is true unless the
                // disposition is inline; related is true when the part has a Content-ID; the
                // encoding defaults to "7bit".
                atts += Att("ATT%05d".format(atts.size + 1), p.fileName ?: "attachment", ContentType(p.contentType).baseType.lowercase(),
                    data.size, MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) },
                    !Part.INLINE.equals(p.disposition, true), (p as? MimePart)?.contentID != null,
                    (p as? MimePart)?.encoding ?: "7bit")
            }
            p.isMimeType("text/plain") && text == null -> text = p.content.toString()
            p.isMimeType("text/html") && html == null -> html = p.content.toString()
        }
    }
    walk(m)
    // A missing header gives an empty list; only Internet addresses are kept.
    fun list(type: Message.RecipientType) = m.getRecipients(type).orEmpty().filterIsInstance<InternetAddress>().map { Addr(it.address, it.personal.orEmpty()) }
    val ct = ContentType(m.contentType)
    // Defaults for a missing header: an empty From, the current time as date and a new random
    // Message-ID on DOMAIN. ctParams keeps only boundary and protocol.
    return Meta(
        from = m.from?.filterIsInstance<InternetAddress>()?.firstOrNull()?.let { Addr(it.address, it.personal.orEmpty()) } ?: Addr("", ""),
        to = list(Message.RecipientType.TO), cc = list(Message.RecipientType.CC), subject = m.subject.orEmpty(),
        date = m.sentDate ?: Date(), messageId = m.messageID ?: "<${UUID.randomUUID()}@$DOMAIN>",
        references = m.getHeader("References", " ").orEmpty().split(Regex("\\s+")).filter { it.isNotEmpty() },
        text = text.orEmpty(), html = html.orEmpty(), attachments = atts, contentType = ct.baseType.lowercase(),
        ctParams = listOf("boundary", "protocol").mapNotNull { k -> ct.getParameter(k)?.let { k to it } }.toMap(),
    )
}

/** The encryption key of an ASCII-armored public key (ring), or null when it holds none. */
internal fun encryptionKey(armored: String): PGPPublicKey? = try {
    // getDecoderStream reads armored or binary input. The first key able to encrypt in any ring is
    // taken, and any failure to read gives null.
    PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(ByteArrayInputStream(armored.toByteArray(UTF_8))), BcKeyFingerprintCalculator())
        .keyRings.asSequence().flatMap { it.publicKeys.asSequence() }.firstOrNull { it.isEncryptionKey }
} catch (e: Exception) {
    null
}

/** [data] as an ASCII-armored OpenPGP message for [key] (AES-256 with integrity protection). */
internal fun encrypt(data: ByteArray, key: PGPPublicKey): ByteArray {
    val out = ByteArrayOutputStream()
    // The nested use blocks close the literal data, then the encrypted stream, then the armor, so
    // each trailer is written before the bytes are taken.
    ArmoredOutputStream(out).use { armor ->
        val gen = PGPEncryptedDataGenerator(BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256)
            .setWithIntegrityPacket(true).setSecureRandom(SecureRandom()))
        gen.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(key))
        // The buffer makes the generator write partial-length packets of up to 4096 bytes.
        gen.open(armor, ByteArray(1 shl 12)).use { enc ->
            PGPLiteralDataGenerator().open(enc, PGPLiteralData.BINARY, "message.eml", data.size.toLong(), Date()).use { it.write(data) }
        }
    }
    return out.toByteArray()
}

/**
 * 10 MiB: 10 × 1024 × 1024 = 10,485,760 bytes.
 */
private const val MAX_SUBMIT_BYTES = 10 * 1024 * 1024
