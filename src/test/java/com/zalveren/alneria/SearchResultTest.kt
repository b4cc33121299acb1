/*
 * Drives the search result screen against the local servers. Files are registered through the
 * upload check, and the page is opened with a keyword in its intent. The tests exercise paging,
 * refresh, new and empty keywords, and every action of a row's more sheet: collect, download,
 * move, copy, rename and delete. Each result is checked both on screen and through direct API
 * calls. Dialogs are tracked by identity, since each action opens a new dialog on top of the
 * previous one. `later` advances the main looper's clock so timed UI work finishes between steps.
 */
package com.zalveren.alneria

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alneria.module.search.SearchResultActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalveren.alneria.SearchTest.Companion.shown
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.zalveren.alneria.server.OssServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class SearchResultTest : ScreenTest() {
    /**
     * Each name becomes a 0.5-size record whose type is the text after the first dot, e.g. "cargo
     * list.docx" gives "docx".
     */
    private fun upload(vararg names: String) =
        call { doCheckUploadFile(user, "", names.map { UploadFileBean(user, it, "", "0.5", it.substringAfter("."), "-1") }, "", "", "", "1", "10") }

    private fun open(keyword: String): SearchResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
        return Robolectric.buildActivity(SearchResultActivity::class.java, intent.putExtra(SearchResultActivity.KEYWORD, keyword)).setup().get()
    }

    /**
     * Runs the main-looper tasks due within the given time, so delayed work posted by the page
     * happens before the next step.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun keywordListsMatchesLoadsMoreRefreshesAndRefusesAnEmptyOne() {
        // 25 matching reports plus one non-match fill one page of 20 and a second page of 5.
        upload(*Array(25) { "report-%02d.pdf".format(it) }, "photo.jpg")
        val page = open("report")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor("the first page") { list.adapter!!.itemCount == 20 }
        // Results come newest first, so the first page runs from report-24 down to report-05.
        assertEquals((24 downTo 5).map { "report-%02d.pdf".format(it) }, page.viewModel.resultList.map { it.name })

        // autoLoadMore returns true only if it started loading, and the remaining 5 arrive.
        assertTrue(refresh.autoLoadMore())
        waitFor("the next page") { list.adapter!!.itemCount == 25 }
        later(1500)
        upload("report-new.pdf")
        assertTrue(refresh.autoRefresh())
        // A refresh drops the loaded pages back to the first 20, with the newest upload on top.
        waitFor("the refreshed first page") { list.adapter!!.itemCount == 20 && shown(list).first() == "report-new.pdf" }
        later(1500)

        val box = page.findViewById<EditText>(R.id.etSearch)
        box.setText("photo")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the new keyword's matches") { shown(list) == listOf("photo.jpg") }
        box.setText("")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        later(500)
        // An empty keyword is refused with a toast, and the previous results and keyword stay in
        // place.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("photo.jpg"), shown(list))
        assertEquals("photo", page.keyword)
    }

    private fun sheet(list: RecyclerView, name: String): Dialog {
        // Lets earlier dialogs and list updates settle before the menu is tapped.
        later(600)
        val before = ShadowDialog.getLatestDialog()
        // Assumes adapter positions follow the order `shown` reports. A missing name gives -1 and
        // fails on `!!` below.
        val row = shown(list).indexOf(name)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivFileMenu).performClick()
        return latestAfter(before)
    }

    private fun latestAfter(before: Dialog?): Dialog {
        // Compared by identity, so the wait ends only on a dialog other than the one already
        // showing before the tap.
        waitFor("a dialog") { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * `single` throws unless exactly one file matches, so names passed here must be unique among
     * the uploads.
     */
    private fun idOf(name: String) = call { getSearchFileList(name, user, "", "", "", "1", "10") }.data!!.content!!.single().id!!

    @Test
    fun moreSheetActsOnTheChosenFile() {
        upload("alpha.pdf", "beta.pdf", "gamma.pdf")
        val beta = idOf("beta.pdf")
        // Puts the object where the download will fetch it, so the saved file's content can be
        // checked.
        OssServer.objects["example-upload-bucket/$user/beta.pdf"] = "beta bytes".toByteArray()
        val page = open("pdf")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the matches") { shown(list) == listOf("gamma.pdf", "beta.pdf", "alpha.pdf") }

        sheet(list, "beta.pdf").findViewById<View>(R.id.tvCollect).performClick()
        waitFor("collected") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf("beta.pdf"), call { getCollectList(user, "", "", "") }.data!!.map { it.name })

        sheet(list, "beta.pdf").findViewById<View>(R.id.tvDownlaod).performClick()
        later(800)
        // The download lands under the public Download folder in its own subfolder, named after
        // the file.
        val saved = File(Environment.getExternalStorageDirectory(), "Download/AhzyDisk1/beta.pdf")
        waitFor("the download") { ShadowToast.getTextOfLatestToast() == "下载成功,下载路径：${saved.absolutePath}" }
        assertEquals("beta bytes", saved.readText())

        sheet(list, "beta.pdf").findViewById<View>(R.id.tvMove).performClick()
        shadowOf(page).nextStartedActivity.let {
            assertEquals(MoveCopyFileActivity::class.java.name, it.component!!.className)
            // The more sheet passes the file id with type 1 for move, and 2 for copy below.
            assertEquals(listOf(beta, 1), listOf(it.getStringExtra("fileId"), it.getIntExtra("type", 0)))
        }
        sheet(list, "beta.pdf").findViewById<View>(R.id.tvCopy).performClick()
        shadowOf(page).nextStartedActivity.let { assertEquals(listOf(beta, 2), listOf(it.getStringExtra("fileId"), it.getIntExtra("type", 0))) }

        val sheet = sheet(list, "beta.pdf")
        sheet.findViewById<View>(R.id.tvRename).performClick()
        val rename = latestAfter(sheet)
        // Only the title is edited; the .pdf suffix is kept, so the row keeps its place as
        // delta.pdf.
        rename.findViewById<EditText>(R.id.etTitle).setText("delta")
        rename.findViewById<View>(R.id.tvSure).performClick()
        waitFor("the renamed file") { shown(list) == listOf("gamma.pdf", "delta.pdf", "alpha.pdf") }

        val last = sheet(list, "delta.pdf")
        last.findViewById<View>(R.id.tvDelete).performClick()
        // The sheet's delete opens a confirmation whose own delete button carries out the removal.
        latestAfter(last).findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the file gone") { shown(list) == listOf("gamma.pdf", "alpha.pdf") }
        // The deleted file keeps its id in the recycle bin.
        assertEquals(listOf(beta), call { getRecycleList(user) }.data!!.map { it.id })
    }

    @Test
    fun moveOpensForANameWithASpace() {
        upload("cargo list.docx")
        val cargo = idOf("cargo list.docx")
        val page = open("cargo")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the match") { shown(list) == listOf("cargo list.docx") }
        sheet(list, "cargo list.docx").findViewById<View>(R.id.tvMove).performClick()
        shadowOf(page).nextStartedActivity.let {
            assertEquals(MoveCopyFileActivity::class.java.name, it.component!!.className)
            assertEquals(listOf(cargo, 1), listOf(it.getStringExtra("fileId"), it.getIntExtra("type", 0)))
        }
    }

    @Test
    fun noMatchShowsNoneAndAFolderOpensHidesFileActionsAndRenamesWithoutSuffix() {
        // The new folder's id comes back in `data` and becomes the parent of ticket.pdf.
        val trip = call { doMakeFileDir("trip", "0", user, "", "", "", "1", "10") }.data.toString()
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "ticket.pdf", "", "0.5", "pdf", trip)), "", "", "", "1", "10") }
        val page = open("zzz")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("no match") { page.findViewById<View>(R.id.llNoneData).visibility == View.VISIBLE }
        assertTrue(texts(page.window.decorView).contains("暂无文件"))

        val box = page.findViewById<EditText>(R.id.etSearch)
        box.setText("trip")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the folder") { shown(list) == listOf("trip") }
        val sheet = sheet(list, "trip")
        // Among the six sheet labels, a folder shows only rename, copy and delete, in that order.
        assertEquals(listOf("重命名", "复制", "删除"), texts(sheet.window!!.decorView).filter { it in listOf("下载", "收藏", "重命名", "移动", "复制", "删除") })
        sheet.findViewById<View>(R.id.tvRename).performClick()
        val rename = latestAfter(sheet)
        // Folders have no suffix, so the rename dialog hides the suffix field.
        assertEquals(View.GONE, rename.findViewById<View>(R.id.etSuffix).visibility)
        rename.findViewById<EditText>(R.id.etTitle).setText("travel")
        rename.findViewById<View>(R.id.tvSure).performClick()
        // The list still holds the "trip" results, which no longer match after the rename.
        waitFor("the old name gone") { shown(list).isEmpty() }
        box.setText("travel")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the renamed folder") { shown(list) == listOf("travel") }
        // Tapping a folder row opens its contents in the same list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutItemLinear).performClick()
        waitFor("the folder's files") { shown(list) == listOf("ticket.pdf") }
    }

    @Test
    fun renameRefusesEmptyAndTakenNamesAndDeleteCancelKeepsTheFile() {
        upload("a.pdf", "b.pdf")
        val page = open("pdf")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the matches") { shown(list) == listOf("b.pdf", "a.pdf") }
        val sheet = sheet(list, "b.pdf")
        sheet.findViewById<View>(R.id.tvRename).performClick()
        val rename = latestAfter(sheet)
        rename.findViewById<EditText>(R.id.etTitle).setText("")
        rename.findViewById<View>(R.id.tvSure).performClick()
        // The empty-name check happens before any request, so a short idle is enough for the
        // toast.
        later(100)
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast())
        assertTrue(rename.isShowing)
        rename.findViewById<EditText>(R.id.etTitle).setText("a")
        // With the kept suffix, "a" becomes a.pdf, which already exists.
        rename.findViewById<View>(R.id.tvSure).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "名称已存在" }
        assertEquals(listOf("b.pdf", "a.pdf"), shown(list))

        val again = sheet(list, "b.pdf")
        again.findViewById<View>(R.id.tvDelete).performClick()
        val confirm = latestAfter(again)
        confirm.findViewById<View>(R.id.tvCancel).performClick()
        waitFor("the dialog closed") { !confirm.isShowing }
        // Cancelling the confirmation leaves both matches on the backend.
        assertEquals(2, call { getSearchFileList("pdf", user, "", "", "", "1", "10") }.data!!.content!!.size)
    }

    /** Downloads the file from its more sheet and sees the download fail and its progress close. */
    private fun downloadFails(list: RecyclerView, name: String) {
        val sheet = sheet(list, name)
        sheet.findViewById<View>(R.id.tvDownlaod).performClick()
        later(800)
        // The progress dialog is the first dialog to appear after the sheet, and it is remembered
        // so its closing can be checked.
        waitFor("the progress") { ShadowDialog.getLatestDialog() !== sheet }
        val progress = ShadowDialog.getLatestDialog()
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "下载失败" }
        waitFor("the progress closed") { !progress.isShowing }
    }

    @Test
    fun aMissingObjectFailsTheDownloadAndAGoneFileFailsTheCollect() {
        // No object is stored for lost.pdf, so its download has nothing to fetch.
        upload("lost.pdf")
        val page = open("lost")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the match") { shown(list) == listOf("lost.pdf") }
        downloadFails(list, "lost.pdf")

        val sheet = sheet(list, "lost.pdf")
        // The sheet is opened before the file is removed on the backend, so the collect acts on a
        // file that no longer exists.
        call { doRemoveFile(user, listOf(idOf("lost.pdf")), "", "", "", "1", "10") }
        sheet.findViewById<View>(R.id.tvCollect).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "文件不存在" }
    }

    @Test
    fun aDownloadThatCannotBeSavedFails() {
        upload("beta.pdf")
        OssServer.objects["example-upload-bucket/$user/beta.pdf"] = "beta bytes".toByteArray()
        val page = open("beta")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the match") { shown(list) == listOf("beta.pdf") }
        // a folder in the file's place, then a file in the download folder's place
        for (block in listOf({ File(downloaded("beta.pdf"), "kept").apply { parentFile!!.mkdirs() }.writeText("kept") },
                { downloaded("beta.pdf").parentFile!!.apply { deleteRecursively() }.writeText("") })) {
            block()
            // Clears the failure toast from the previous round, so the next wait cannot be
            // satisfied by a stale message.
            ShadowToast.reset()
            downloadFails(list, "beta.pdf")
        }
    }
}
