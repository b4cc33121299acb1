// Stands in for Aliyun OSS: stores objects on PUT and returns them on GET, path style (/bucket/key) on 127.0.0.1.
package com.zalveren.alneria.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds objects in one in-memory map keyed by bucket/key, which PUT, GET, HEAD and DELETE read or
 * change; move and copy edit the map directly.
 */
object OssServer {

    val objects = ConcurrentHashMap<String, ByteArray>()
    private var server: HttpServer? = null

    val endpoint: String get() = "http://127.0.0.1:${server!!.address.port}"

    @Synchronized
    fun start(port: Int = Integer.getInteger("alneria.oss.port", 8791)): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            System.setProperty("alneria.oss.endpoint", endpoint)
        }
        return endpoint
    }

    fun move(from: String, to: String) {
        objects.remove(from)?.let { objects[to] = it }
    }

    fun copy(from: String, to: String) {
        objects[from]?.let { objects[to] = it }
    }

    /**
     * Unlike OSS, signatures, query parameters and Range headers are ignored here, so any request
     * is accepted and GET returns the whole object.
     */
    private fun handle(ex: HttpExchange) {
        val key = ex.requestURI.path.removePrefix("/")
        ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        when (ex.requestMethod) {
            "PUT" -> {
                val bytes = ex.requestBody.readBytes()
                objects[key] = bytes
                ex.responseHeaders.add("ETag", etag(bytes))
                ex.sendResponseHeaders(200, -1)
            }
            "GET", "HEAD" -> {
                val bytes = objects[key]
                if (bytes == null) {
                    val body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>" +
                        "<Message>The specified key does not exist.</Message><Key>$key</Key></Error>"
                    ex.responseHeaders.add("Content-Type", "application/xml")
                    val out = body.toByteArray()
                    ex.sendResponseHeaders(404, out.size.toLong())
                    ex.responseBody.write(out)
                } else {
                    ex.responseHeaders.add("Content-Type", "application/octet-stream")
                    ex.responseHeaders.add("ETag", etag(bytes))
                    if (ex.requestMethod == "HEAD") {
                        ex.responseHeaders.add("Content-Length", bytes.size.toString())
                        ex.sendResponseHeaders(200, -1)
                    } else {
                        ex.sendResponseHeaders(200, bytes.size.toLong())
                        ex.responseBody.write(bytes)
                    }
                }
            }
            "DELETE" -> {
                objects.remove(key)
                ex.sendResponseHeaders(204, -1)
            }
            else -> ex.sendResponseHeaders(405, -1)
        }
        ex.close()
    }

    private fun etag(bytes: ByteArray) =
        "\"" + BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)).toString(16).padStart(32, '0').uppercase() + "\""

    @JvmStatic
    fun main(args: Array<String>) {
        println("OSS stand-in on " + start())
    }
}
