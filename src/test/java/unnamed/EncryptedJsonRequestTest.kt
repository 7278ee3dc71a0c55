/*
 * Runs EncryptedJsonRequest against a local JDK HttpServer that records the posted body and
 * answers according to the path. The test checks that a null url throws and that the posted body
 * decrypts to the JSON given. It also checks how each reply is delivered: an object under the
 * reply key goes to success, a number there arrives as StarbabaServerError, text that is not JSON
 * arrives as ParseError, and an encrypted reply is decrypted before parsing.
 */
package unnamed

import com.android.volley.ParseError
import com.sun.net.httpserver.HttpServer
import com.xiang.yun.common.base.net.StarbabaServerError
import com.xiang.yun.encode.EncodeUtils
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class EncryptedJsonRequestTest : AppTest() {
    private var posted: String? = null

    private fun call(url: String?): Any {
        var out: Any? = null
        EncryptedJsonRequest.newBuilder(app).url(url).body(JSONObject().put("k", "v"))
            .success { out = it }.fail { out = it }.build().request("") // a tag would go in a header with a hidden (empty) name
        // Volley hands results to the main looper, so this polls up to 500 times at 10 ms, about 5
        // s, idling the looper each time.
        repeat(500) { idle(); out?.let { return it }; Thread.sleep(10) }
        error("no reply")
    }

    @Test
    fun postsEncryptedAndDeliversReplies() {
        assertThrows(IllegalArgumentException::class.java) { call(null) }
        val replies = mapOf("/ok" to """{"":{"x":1}}""", "/err" to """{"":5}""", "/bad" to "no json",
            "/enc" to EncodeUtils.encryptAesBody("""{"":{"x":2}}"""))
        // Port 0 lets the system choose a free port, which is read back when the url is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            posted = ex.requestBody.readBytes().decodeToString()
            // getValue throws for a path not in the map, so only the four paths get an answer.
            val body = replies.getValue(ex.requestURI.path).toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}"
            assertEquals("""{"x":1}""", call("$url/ok").toString())
            assertEquals("""{"k":"v"}""", EncodeUtils.decryptAesBody(posted))
            val e = call("$url/err") as StarbabaServerError
            // The server's number 5 becomes both the error code and the message text "5".
            assertEquals(5 to "5", e.errorCode to e.message)
            assertTrue(call("$url/bad") is ParseError)
            assertEquals("""{"x":2}""", call("$url/enc").toString())
        } finally {
            server.stop(0)
        }
    }
}
