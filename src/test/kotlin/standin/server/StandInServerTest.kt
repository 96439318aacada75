package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64

/** The servers' rules the app's jobs rest on, through HTTP. */
class StandInServerTest {
    private val server = StandInServer.start()
    private val client = HttpClient.newHttpClient()

    @After
    fun stop() = server.stop()

    private class Account(val address: String, val id: String, val token: String)

    private fun call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, JsonObject> {
        val request = HttpRequest.newBuilder(URI(server.baseUrl + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        val response = client.send(request, HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to JsonParser.parseString(response.body()).asJsonObject
    }

    private fun sign(message: String, key: ECKeyPair) = Sign.signPrefixedMessage(message.toByteArray(), key).let {
        Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
    }

    private fun authenticate(key: ECKeyPair, signer: ECKeyPair = key): Pair<Int, JsonObject> {
        val address = "0x" + Keys.getAddress(key)
        val nonce = call("POST", "nonce", body = """{"walletAddress":"$address"}""").second.get("nonce").asInt
        return call("POST", "authenticate", body = """{"web3Address":"$address@mail.example","signature":"${sign(StandInServer.signInMessage(nonce), signer)}","isMPC":false}""")
    }

    private fun signIn(seed: Long): Account {
        val key = ECKeyPair.create(BigInteger.valueOf(seed).shl(128).add(BigInteger.valueOf(seed)))
        val token = authenticate(key).second.get("token").asString
        val payload = JsonParser.parseString(String(Base64.getDecoder().decode(token.split(".")[1]))).asJsonObject
        return Account(payload.get("address").asString, payload.get("sub").asString, token)
    }

    private fun boxes(a: Account) = call("GET", "users/${a.id}/mailboxes?counters=true", a.token).second
        .getAsJsonArray("results").map { it.asJsonObject }.associateBy { it.get("path").asString }

    private fun send(from: Account, subject: String, vararg to: String) = call("POST", "users/${from.id}/submit", from.token,
        """{"from":{"address":"${from.address}@mail.example","name":""},"to":[${to.joinToString { """{"address":"$it","name":""}""" }}],
            "subject":"$subject","html":"<p>Hello</p>","text":"","attachments":[],"raw":"","reference":null}""")

    @Test
    fun signInGivesJwtWithBase64PayloadAndRefusesWrongSignature() {
        val key = ECKeyPair.create(BigInteger.valueOf(7777))
        val (status, body) = authenticate(key)
        assertEquals(200, status)
        val payload = JsonParser.parseString(String(Base64.getDecoder().decode(body.get("token").asString.split(".")[1]))).asJsonObject
        assertEquals("0x" + Keys.getAddress(key) + "@mail.example", payload.get("primaryEmail").asString)
        assertTrue(payload.get("exp").asLong > payload.get("iat").asLong)
        assertEquals(401, authenticate(key, signer = ECKeyPair.create(BigInteger.valueOf(8888))).first)
    }

    @Test
    fun submitDeliversToTwoRecipientsAndSentThenMoveAndHardDelete() {
        val (a, b, c) = listOf(signIn(1), signIn(2), signIn(3))
        server.registerNames(c.address, ens = listOf("carol.eth"))
        assertEquals(200, send(a, "Plans", "${b.address}@mail.example", "carol.eth@mail.example").first)
        assertEquals(400, send(a, "Lost", "0x${"0".repeat(40)}@mail.example").first)

        assertEquals(1, boxes(b).getValue("INBOX").get("unseen").asInt)
        assertEquals(1, boxes(c).getValue("INBOX").get("total").asInt)
        assertEquals(listOf(1, 0), boxes(a).getValue("Sent").let { listOf(it.get("total").asInt, it.get("unseen").asInt) })

        val inbox = boxes(b).getValue("INBOX").get("id").asString
        val trash = boxes(b).getValue("Trash").get("id").asString
        call("PUT", "users/${b.id}/mailboxes/$inbox/messages", b.token, """{"message":"1","moveTo":"$trash"}""")
        assertEquals(listOf(0, 1), boxes(b).let { listOf(it.getValue("INBOX").get("total").asInt, it.getValue("Trash").get("total").asInt) })
        assertEquals(200, call("DELETE", "users/${b.id}/mailboxes/$trash/messages/1", b.token).first)
        assertEquals(0, boxes(b).getValue("Trash").get("total").asInt)
    }

    @Test
    fun pagingFollowsTheCursorAndSearchFindsASubject() {
        val (a, b) = listOf(signIn(4), signIn(5))
        listOf("First", "Second", "Third").forEach { send(a, it, "${b.address}@mail.example") }
        val inbox = boxes(b).getValue("INBOX").get("id").asString

        val first = call("GET", "users/${b.id}/mailboxes/$inbox/messages?page=1&limit=2&next=&previous=", b.token).second
        assertEquals(listOf("Third", "Second"), first.getAsJsonArray("results").map { it.asJsonObject.get("subject").asString })
        val cursor = URLEncoder.encode(first.get("nextCursor").asString, "UTF-8")
        val second = call("GET", "users/${b.id}/mailboxes/$inbox/messages?page=2&limit=2&next=$cursor&previous=", b.token).second
        assertEquals(listOf("First"), second.getAsJsonArray("results").map { it.asJsonObject.get("subject").asString })
        assertFalse(second.get("nextCursor").asBoolean)

        val found = call("GET", "users/${b.id}/search?query=second&next=&previous=", b.token).second
        assertEquals(listOf("Second"), found.getAsJsonArray("results").map { it.asJsonObject.get("subject").asString })
    }

    @Test
    fun folderNamesMustNotClash() {
        val a = signIn(6)
        val create = { path: String -> call("POST", "users/${a.id}/mailboxes", a.token, """{"path":"$path"}""").second }
        assertTrue(create("Projects").get("success").asBoolean)
        assertEquals("This mailbox name already exists.", create("Projects").get("error").asString)
        val other = create("Other").get("id").asString
        val rename = call("PUT", "users/${a.id}/mailboxes/$other", a.token, """{"path":"Projects"}""").second
        assertEquals("This mailbox name already exists.", rename.get("error").asString)
    }
}
