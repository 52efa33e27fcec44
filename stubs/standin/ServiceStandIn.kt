// Stand-in for the robot-fleet service: a small working replacement that keeps its state in memory
// and answers the client's operations in the wire form the serde files read and write. Not the
// service itself.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Listens on 127.0.0.1 at [port] (0: any free port) once started.
 */
class ServiceStandIn(port: Int) {
    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private val json = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    // Sites and fleets by ARN, each with its site's ARN. Workers and destinations by id, in creation
    // order.
    private val sites = mutableMapOf<String, String>()
    private val fleets = mutableMapOf<String, String>()
    private val workers = linkedMapOf<String, ObjectNode>()
    private val destinations = mutableMapOf<String, ObjectNode>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start(): ServiceStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val input = json.readTree(exchange.requestBody.readBytes()) as? ObjectNode ?: json.createObjectNode()
        exchange.requestURI.rawQuery?.split("&")?.forEach { pair ->
            val (name, value) = pair.split("=", limit = 2).map { URLDecoder.decode(it, Charsets.UTF_8) }
            input.put(name, value)
        }
        val (status, answer) = try {
            200 to answer(exchange.requestURI.path, input)
        } catch (failure: Failure) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", failure.code)
            failure.status to json.createObjectNode().put("message", failure.message)
        }
        val bytes = json.writeValueAsBytes(answer)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(path: String, input: ObjectNode): ObjectNode = when (path) {
        "/createSite" -> {
            input.requireNonEmpty("name")
            input.requireNonEmpty("countryCode")
            created("site").also { sites[it["arn"].asText()] = it["arn"].asText() }
        }
        "/createWorkerFleet" -> {
            input.requireNonEmpty("name")
            val site = sites.known(input.text("site"), "site")
            created("worker-fleet").also { fleets[it["arn"].asText()] = site }
        }
        "/createWorker" -> {
            input.requireNonEmpty("name")
            val site = fleets.known(input.text("fleet"), "fleet")
            created("worker").put("site", site).also { workers[it["id"].asText()] = stored(input, it) }
        }
        "/listWorkers" -> {
            val site = sites.known(input.text("site"), "site")
            val fleet = input.text("fleet")
            val matching = workers.values.filter { it.text("site") == site && (fleet == null || it.text("fleet") == fleet) }
            val start = minOf(matching.size, input.text("nextToken")?.toInt() ?: 0)
            val pageSize = input.text("maxResults")?.toInt()?.also { if (it < 1) throw Failure(400, "ValidationException", "maxResults must be at least 1") }
            val end = minOf(matching.size, start + (pageSize ?: matching.size))
            json.createObjectNode().apply {
                putArray("workers").addAll(matching.subList(start, end))
                if (end < matching.size) put("nextToken", end.toString())
            }
        }
        "/updateWorker" -> updated(workers.known(input.text("id"), "worker"), input)
        "/deleteWorker" -> {
            workers.known(input.text("id"), "worker")
            workers.remove(input.text("id"))
            json.createObjectNode()
        }
        "/createDestination" -> {
            input.requireNonEmpty("name")
            sites.known(input.text("site"), "site")
            created("destination").put("state", input.text("state") ?: "ENABLED").also { destinations[it["id"].asText()] = stored(input, it) }
        }
        "/updateDestination" -> updated(destinations.known(input.text("id"), "destination"), input)
        else -> throw Failure(404, "UnknownOperationException", "No operation at $path")
    }

    private fun ObjectNode.text(name: String): String? = get(name)?.asText()

    private fun ObjectNode.requireNonEmpty(name: String) {
        if (text(name).isNullOrEmpty()) throw Failure(400, "ValidationException", "$name must not be empty")
    }

    private fun <T> Map<String, T>.known(key: String?, kind: String): T =
        this[key] ?: throw Failure(404, "ResourceNotFoundException", "No $kind $key")

    /**
     * The members every created resource answers with: arn, id, createdAt and updatedAt.
     */
    private fun created(kind: String): ObjectNode {
        val id = UUID.randomUUID().toString()
        val time = now()
        return json.createObjectNode().put("arn", "arn:standin:$kind/$id").put("id", id).put("createdAt", time).put("updatedAt", time)
    }

    /**
     * What is kept of a resource: every member it was sent, but its client token, and what it was
     * answered with.
     */
    private fun stored(input: ObjectNode, answer: ObjectNode): ObjectNode =
        input.deepCopy().apply { remove("clientToken") }.setAll(answer)

    /**
     * The members sent replace the stored ones; the answer is the resource but its createdAt and site.
     */
    private fun updated(resource: ObjectNode, input: ObjectNode): ObjectNode {
        resource.setAll<ObjectNode>(input).put("updatedAt", now())
        return resource.deepCopy().remove(listOf("createdAt", "site"))
    }

    // Epoch seconds as text, such as "1765000000.250".
    private fun now(): String = BigDecimal.valueOf(System.currentTimeMillis(), 3).toPlainString()
}

/**
 * Starts the stand-in on 127.0.0.1 at the port given as the first argument (0 or none: any free
 * port) and prints its URL.
 */
fun main(args: Array<String>) {
    val standIn = ServiceStandIn(args.firstOrNull()?.toInt() ?: 0).start()
    println("Fleet service stand-in listening on ${standIn.url}")
}
