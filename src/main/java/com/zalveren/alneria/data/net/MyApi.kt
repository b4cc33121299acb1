/*
 * Declares the server's file, folder, search, account and token calls as Retrofit suspend
 * functions; App builds one instance over Gson, so each call suspends its coroutine and returns
 * the parsed HttpOuterResult. Listing calls carry nameSort, timeSort and sizeSort, and most
 * changing calls add page and pageSize, all of which callers must supply. The query key sent is
 * the one in each @Query, not the Kotlin parameter name.
 */
package com.zalveren.alneria.data.net

import com.zalveren.alneria.data.bean.AccountSpaceResponse
import com.zalveren.alneria.data.bean.FileListRes
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.ScanFileBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.data.bean.UploadFileRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyApi {

    /**
     * Recent uploads for one user; the three sort values are sent as given.
     */
    @GET("file/recentUpload")
    suspend fun getRecentUploadList(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
    ): HttpOuterResult<MutableList<HomeFileListBean>>

    /**
     * Same query shape as the upload list, typed as ScanFileBean, which is HomeFileListBean.
     */
    @GET("file/recentScan")
    suspend fun getRecentScanList(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
    ): HttpOuterResult<MutableList<ScanFileBean>>

    /**
     * Posts a file id and user id to file/scan; data is parsed as Any, so only code and msg have a
     * fixed type.
     */
    @POST("file/scan")
    suspend fun doScanFile(@Query("fileId") fileId: String, @Query("userId") userId: String): HttpOuterResult<Any>

    /**
     * Returns a single HomeFileListBean, so the folder's entries must come nested inside that one
     * bean.
     */
    @GET("folder/current")
    suspend fun getCurrentFileList(
        @Query("folderId") folderId: String, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
    ): HttpOuterResult<HomeFileListBean>

    /**
     * Unlike folder/current, this also takes the user id and returns a flat list.
     */
    @GET("folder/list")
    suspend fun getFolderList(
        @Query("folderId") folderId: String, @Query("userId") userId: String,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String,
    ): HttpOuterResult<ArrayList<HomeFileListBean>>

    /**
     * The file descriptions go as a JSON body through the Gson converter, while every other
     * argument goes in the query string.
     */
    @POST("file/checkUpload")
    suspend fun doCheckUploadFile(
        @Query("userId") userId: String, @Query("filePath") filePath: String,
        @Body fileBean: List<UploadFileBean>, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
        @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<UploadFileRes>

    /**
     * Sends folderName and parentFolderId to folder/make, with page and pageSize carried like the
     * other changing calls.
     */
    @POST("folder/make")
    suspend fun doMakeFileDir(
        @Query("folderName") folderName: String, @Query("parentFolderId") parentFolderId: String,
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
        @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<Any>

    /**
     * Files and folders are renamed through separate paths, so the caller must know which kind the
     * id names.
     */
    @POST("file/rename")
    suspend fun doRenameFile(
        @Query("id") fileId: String, @Query("name") fileName: String, @Query("userId") userId: String,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String, @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<Any>

    @POST("folder/rename")
    suspend fun doRenameFolder(
        @Query("id") folderId: String, @Query("name") folderName: String, @Query("userId") userId: String,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String, @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<Any>

    @POST("file/collect")
    suspend fun doCollectFile(@Query("fileId") fileId: String, @Query("userId") userId: String): HttpOuterResult<Any>

    @POST("file/unCollect")
    suspend fun doUnCollectFile(@Query("fileId") fileId: String, @Query("userId") userId: String): HttpOuterResult<Any>

    @GET("file/collectList")
    suspend fun getCollectList(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSort") timeSorts: String, @Query("sizeSort") sizeSort: String,
    ): HttpOuterResult<MutableList<HomeFileListBean>>

    /**
     * A List query is repeated once per element: ids of ["a", "b"] sends ids=a&ids=b, and an empty
     * list sends no ids key at all.
     */
    @POST("file/remove")
    suspend fun doRemoveFile(
        @Query("userId") userId: String, @Query("ids") fileIds: List<String>,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String, @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<Any>

    @POST("folder/remove")
    suspend fun doRemoveFolder(
        @Query("userId") userId: String, @Query("ids") folderIds: List<String>,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String, @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<Any>

    /**
     * Recycle list, restore and recycleDelete take only the user id, plus the id list for the last
     * two; no sort or paging is sent.
     */
    @GET("file/recycleList")
    suspend fun getRecycleList(@Query("userId") userId: String): HttpOuterResult<MutableList<HomeFileListBean>>

    @POST("file/restore")
    suspend fun doRestoreFile(@Query("userId") userId: String, @Query("ids") ids: List<String>): HttpOuterResult<Any>

    @POST("file/recycleDelete")
    suspend fun doDeleteRecycleFile(@Query("userId") userId: String, @Query("ids") ids: List<String>): HttpOuterResult<Any>

    /**
     * Move and copy each send one id and a target folder id, with no sort or paging.
     */
    @POST("file/move")
    suspend fun doMove(
        @Query("id") id: String, @Query("targetFolderId") targetFolderId: String, @Query("userId") userId: String,
    ): HttpOuterResult<Any>

    @POST("file/copy")
    suspend fun doCopy(
        @Query("id") id: String, @Query("targetFolderId") targetFolderId: String, @Query("userId") userId: String,
    ): HttpOuterResult<Any>

    /**
     * Search results come wrapped in FileListRes, whose content may be null.
     */
    @GET("search/files")
    suspend fun getSearchFileList(
        @Query("fileName") fileName: String, @Query("userId") userId: String,
        @Query("nameSort") nameSort: String, @Query("timeSort") timeSorts: String,
        @Query("sizeSort") sizeSort: String, @Query("page") page: String, @Query("pageSize") pageSize: String,
    ): HttpOuterResult<FileListRes>

    /**
     * History is a plain list of strings; deletion sends only the user id, with no entry to pick.
     */
    @GET("search/history")
    suspend fun getSearchHistory(@Query("userId") userId: String): HttpOuterResult<MutableList<String>>

    @POST("search/history/delete")
    suspend fun deleteSearchHistory(@Query("userId") userId: String): HttpOuterResult<Any>

    @GET("account/space")
    suspend fun getAccountFreeSpace(@Query("userId") userId: String): HttpOuterResult<AccountSpaceResponse>

    @GET("oss/token")
    suspend fun getOssToken(): HttpOuterResult<TokenResponse>

    companion object {
        // Read from system properties on every access, falling back to a local default; App reads
        // baseUrl once, when it first builds the MyApi instance.
        val baseUrl: String get() = System.getProperty("alneria.api.url", "http://127.0.0.1:8790/")
        val ossEndpoint: String get() = System.getProperty("alneria.oss.endpoint", "http://127.0.0.1:8791")
    }
}
