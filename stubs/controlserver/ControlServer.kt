/*
 * Stand-in for the company's control server, which can't be had: it answers the four endpoints of
 * ApiService on this machine. The checklist of each trolley comes from checklists.json; posted
 * series and photos are stored under a folder. What it cannot serve is an HTTP error whose body is
 * an ApiResponse with an error, as the app reads it.
 *
 * mvn -q compile exec:java -Dexec.mainClass=controlserver.ControlServerKt [-Dexec.args="port checklists folder"]
 */
package controlserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okio.buffer
import okio.source

fun main(args: Array<String>) {
    val port = args.getOrElse(0) { "8080" }.toInt()
    val checklists = File(args.getOrElse(1) { "stubs/controlserver/checklists.json" })
    val storage = File(args.getOrElse(2) { "target/control-server" })
    ControlServer(Gson().fromJson(checklists.readText(), JsonObject::class.java), storage).start(port)
    println("Control server on http://localhost:$port/, storing in $storage")
}

class RequestException(val status: Int, message: String) : Exception(message)

class ControlServer(private val checklists: JsonObject, private val storage: File) {
    private val gson = Gson()

    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress(port), 0).apply {
        createContext("/control/list.json") { reply(it) { list(jsonBody(it)) } }
        createContext("/control/senddata.json") { reply(it) { sendData(jsonBody(it)) } }
        createContext("/control/uploadimage.json") { reply(it) { uploadImage(jsonBody(it)) } }
        createContext("/control/upload/image") { reply(it) { uploadFile(it) } }
        start()
    }

    private fun reply(exchange: HttpExchange, answer: () -> List<Any>) {
        val (status, body) = try {
            200 to mapOf("controls" to answer())
        } catch (e: RequestException) {
            e.status to mapOf("error" to mapOf("message" to e.message))
        } catch (e: RuntimeException) {
            400 to mapOf("error" to mapOf("message" to "Bad request: ${e.message}"))
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun jsonBody(exchange: HttpExchange): JsonObject =
        gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)

    private fun text(json: JsonObject, name: String): String =
        json.get(name)?.takeUnless { it.isJsonNull }?.asString
            ?: throw RequestException(400, "Missing $name")

    /** The checklist of the posted trolley: each control an object with one key and its text. */
    private fun list(request: JsonObject): List<Any> {
        val trolley = text(request, "trolleyNumber")
        val checklist = checklists.getAsJsonArray(trolley)
            ?: throw RequestException(404, "Unknown trolley $trolley")
        return checklist.toList()
    }

    /** Stores the series and answers each control with its seriesId. */
    private fun sendData(request: JsonObject): List<Any> {
        val controls: JsonArray = request.getAsJsonArray("controls")?.takeIf { it.size() > 0 }
            ?: throw RequestException(400, "No controls")
        val answer = controls.map { it.asJsonObject }.map {
            mapOf("controlId" to text(it, "controlId"), "seriesId" to text(it, "seriesId"))
        }
        save("series", "${answer[0]["seriesId"]}.json", gson.toJson(request).toByteArray())
        return answer
    }

    /** Saves the photo that travels as Base64 in the JSON body. */
    private fun uploadImage(request: JsonObject): List<Any> {
        val photo = Base64.getDecoder().decode(text(request, "base64"))
        save("photos", text(request, "filename"), photo)
        return listOf(mapOf("seriesId" to text(request, "seriesId"), "seriesPhotoId" to text(request, "seriesPhotoId")))
    }

    /** Saves the photo of a multipart upload, with its seriesId and seriesPhotoId fields. */
    private fun uploadFile(exchange: HttpExchange): List<Any> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.toMediaType()?.parameter("boundary")
            ?: throw RequestException(400, "Not multipart")
        val fields = mutableMapOf<String, String>()
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (filename == null) {
                    fields[name] = part.body.readUtf8()
                } else {
                    save("photos", filename, part.body.readByteArray())
                }
            }
        }
        val seriesId = fields["seriesId"] ?: throw RequestException(400, "Missing seriesId")
        val seriesPhotoId = fields["seriesPhotoId"] ?: throw RequestException(400, "Missing seriesPhotoId")
        return listOf(mapOf("seriesId" to seriesId, "seriesPhotoId" to seriesPhotoId))
    }

    private fun save(folder: String, name: String, bytes: ByteArray) {
        val file = File(File(storage, folder), File(name).name)
        file.parentFile.mkdirs()
        file.writeBytes(bytes)
    }
}
