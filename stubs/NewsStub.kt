// Stand-in for the news API, which can't be had here: an HTTP server on this machine, at the port of the
// app's BASE_URL, that answers GET /news with every news item of a JSON file and GET /news?category=NAME
// with the items of that category. It reads the file on each request.
package stubs

import com.beldanor.mogodailynews.services.BASE_URL
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

fun startNewsStub(file: File): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", URI(BASE_URL).port), 0).apply {
        createContext("/news") { exchange ->
            val category = exchange.requestURI.query?.removePrefix("category=")
            val items = Json.parseToJsonElement(file.readText()).jsonArray
                .filter { category == null || it.jsonObject["category"]?.jsonPrimitive?.content == category }
            val body = JsonArray(items).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
