// Stand-in for the app's servers (api, srv, oryz, web and ads hosts of BACKEND.md): one small in-memory
// HTTP server on the JDK's HttpServer that answers every path of the five base URLs and keeps its state per user.
package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A refusal: [body] is sent as JSON, or as plain text when it is a String. */
internal class HttpError(val status: Int, val body: Any) : RuntimeException()

/** A non-JSON answer (message.eml). */
internal class Raw(val bytes: ByteArray, val type: String)

internal fun fail(status: Int, error: String): Nothing =
    throw HttpError(status, mapOf("success" to false, "error" to error))

internal val OK = mapOf("success" to true)
private val random = SecureRandom()
internal fun newId(): String = ByteArray(12).also(random::nextBytes).joinToString("") { "%02x".format(it) }

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

/** One request: method, decoded path segments, query, body and the bearer of the session header. */
internal class Call(val method: String, val seg: List<String>, val query: Map<String, String>, val raw: ByteArray, val token: String?) {
    val body: JsonObject by lazy {
        if (raw.isEmpty()) JsonObject() else try {
            JsonParser.parseString(String(raw, UTF_8)).asJsonObject
        } catch (e: Exception) {
            fail(400, "Invalid JSON body")
        }
    }

    fun at(m: String, vararg pattern: String) =
        method == m && seg.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == seg[it] }
}

private class Session(val userId: String, val expires: Long)
private class Names(val ens: List<String>, val unstoppable: List<String>, val freeName: String?) {
    val all get() = ens + unstoppable + listOfNotNull(freeName)
}

internal class User(val id: String, val address: String) {
    val email get() = "$address@$DOMAIN"
    val onboardingId = newId()
    var disabled = false
    var signIns = 0
    var isMpc = false
    var walletProvider: String? = null
    var nativeDevice = true
    var afid: String? = null
    var lastLogin: String? = null
    var secondaryEmail: String? = null
    var secondaryConfirmed = false
    var onboardingComplete = false
    var donePrivateKeyBackup = false
    var hasTransactions = false
    var encryptMessages = true
    var viralLinkEnabled = true
    var receiveUnreadEmails = true
    val rewardData = JsonObject()
    var web2Config: String? = null
    var web3Config: String? = null
    var selectedAlias: String? = null
    var publicKey: String? = null
    val tmpKeys = mutableListOf<String>()
    val subscriptions = LinkedHashMap<String, JsonObject>()
    var utmTags: JsonObject? = null
    var rewards = intArrayOf(0, 0, 0) // amount, reserved, claimable
    var seq = 0L
    val mailboxes = mutableListOf(
        Mailbox(newId(), "INBOX", "\\Inbox"),
        Mailbox(newId(), "Drafts", "\\Drafts"),
        Mailbox(newId(), "Sent", "\\Sent"),
        Mailbox(newId(), "Trash", "\\Trash"),
        Mailbox(newId(), "Junk", "\\Junk"),
    )

    fun special(use: String) = mailboxes.first { it.specialUse == use }
}

/** What a test can see of a stored message. */
data class StoredMail(
    val folder: String, val id: Int, val subject: String, val from: String, val to: List<String>,
    val seen: Boolean, val flagged: Boolean, val encrypted: Boolean, val eml: String,
)

data class Conversion(val pixelId: String, val body: String)

const val DOMAIN = "mail.example"

class StandInServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    internal val lock = Any()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val secret = ByteArray(32).also(random::nextBytes)
    internal val users = LinkedHashMap<String, User>() // by lowercase 0x address
    private val sessions = HashMap<String, Session>()
    private val mpcAccounts = mutableListOf<JsonObject>()
    private val names = HashMap<String, Names>()
    private val attributions = HashMap<String, JsonObject>()
    private val conversionLog = mutableListOf<Conversion>()
    private val verifyQueue = mutableListOf<String>()
    internal val outbound = mutableListOf<Pair<String, String>>() // external recipient, subject

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    // ---- what tests (and the README's start command) use ----

    /** Names that ens/, unstoppableDomain/ and freeName/ answer for [address]; mail to them reaches its user. */
    fun registerNames(address: String, ens: List<String> = emptyList(), unstoppable: List<String> = emptyList(), freeName: String? = null) =
        synchronized(lock) { names[normalize(address)] = Names(ens.map { it.lowercase() }, unstoppable.map { it.lowercase() }, freeName?.lowercase()) }

    /** The attribution fingerprint/get answers for a device with this timezone and platform. */
    fun registerAttribution(timezone: String, platform: String, afid: String?, utmSource: String? = null, utmMedium: String? = null, utmCampaign: String? = null, utmContent: String? = null) =
        synchronized(lock) {
            attributions["$timezone|$platform"] = JsonObject().apply {
                addProperty("afid", afid); addProperty("utm_source", utmSource); addProperty("utm_medium", utmMedium)
                addProperty("utm_campaign", utmCampaign); addProperty("utm_content", utmContent)
            }
        }

    /** The user clicked the link of the confirmation mail sent to the secondary address. */
    fun confirmSecondaryEmail(address: String) = synchronized(lock) { userOf(address).secondaryConfirmed = true }

    /** The verification (transactions found on chain) of an address in the verify queue. */
    fun markVerified(address: String) = synchronized(lock) { userOf(address).hasTransactions = true }

    fun setRewards(address: String, amount: Int, reserved: Int = 0, claimable: Int = 0) =
        synchronized(lock) { userOf(address).rewards = intArrayOf(amount, reserved, claimable) }

    fun subscriptions(address: String): List<String> = synchronized(lock) { userOf(address).subscriptions.keys.toList() }
    fun conversions(): List<Conversion> = synchronized(lock) { conversionLog.toList() }
    fun verifyQueue(): List<String> = synchronized(lock) { verifyQueue.toList() }
    fun publicKey(address: String): String? = synchronized(lock) { userOf(address).publicKey }
    fun isDisabled(address: String): Boolean = synchronized(lock) { userOf(address).disabled }
    fun sessionOpen(token: String): Boolean = synchronized(lock) { sessions.containsKey(token) }
    fun utmTags(address: String): String? = synchronized(lock) { userOf(address).utmTags?.toString() }
    fun externalMail(): List<Pair<String, String>> = synchronized(lock) { outbound.toList() }
    fun folders(address: String): List<String> = synchronized(lock) { userOf(address).mailboxes.map { it.path } }

    /** A user's messages, newest first, in one folder (by path) or in all of them. */
    fun messages(address: String, folder: String? = null): List<StoredMail> = synchronized(lock) {
        val u = userOf(address)
        u.mailboxes.filter { folder == null || it.path == folder }.flatMap { box -> box.messages.map { box to it } }
            .sortedByDescending { it.second.seq }.map { (box, m) ->
                StoredMail(box.path, m.uid, m.meta.subject, m.meta.from.address, m.meta.to.map { it.address },
                    m.seen, m.flagged, m.encrypted, String(m.raw, UTF_8))
            }
    }

    private fun userOf(address: String) = users[normalize(address)] ?: throw IllegalArgumentException("No user $address")

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val reply: Any? = try {
            val path = ex.requestURI.path.split('/').filter { it.isNotEmpty() }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8)
            }
            val raw = ex.requestBody.readBytes()
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val call = Call(ex.requestMethod.uppercase(), path, query, raw, token)
            synchronized(lock) { route(call) }
        } catch (e: HttpError) {
            e
        } catch (e: Throwable) {
            HttpError(500, mapOf("success" to false, "error" to e.toString()))
        }
        val (status, bytes, type) = when (reply) {
            is HttpError -> if (reply.body is String) Triple(reply.status, reply.body.toByteArray(UTF_8), "text/plain; charset=utf-8")
                else Triple(reply.status, gson.toJson(reply.body).toByteArray(UTF_8), "application/json; charset=utf-8")
            is Raw -> Triple(200, reply.bytes, reply.type)
            else -> Triple(200, gson.toJson(reply ?: OK).toByteArray(UTF_8), "application/json; charset=utf-8")
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(c: Call): Any? = when {
        c.at("POST", "nonce") -> nonce(c)
        c.at("POST", "authenticate") -> authenticate(c)
        c.at("POST", "mpc", "web2") -> mpcCreate(c.body)
        c.at("POST", "mpc", "web2", "exist") -> mpcExist(c.body)
        c.at("POST", "mpc", "web2", "existing") -> mpcExisting(c.body)
        c.at("GET", "fingerprint", "get") -> mapOf(
            "value" to attributions["${c.query["timezone"]}|${c.query["platform"]}"],
            "query" to "timezone=${c.query["timezone"]}&platform=${c.query["platform"]}",
        )
        c.at("POST", "api", "users", "email", "validate") -> mapOf("status" to validEmail(c.body.str("email")))
        c.at("POST", "12", "measurement", "conversions", "*") -> {
            conversionLog += Conversion(c.seg[3], c.body.toString())
            mapOf("data" to mapOf("conversions_processed" to c.body.arr("conversions").size()), "request" to mapOf("params" to mapOf("pixel_id" to c.seg[3])))
        }
        c.at("GET", "ens", "*") -> names[normalize(c.seg[1])]?.ens.orEmpty()
        c.at("GET", "unstoppableDomain", "*") -> names[normalize(c.seg[1])]?.unstoppable.orEmpty()
        c.at("GET", "freeName", "*") -> mapOf("fullname" to names[normalize(c.seg[1])]?.freeName)
        c.at("GET", "alias", "*") -> users[normalize(c.seg[1])]
            ?.let { u -> u.selectedAlias?.let { mapOf("user" to u.id, "address" to "$it@$DOMAIN") } } ?: emptyMap<String, Any>()
        else -> userRoute(c, session(c))
    }

    private fun userRoute(c: Call, u: User): Any? = when {
        c.at("POST", "users", "send-default-messages") -> {
            c.body.arr("users").mapNotNull { users[normalize(it.asString)] }.filter { !it.disabled }.forEach { welcome(it) }
            OK
        }
        c.at("GET", "users", "onboarding") -> onboarding(u)
        c.at("POST", "users", "onboarding") -> {
            u.onboardingComplete = true
            c.body.str("email")?.let { if (it != u.secondaryEmail) { u.secondaryEmail = it; u.secondaryConfirmed = false } }
            OK
        }
        c.at("GET", "users", "tmp-keys") -> mapOf("success" to true, "tmpKeys" to u.tmpKeys)
        c.at("PUT", "users", "update-public-key") -> {
            val key = c.body.str("pubKey").orEmpty()
            if (encryptionKey(key) == null) fail(400, "Invalid public key")
            u.publicKey = key
            OK
        }
        c.at("POST", "users", "add-user-to-verify-queue") -> { verifyQueue += normalize(c.body.str("address") ?: u.address); OK }
        c.at("GET", "users", "*") -> own(c, u, 1).let {
            mapOf("success" to true, "hasTransactions" to u.hasTransactions, "smsValidated" to false, "isMPC" to u.isMpc,
                "donePrivateKeyBackup" to u.donePrivateKeyBackup, "secondaryEmail" to u.secondaryEmail)
        }
        c.at("PUT", "users", "*") -> own(c, u, 1).let {
            if (c.body.bool("delete") == true) {
                u.disabled = true
                // the app logs out right after deleting: this session stays for that call only
                sessions.entries.removeIf { it.value.userId == u.id && it.key != c.token }
            } else u.donePrivateKeyBackup = c.body.bool("donePrivateKeyBackup") ?: true
            OK
        }
        c.at("PUT", "users", "*", "logout") -> own(c, u, 1).let { sessions.remove(c.token); OK }
        c.at("GET", "users", "*", "settings") -> own(c, u, 1).let {
            mapOf("success" to true, "encryptMessages" to u.encryptMessages, "viralLinkEnabled" to u.viralLinkEnabled,
                "receive_unread_emails" to u.receiveUnreadEmails)
        }
        c.at("POST", "users", "*", "settings") -> own(c, u, 1).let {
            c.body.bool("encryptMessages")?.let { u.encryptMessages = it }
            c.body.bool("viralLinkEnabled")?.let { u.viralLinkEnabled = it }
            c.body.bool("receive_unread_emails")?.let { u.receiveUnreadEmails = it }
            OK
        }
        c.at("POST", "users", "*", "store-utm-tags") -> own(c, u, 1).let { u.utmTags = c.body.obj("utmTags"); OK }
        c.seg.size >= 3 && c.seg[0] == "users" -> own(c, u, 1).let { mailRoute(c, u) }
        c.at("PUT", "last-login") -> { u.lastLogin = iso(java.util.Date()); OK }
        c.at("POST", "notification", "subscribe") -> {
            c.body.str("expiredDeviceId")?.let { u.subscriptions.remove(it) }
            val device = c.body.str("deviceId") ?: fail(400, "deviceId is required")
            u.subscriptions[device] = c.body
            OK
        }
        c.at("DELETE", "notification", "subscribe") -> { c.body.str("deviceId")?.let { u.subscriptions.remove(it) }; OK }
        c.at("POST", "save-reward-data") -> {
            for (k in listOf("language", "location", "interests", "rewards", "frequency", "gender", "birthday")) c.body.get(k)?.let { u.rewardData.add(k, it) }
            OK
        }
        c.at("PUT", "paywall", "configuration-paywall") -> {
            val p = c.body.obj("paywall") ?: fail(400, "paywall is required")
            when (p.str("typeWeb")?.uppercase()) {
                "WEB2" -> u.web2Config = p.str("configurationPaywall")
                "WEB3" -> u.web3Config = p.str("configurationPaywall")
                else -> fail(400, "typeWeb must be WEB2 or WEB3")
            }
            OK
        }
        c.at("GET", "paywall", "configuration-paywall") ->
            mapOf("username" to u.address, "config_web2" to u.web2Config, "config_web3" to u.web3Config)
        c.at("PUT", "alias") -> {
            val alias = c.body.str("alias")?.lowercase()?.removeSuffix("@$DOMAIN")
            if (alias == null || alias !in names[u.address]?.all.orEmpty()) fail(400, "Alias not found for this user")
            u.selectedAlias = alias
            OK
        }
        c.at("PUT", "disableAlias") -> {
            val alias = c.body.str("address")?.lowercase()?.removeSuffix("@$DOMAIN")
            if (alias == null || alias !in names[u.address]?.all.orEmpty()) fail(400, "Alias not found for this user")
            if (u.selectedAlias == alias) u.selectedAlias = null
            OK
        }
        c.at("POST", "secondary-email", "send") -> {
            val email = c.body.str("secondary_email")
            if (validEmail(email) != "success") fail(400, "Invalid email")
            u.secondaryEmail = email
            u.secondaryConfirmed = false
            outbound += email!! to "Confirm your secondary email"
            OK
        }
        c.at("GET", "secondary-email", "is-confirmed", "*") -> own(c, u, 2).let { mapOf("confirmed" to u.secondaryConfirmed) }
        c.at("GET", "api", "emt-pool", "rewards", "*") -> own(c, u, 3).let {
            fun tokens(amount: Int, reserved: Int) =
                mapOf("account_id" to u.id, "amount" to amount, "reserved" to reserved, "available_amount" to amount - reserved)
            mapOf("status" to true, "data" to mapOf("current" to tokens(u.rewards[0], u.rewards[1]), "claimable" to tokens(u.rewards[2], 0)))
        }
        else -> fail(404, "Not found: ${c.method} /${c.seg.joinToString("/")}")
    }

    /** The path's {user} (id, address or primary e-mail) must be the session's user. */
    private fun own(c: Call, u: User, index: Int) {
        val p = c.seg[index].lowercase()
        if (p != u.id && normalize(p) != u.address) fail(403, "Not allowed for this user")
    }

    private fun session(c: Call): User {
        val s = c.token?.let { sessions[it] } ?: fail(401, "Authentication required")
        if (s.expires < System.currentTimeMillis() / 1000) fail(401, "Session expired")
        val u = users.values.first { it.id == s.userId }
        if (u.disabled && !c.at("PUT", "users", "*", "logout") && !c.at("DELETE", "notification", "subscribe")) fail(403, "Account disabled")
        return u
    }

    // ---- sign-in ----

    private fun nonce(c: Call): Any {
        val address = normalize(c.body.str("walletAddress") ?: fail(400, "walletAddress is required"))
        if (!ADDRESS.matches(address)) fail(400, "Invalid wallet address")
        return mapOf("nonce" to (users[address]?.signIns ?: 0) + 1, "success" to true)
    }

    private fun authenticate(c: Call): Any {
        val address = normalize(c.body.str("web3Address") ?: fail(400, "web3Address is required"))
        if (!ADDRESS.matches(address)) fail(400, "Invalid wallet address")
        val nonce = (users[address]?.signIns ?: 0) + 1
        if (signer(signInMessage(nonce), c.body.str("signature").orEmpty()) != address) fail(401, "Invalid signature")
        val u = users.getOrPut(address) { User(newId(), address) }
        if (u.disabled) fail(403, "Account disabled")
        u.signIns = nonce
        u.isMpc = c.body.bool("isMPC") ?: false
        u.walletProvider = c.body.str("walletProvider")
        u.nativeDevice = c.body.bool("nativeDevice") ?: true
        c.body.str("afid")?.let { u.afid = it }
        u.lastLogin = iso(java.util.Date())
        return mapOf("token" to jwt(u))
    }

    private fun jwt(u: User): String {
        val now = System.currentTimeMillis() / 1000
        val b64 = Base64.getEncoder()
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray(UTF_8))
        val payload = b64.encodeToString(gson.toJson(linkedMapOf(
            "sub" to u.id, "iat" to now, "iss" to DOMAIN, "primaryEmail" to u.email, "secondaryEmail" to u.secondaryEmail.orEmpty(),
            "username" to u.address, "address" to u.address, "role" to "user", "exp" to now + TOKEN_SECONDS,
        )).toByteArray(UTF_8))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val token = "$header.$payload.${b64.encodeToString(mac.doFinal("$header.$payload".toByteArray(UTF_8)))}"
        sessions[token] = Session(u.id, now + TOKEN_SECONDS)
        return token
    }

    private fun onboarding(u: User) = linkedMapOf<String, Any?>(
        "_id" to u.onboardingId, "user_id" to u.id, "lastLogin" to u.lastLogin, "wallet_provider" to u.walletProvider,
        "nativeDevice" to u.nativeDevice, "onboarding_complete" to u.onboardingComplete, "isMPC" to u.isMpc,
        "email" to u.secondaryEmail, "email_confirmed" to if (u.secondaryConfirmed) 1 else 0,
        "receive_unread_emails" to u.receiveUnreadEmails, "web2ConfigUpdated" to (u.web2Config != null),
        "web3ConfigUpdated" to (u.web3Config != null), "custom_domains" to emptyList<String>(),
    ).apply { u.rewardData.entrySet().forEach { (k, v) -> put(k, v) } }

    // ---- MPC shares (per e-mail hash and platform hash) ----

    private fun mpcFind(b: JsonObject) =
        mpcAccounts.firstOrNull { it.str("emailHash") == b.str("emailHash") }?.let { it to "email" }
            ?: mpcAccounts.firstOrNull { it.str("platformHash") == b.str("platformHash") }?.let { it to "platform" }

    private fun mpcCreate(b: JsonObject): Any {
        for (k in MPC_FIELDS) if (b.str(k).isNullOrEmpty()) fail(400, "$k is required")
        if (mpcFind(b) != null) fail(409, "Account already exists")
        mpcAccounts += b
        return OK
    }

    private fun mpcExist(b: JsonObject): Any {
        val (a, type) = mpcFind(b) ?: return mapOf("success" to true)
        return mapOf(
            "success" to false, "type" to type,
            "share" to a.str(if (type == "email") "encryptedShareEmail" else "encryptedSharePlatform"),
            "entropy_hash" to a.str("entropyHash"), "password_share" to a.str("passwordShare"),
            "email_salt" to a.str("emailSalt"), "platform_salt" to a.str("platformSalt"), "password_salt" to a.str("passwordSalt"),
        )
    }

    private fun mpcExisting(b: JsonObject): Any {
        for (k in MPC_FIELDS) if (b.str(k).isNullOrEmpty()) fail(400, "$k is required")
        mpcFind(b)?.let { mpcAccounts.remove(it.first) }
        mpcAccounts += b
        return OK
    }

    // ---- mail helpers shared with Mail.kt ----

    /** The user a mail address (<0x address>@mail.example, one of a user's names, or a bare name) reaches. */
    internal fun resolve(address: String): User? {
        val a = address.trim().lowercase()
        if ('@' in a && !a.endsWith("@$DOMAIN")) return null
        val local = a.removeSuffix("@$DOMAIN")
        users[local]?.let { return it.takeUnless { u -> u.disabled } }
        return users.values.firstOrNull { !it.disabled && local in names[it.address]?.all.orEmpty() }
    }

    companion object {
        private const val TOKEN_SECONDS = 30L * 24 * 3600
        private val ADDRESS = Regex("^0x[0-9a-f]{40}$")
        private val MPC_FIELDS = listOf("emailHash", "platformHash", "encryptedShareEmail", "encryptedSharePlatform",
            "entropyHash", "passwordShare", "emailSalt", "platformSalt", "passwordSalt")

        /** The message a wallet signs (personal_sign) to sign in; [nonce] comes from POST nonce. */
        @JvmStatic
        fun signInMessage(nonce: Int): String =
            "Sign in to your encrypted mailbox.\n\nThis request does not trigger a blockchain transaction or cost any gas fees.\n\nNonce: $nonce"

        internal fun normalize(address: String) = address.trim().lowercase().removeSuffix("@$DOMAIN")

        /** The lowercase 0x address that signed [message] (personal_sign), or null. */
        internal fun signer(message: String, signature: String): String? = try {
            val b = Numeric.hexStringToByteArray(signature)
            if (b.size != 65) null else {
                val v = if (b[64] < 27) (b[64] + 27).toByte() else b[64]
                val key = Sign.signedPrefixedMessageToKey(message.toByteArray(UTF_8), Sign.SignatureData(v, b.copyOfRange(0, 32), b.copyOfRange(32, 64)))
                "0x" + Keys.getAddress(key)
            }
        } catch (e: Exception) {
            null
        }

        internal fun validEmail(email: String?) =
            if (email != null && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) && !email.lowercase().endsWith("@$DOMAIN")) "success" else "invalid"

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            val server = StandInServer(http, pool)
            http.createContext("/") { server.handle(it) }
            http.executor = pool
            http.start()
            return server
        }

        /** Starts the stand-in on the port given (default 8080) and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println(server.baseUrl)
            Thread.currentThread().join()
        }
    }
}
