// Stands in for the cloud-disk backend behind MyApi: an HTTP server on 127.0.0.1 with an in-memory store per user.
package com.zalveren.alneria.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalveren.alneria.data.bean.AccountSpaceResponse
import com.zalveren.alneria.data.bean.FileListRes
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.data.bean.UploadFileRes
import com.zalveren.alneria.data.net.HttpOuterResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object DiskServer {

    private const val BUCKET = "example-upload-bucket"
    private val gson = Gson()
    private val nodes = LinkedHashMap<String, Node>()
    private val history = HashMap<String, MutableList<String>>()
    private var seq = 0L
    private var server: HttpServer? = null

    class Node(val id: String, val userId: String, var name: String, var parentId: String, val folder: Boolean, val sizeMb: String?) {
        val created = System.currentTimeMillis()
        var collected = false
        var deleted = false
        var scanned = 0L
    }

    private class Fail(val code: Int, message: String) : Exception(message)

    val limitMb: Int get() = Integer.getInteger("alneria.space.limit.mb", 200)

    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    @Synchronized
    fun start(port: Int = Integer.getInteger("alneria.api.port", 8790)): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            System.setProperty("alneria.api.url", url)
        }
        return url
    }

    @Synchronized
    fun clear() {
        nodes.clear()
        history.clear()
    }

    private fun handle(ex: HttpExchange) {
        val q = HashMap<String, MutableList<String>>()
        ex.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val k = URLDecoder.decode(it.substringBefore("="), "UTF-8")
            q.getOrPut(k) { ArrayList() }.add(URLDecoder.decode(it.substringAfter("=", ""), "UTF-8"))
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val result = try {
            synchronized(this) { route(ex.requestURI.path, q.mapValues { it.value.first() }, q["ids"].orEmpty(), body) }
        } catch (e: Fail) {
            HttpOuterResult(e.code, e.message, null)
        }
        val out = gson.toJson(result).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
        ex.close()
    }

    private fun route(path: String, q: Map<String, String>, ids: List<String>, body: String): HttpOuterResult<Any?> {
        val user = q["userId"]
        return when (path) {
            "/file/recentUpload" -> ok(sort(live(user(user)).filter { !it.folder }, q).map(::bean))
            "/file/recentScan" -> ok(live(user(user)).filter { it.scanned > 0 }.sortedByDescending { it.scanned }.map(::bean))
            "/file/scan" -> ok(node(q["fileId"], user).apply { scanned = ++seq }.id)
            "/folder/current" -> {
                val f = node(q["folderId"], user)
                if (!f.folder) throw Fail(400, "不是文件夹")
                ok(bean(f).apply { children = ArrayList(listing(f.userId, f.id, q, true)); appNetFiles = ArrayList(listing(f.userId, f.id, q, false)) })
            }
            "/folder/list" -> {
                val folderId = q["folderId"]
                val owner = if (isRoot(folderId)) user(user) else node(folderId, user).userId
                ok(ArrayList(listing(owner, folderId, q, true) + HomeFileListBean(appNetFiles = ArrayList(listing(owner, folderId, q, false)))))
            }
            "/file/checkUpload" -> {
                val owner = user(user)
                val files: List<UploadFileBean> = gson.fromJson(body, object : TypeToken<List<UploadFileBean>>() {}.type)
                val free = limitMb - usedMb(owner)
                if (files.sumOf { it.fileSize.toDouble() } > free) {
                    ok(UploadFileRes(500, "空间不足，剩余" + mb(free) + "MB"))
                } else {
                    files.forEach { f ->
                        val parent = folder(f.fType, owner)
                        children(owner, parent).find { !it.folder && it.name == f.fileName }?.deleted = true
                        add(owner, f.fileName, parent, false, f.fileSize)
                    }
                    ok(UploadFileRes(200, "ok"))
                }
            }
            "/folder/make" -> {
                val owner = user(user)
                val name = q["folderName"].orEmpty().trim()
                val parent = folder(q["parentFolderId"], owner)
                if (name.isEmpty()) throw Fail(400, "请输入文件夹名称")
                if (children(owner, parent).any { it.folder && it.name == name }) throw Fail(500, "文件夹已存在")
                ok(add(owner, name, parent, true, null).id)
            }
            "/file/rename", "/folder/rename" -> {
                val n = node(q["id"], user)
                val name = q["name"].orEmpty().trim()
                if (name.isEmpty()) throw Fail(400, "请输入名称")
                if (children(n.userId, n.parentId).any { it !== n && it.name == name }) throw Fail(500, "名称已存在")
                relocate(n) { n.name = name }
                ok(n.id)
            }
            "/file/collect" -> ok(node(q["fileId"], user).apply { collected = true }.id)
            "/file/unCollect" -> ok(node(q["fileId"], user).apply { collected = false }.id)
            "/file/collectList" -> ok(sort(live(user(user)).filter { it.collected }, q).map(::bean))
            "/file/remove", "/folder/remove" -> {
                ids.map { node(it, user) }.forEach { it.deleted = true }
                ok(ids)
            }
            "/file/recycleList" -> ok(nodes.values.filter { it.userId == user(user) && it.deleted }.sortedByDescending { it.id.toLong() }.map(::bean))
            "/file/restore", "/file/recycleDelete" -> {
                val gone = ids.map { nodes[it]?.takeIf { n -> n.deleted && n.userId == user(user) } ?: throw Fail(404, "文件不存在") }
                if (path == "/file/restore") gone.forEach { it.deleted = false } else gone.forEach { nodes.remove(it.id) }
                ok(ids)
            }
            "/file/move" -> {
                val n = node(q["id"], user)
                val target = folder(q["targetFolderId"], n.userId)
                if (subtree(n).any { it.id == target }) throw Fail(500, "不能移动到自身或其子文件夹")
                if (children(n.userId, target).any { it !== n && it.name == n.name }) throw Fail(500, "目标文件夹已有同名文件")
                relocate(n) { n.parentId = target }
                ok(n.id)
            }
            "/file/copy" -> {
                val n = node(q["id"], user)
                val target = folder(q["targetFolderId"], n.userId)
                if (subtree(n).any { it.id == target }) throw Fail(500, "不能复制到自身或其子文件夹")
                if (subtree(n).sumOf { size(it) } > limitMb - usedMb(n.userId)) throw Fail(500, "空间不足")
                ok(copy(n, target).id)
            }
            "/search/files" -> {
                val owner = user(user)
                val word = q["fileName"].orEmpty().trim()
                if (word.isNotEmpty()) history.getOrPut(owner) { ArrayList() }.apply { remove(word); add(0, word) }
                val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val size = q["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
                val hits = sort(live(owner).filter { it.name.contains(word, true) }, q)
                ok(FileListRes(ArrayList(hits.drop((page - 1) * size).take(size).map(::bean))))
            }
            "/search/history" -> ok(ArrayList(history[user(user)].orEmpty()))
            "/search/history/delete" -> ok(history.remove(user(user))?.size ?: 0)
            "/account/space" -> ok(AccountSpaceResponse(mb(usedMb(user(user))), limitMb.toString()))
            "/oss/token" -> ok(TokenResponse("STS." + UUID.randomUUID(), UUID.randomUUID().toString(), UUID.randomUUID().toString()))
            else -> throw Fail(404, "no such call: $path")
        }
    }

    private fun ok(data: Any?) = HttpOuterResult(200, "success", data)

    private fun user(id: String?): String {
        if (id.isNullOrBlank() || id == "null") throw Fail(401, "请先登录")
        return id
    }

    private fun isRoot(id: String?) = id.isNullOrEmpty() || id == "0" || id == "-1"

    private fun node(id: String?, user: String?): Node {
        val n = nodes[id]?.takeIf { alive(it) } ?: throw Fail(404, "文件不存在")
        if (!user.isNullOrEmpty() && n.userId != user) throw Fail(403, "无权操作")
        return n
    }

    private fun folder(id: String?, user: String): String {
        if (isRoot(id)) return "0"
        if (!node(id, user).folder) throw Fail(400, "不是文件夹")
        return id!!
    }

    private fun alive(n: Node): Boolean = !n.deleted && (isRoot(n.parentId) || nodes[n.parentId]?.let(::alive) == true)

    private fun live(user: String) = nodes.values.filter { it.userId == user && alive(it) }

    private fun children(user: String, parent: String?) =
        live(user).filter { if (isRoot(parent)) isRoot(it.parentId) else it.parentId == parent }

    private fun listing(user: String, parent: String?, q: Map<String, String>, folders: Boolean) =
        sort(children(user, parent).filter { it.folder == folders }, q).map(::bean)

    private fun subtree(n: Node): List<Node> = listOf(n) + nodes.values.filter { it.parentId == n.id && !it.deleted }.flatMap(::subtree)

    private fun add(user: String, name: String, parent: String, folder: Boolean, sizeMb: String?): Node {
        val n = Node((++seq).toString(), user, name, parent, folder, sizeMb)
        nodes[n.id] = n
        return n
    }

    private fun copy(n: Node, parent: String): Node {
        var name = n.name
        var i = 1
        while (children(n.userId, parent).any { it.name == name }) {
            name = if (!n.folder && n.name.contains(".")) "${n.name.substringBeforeLast(".")}($i).${n.name.substringAfterLast(".")}" else "${n.name}($i)"
            i++
        }
        val c = add(n.userId, name, parent, n.folder, n.sizeMb)
        if (!n.folder) OssServer.copy("$BUCKET/${key(n)}", "$BUCKET/${key(c)}")
        nodes.values.filter { it.parentId == n.id && !it.deleted }.toList().forEach { copy(it, c.id) }
        return c
    }

    private fun relocate(n: Node, change: () -> Unit) {
        val files = subtree(n).filter { !it.folder }
        val before = files.map { key(it) }
        change()
        files.forEachIndexed { i, f -> OssServer.move("$BUCKET/${before[i]}", "$BUCKET/${key(f)}") }
    }

    private fun dir(n: Node): String = nodes[n.parentId]?.let { dir(it) + it.name + "/" } ?: "${n.userId}/"

    private fun key(n: Node) = dir(n) + n.name

    private fun size(n: Node) = if (n.folder) 0.0 else n.sizeMb?.toDoubleOrNull() ?: 0.0

    private fun usedMb(user: String) = live(user).sumOf { size(it) }

    private fun mb(v: Double) = BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun sort(list: List<Node>, q: Map<String, String>): List<Node> = list.sortedWith(
        when {
            q["nameSort"] == "asc" -> compareBy { it.name }
            q["nameSort"] == "desc" -> compareByDescending { it.name }
            // As the app's choices send them: timeSort "asc" is newest first, sizeSort "asc" largest first.
            q["timeSort"] == "asc" -> compareByDescending { it.id.toLong() }
            q["timeSort"] == "desc" -> compareBy { it.id.toLong() }
            q["sizeSort"] == "asc" -> compareByDescending { size(it) }
            q["sizeSort"] == "desc" -> compareBy { size(it) }
            else -> compareByDescending<Node> { it.id.toLong() }
        }
    )

    private fun bean(n: Node) = HomeFileListBean(
        id = n.id,
        name = n.name,
        filePath = dir(n),
        isFolder = if (n.folder) "1" else "0",
        sizeMb = n.sizeMb,
        sizeKb = (size(n) * 1024).toLong(),
        createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(n.created)),
        fileUrlString = if (n.folder) null else System.getProperty("alneria.oss.endpoint", "http://127.0.0.1:8791") +
            "/$BUCKET/" + key(n).split("/").joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") },
    )

    @JvmStatic
    fun main(args: Array<String>) {
        println("OSS stand-in on " + OssServer.start())
        println("Cloud-disk stand-in on " + start())
    }
}
