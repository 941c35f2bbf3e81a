// Stand-in for the app's news API server (BASE_URL in network/NetworkLayer.kt), which cannot be
// reached here. A small HTTP server on localhost answering the two calls NewsService makes, under
// the path of BASE_URL, from a JSON file of materials given at start: each material holds
// NewsResponseItemJSON's fields plus its categoryId and subcategoryId.
// Run alone: newsapi.NewsApiServerKt <materials.json> [port]
package newsapi

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.network.BASE_URL
import su.raltaro.BodaApp.network.response.NewsResponseItemJSON
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class NewsApiServer(materialsFile: File, port: Int = 0) {

    private class Material(val json: NewsResponseItemJSON, val categoryId: Int, val subcategoryId: Int)

    private val gson = Gson()
    private val materials = gson.fromJson(materialsFile.readText(), JsonArray::class.java).map {
        val item = it as JsonObject
        Material(gson.fromJson(item, NewsResponseItemJSON::class.java),
            item["categoryId"].asInt, item["subcategoryId"].asInt)
    }
    private val path = URI(BASE_URL).path
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** What the app's boda.baseUrl setting is to hold. */
    val baseUrl: String
        get() = "http://localhost:${server.address.port}$path"

    init {
        server.createContext(path + "materials_id_list") { exchange ->
            val query = query(exchange)
            val lastId = query["lastId"] ?: 0
            val subcategoryId = query["subcategoryId"] ?: 0
            val ids = materials
                .filter { it.categoryId == query["categoryId"] }
                .filter { subcategoryId == 0 || it.subcategoryId == subcategoryId }
                .map { it.json.id }
                .filter { lastId == 0 || it < lastId }
                .sortedDescending()
                .take(Constants.PAGE_SIZE)
            respond(exchange, 200, gson.toJson(ids))
        }
        server.createContext(path + "material_by_id") { exchange ->
            val material = materials.firstOrNull { it.json.id == query(exchange)["materialId"] }
            if (material == null) respond(exchange, 404, "{}") else respond(exchange, 200, gson.toJson(material.json))
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun query(exchange: HttpExchange): Map<String, Int?> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            name to URLDecoder.decode(value, "UTF-8").toIntOrNull()
        }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val server = NewsApiServer(File(args.getOrElse(0) { "stubs/newsapi/materials.json" }), args.getOrNull(1)?.toInt() ?: 0)
    println("News API stand-in at ${server.baseUrl}")
}
