/*
 * Drives the files tab (tag 1, MiddlePageFragment) of HomeTabActivity: folder browsing with a
 * breadcrumb, sort choices, grid and row views, uploads from the image and document pickers, new
 * folders, and the more sheet's collect, rename, move and download. It also covers an upload after
 * the page's view is rebuilt. Row names come from the laid-out children of the page's list, so
 * shown and names measure and lay it out before reading. Dialogs are found with
 * ShadowDialog.getLatestDialog, the last platform dialog created. Picker activities read the
 * static picked list while being created, so tests set it just before building a picker, clear it
 * right after, and feed the picker's result back to the activity.
 */
package com.zalveren.alneria

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.filelist.DiskFileGridAdapter
import com.zalveren.alneria.module.home_page.HomePageViewModel
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zalveren.alneria.server.OssServer
import com.zhihu.matisse.ui.MatisseActivity
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import androidx.recyclerview.widget.RecyclerView
import me.rosuh.filepicker.FilePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class MiddlePageTest : ScreenTest() {
    private lateinit var activity: HomeTabActivity
    /**
     * Both getters look the page up again on each read, so they follow a rebuilt view.
     */
    private val page get() = activity.supportFragmentManager.findFragmentByTag("1") as MiddlePageFragment
    private val list get() = page.mViewBinding.recyclerView

    /**
     * Lays the view out at 1080x1920 before reading, so rows bound since the last layout are
     * present.
     */
    private fun shown(view: View): List<String> {
        view.measure(0, 0); view.layout(0, 0, 1080, 1920)
        return texts(view)
    }

    /**
     * Reads the file name of each child in screen order; only rows bound after layout are counted.
     */
    private fun names(): List<String> {
        shown(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewFileName).text.toString() }
    }

    // A reload now and then stalls for some seconds before it lands: wait up to three rounds.
    private fun waitForList(vararg expected: String) {
        // The return inside runCatching leaves waitForList on the first round that matches; a
        // failed round is swallowed and the next one starts.
        repeat(2) { runCatching { return waitFor("the list") { list.visibility == View.VISIBLE && names() == expected.toList() } } }
        // This last round is not caught, and its message names both the expected list and the one
        // seen.
        waitFor("the list ${expected.toList()}, saw ${names()}") { list.visibility == View.VISIBLE && names() == expected.toList() }
    }

    private fun row(name: String): View {
        shown(list)
        // Picks the first laid-out row whose texts include the name as a whole entry; throws
        // NoSuchElementException if none does.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    /**
     * The latest platform dialog, showing or not; callers check isShowing and look for an id so
     * they know it is the dialog they want.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * On a folder row the menu icon opens the folder.
     */
    private fun openFolderRow(name: String) = row(name).findViewById<View>(R.id.ivFileMenu).performClick()

    private fun addSheetRow(id: Int) {
        // The add control is the third child of rlMiddle; the sheet must show the wanted row
        // before it is clicked.
        page.mViewBinding.rlMiddle.getChildAt(2).performClick()
        waitFor("the add sheet") { dialog().isShowing && dialog().findViewById<View>(id) != null }
        dialog().findViewById<View>(id).performClick()
    }

    private fun pickImage(file: File) {
        addSheetRow(R.id.llImg)
        val picked = shadowOf(activity).nextStartedActivityForResult
        // picked is read while the picker is created, so it is cleared right after create and
        // before the result is handed back.
        MatisseActivity.picked = listOf(Uri.fromFile(file))
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, picked.intent).create().get()
        MatisseActivity.picked = emptyList()
        shadowOf(activity).receiveResult(picked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun foldersSortGridUploadNewFolderAndMoreSheet() {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Docs under parent 0 plus two root files; the default order puts folders first and files
        // by name ascending.
        call { doMakeFileDir("Docs", "0", user, "", "", "", "1", "10") }
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "b.txt", "", "2", "txt", "-1"), UploadFileBean(user, "a.txt", "", "1", "txt", "-1")), "", "", "", "1", "10") }
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.switchTab(1)
        waitFor("the middle page") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
        waitForList("Docs", "a.txt", "b.txt")

        // sort: Z-A sends nameSort desc
        page.mViewBinding.tvScreen.performClick()
        ((page.sortPopup!!.contentView as android.view.ViewGroup).getChildAt(1)).performClick()
        waitForList("Docs", "b.txt", "a.txt")
        assertEquals("Z-A", page.mViewBinding.tvScreen.text.toString())

        // grid / rows
        page.mViewBinding.imgGrid.performClick()
        // One click swaps in the grid adapter; the second brings rows back before names are read
        // again.
        assertTrue(list.adapter is DiskFileGridAdapter)
        page.mViewBinding.imgGrid.performClick()

        // open the folder: empty, breadcrumb shows it
        openFolderRow("Docs")
        waitFor("the empty folder") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }
        // The breadcrumb holds the root and the open folder as two texts.
        assertEquals(listOf("我的文件", " > Docs"), shown(page.mViewBinding.recyclerViewHorizontal))

        // upload into the folder through the picker
        val file = File(activity.cacheDir, "photo.jpg").apply { writeText("pixels") }
        pickImage(file)
        waitForList("photo.jpg")
        // The upload lands under the open folder's path in the bucket.
        assertEquals("pixels", String(OssServer.objects["example-upload-bucket/$user/Docs/photo.jpg"]!!))

        // new folder in the folder
        addSheetRow(R.id.llMakeDir)
        waitFor("the new folder dialog") { dialog().isShowing && dialog().findViewById<View>(R.id.etTitle) != null }
        dialog().findViewById<EditText>(R.id.etTitle).setText("Sub")
        dialog().findViewById<View>(R.id.tvSure).performClick()
        // The new folder lists before the file, since folders come first.
        waitForList("Sub", "photo.jpg")

        // more sheet: collect
        row("photo.jpg").performClick()
        waitFor("the more sheet") { dialog().isShowing && dialog().findViewById<View>(R.id.tvCollect) != null }
        dialog().findViewById<View>(R.id.tvCollect).performClick()
        waitFor("the collect toast") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf("photo.jpg"), call { getCollectList(user, "", "", "") }.data!!.map { it.name })

        // back by the breadcrumb
        shown(page.mViewBinding.recyclerViewHorizontal)
        page.mViewBinding.recyclerViewHorizontal.getChildAt(0).performClick()
        // Back at the root the Z-A order chosen earlier still holds, and fileLevels is down to the
        // root alone.
        waitForList("Docs", "b.txt", "a.txt")
        assertEquals(1, page.fileLevels!!.size)
    }

    @Test
    fun aPickedDocumentGoesToTheOpenFolderOnlyAndMovingItOutLeavesTheFolder() {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        call { doMakeFileDir("Docs", "0", user, "", "", "", "1", "10") }
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.switchTab(1)
        waitFor("the middle page") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
        waitForList("Docs")
        openFolderRow("Docs")
        waitFor("the empty folder") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }

        // the document picker is started from the activity; its result reaches this page only
        addSheetRow(R.id.llWord)
        // The picker was started from the activity, so the activity receives its result and must
        // pass it to this page only.
        val started = shadowOf(activity).nextStartedActivityForResult
        FilePickerActivity.picked = listOf(File(activity.cacheDir, "memo.pdf").apply { writeText("memo") }.path)
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, started.intent).create().get()
        FilePickerActivity.picked = emptyList()
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForList("memo.pdf")
        // Flattening the root folder list still gives only Docs, so the document was not also
        // uploaded to the root.
        assertEquals(listOf("Docs"), call { getFolderList("0", user, "", "", "") }.data!!.flatMap { it.appNetFiles ?: listOf(it) }.map { it.name })

        // moved to the root through the move screen: the row leaves the open folder
        row("memo.pdf").performClick()
        waitFor("the more sheet") { dialog().isShowing && dialog().findViewById<View>(R.id.tvMove) != null }
        dialog().findViewById<View>(R.id.tvMove).performClick()
        val move = Robolectric.buildActivity(MoveCopyFileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The move screen must list its one target before confirm is tapped.
        waitFor("the move screen") { move.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }
        tap(move.findViewById(R.id.tvConfirm))
        waitFor("the move") { move.isFinishing }
        // After the move the open folder is empty again.
        waitFor("the emptied folder") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }
    }

    @Test
    fun eachSortChoiceSendsItsOrder() {
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.switchTab(1)
        waitFor("the middle page") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
        // For each of the six choices, opens the popup, picks choice i and records the label shown
        // with the three orders sortOf gives for the page's sortType.
        val sent = (0 until 6).map { i ->
            page.mViewBinding.tvScreen.performClick()
            (page.sortPopup!!.contentView as android.view.ViewGroup).getChildAt(i).performClick()
            page.mViewBinding.tvScreen.text.toString() to HomePageViewModel.sortOf(page.sortType).toList()
        }
        // Each choice fills one slot with asc or desc and leaves the other two empty: the first
        // pair fills the name slot, the next pair the second slot and the last pair the third.
        assertEquals(listOf(
            "A-Z" to listOf("asc", "", ""), "Z-A" to listOf("desc", "", ""),
            "更新" to listOf("", "asc", ""), "更早" to listOf("", "desc", ""),
            "最大" to listOf("", "", "asc"), "最小" to listOf("", "", "desc"),
        ), sent)
        // An empty sort type sends no order at all.
        assertEquals(listOf("", "", ""), HomePageViewModel.sortOf("").toList())
    }

    private fun start() {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.switchTab(1)
        waitFor("the middle page") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
    }

    @Test
    fun aDottedFolderRenamesWholeAndTheBreadcrumbCutsAtTheTappedLevel() {
        val inner = folder("Inner")
        folder("v1.2")
        // Inner is moved into Outer, so the root lists only Outer and v1.2.
        call { doMove(inner, folder("Outer"), user) }
        start()
        waitForList("Outer", "v1.2")

        row("v1.2").performClick()
        waitFor("the more sheet") { dialog().isShowing && dialog().findViewById<View>(R.id.tvRename) != null }
        dialog().findViewById<View>(R.id.tvRename).performClick()
        waitFor("the rename dialog") { dialog().isShowing && dialog().findViewById<View>(R.id.etTitle) != null }
        // A folder's title keeps its dot: v1.2 is not split into a title and a suffix.
        assertEquals("v1.2", dialog().findViewById<EditText>(R.id.etTitle).text.toString())
        dialog().findViewById<EditText>(R.id.etTitle).setText("v1.3")
        dialog().findViewById<View>(R.id.tvSure).performClick()
        waitForList("Outer", "v1.3")

        // Inner is older than Outer, so its id is the smaller one
        openFolderRow("Outer")
        waitForList("Inner")
        tap(row("Inner").findViewById(R.id.ivFileMenu))
        // Opening Inner by its menu icon shows an empty folder.
        waitFor("the empty folder") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }
        shown(page.mViewBinding.recyclerViewHorizontal)
        // Child 1 is Outer's crumb; tapping it cuts the path back to the root and Outer, and Inner
        // is listed again.
        page.mViewBinding.recyclerViewHorizontal.getChildAt(1).performClick()
        waitForList("Inner")
        assertEquals(listOf("我的文件", " > Outer"), shown(page.mViewBinding.recyclerViewHorizontal))
    }

    @Test
    fun aViewMadeAgainUploadsAPickedFileOnce() {
        start()
        // Detaching and attaching destroys and rebuilds the view while the fragment stays, so any
        // observer that is registered again would deliver the upload twice.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        waitFor("the view again") { page.view != null && list.adapter != null }
        ShadowToast.reset()
        page.uploadFile(File(activity.cacheDir, "once.txt").apply { writeText("once") }.path)
        waitForList("once.txt")
        // Idles a second so a late second toast would appear before the count; exactly one is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowToast.showedToast("上传成功"))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aPickedFileThatIsGoneFailsTheUploadWithoutSuccess() {
        start()
        waitFor("the empty list") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }
        ShadowToast.reset()
        // The file is never written, so the upload has nothing to read.
        pickImage(File(activity.cacheDir, "gone-photo.jpg"))
        waitFor("the failure") { ShadowToast.showedToast("上传失败") }
        // The progress dialog must come down after the failure, and no success toast may follow
        // even after another second.
        waitFor("the progress closed") { page.uploadDialog?.isAdded == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(ShadowToast.showedToast("上传成功"))
    }

    @Test
    fun aDownloadThatCannotBeSavedFails() {
        // a.pdf is registered and its bytes stored before the page opens.
        upload("a.pdf")
        store("a.pdf", "pdf bytes".toByteArray())
        start()
        waitForList("a.pdf")
        // Paid mode starts downloads at once without an ad; the flag is static, so it is reset in
        // finally.
        AdUtil.setPaid(true)
        try {
            // a folder in the file's place, then a file in the download folder's place
            for (block in listOf({ File(downloaded("a.pdf"), "kept").apply { parentFile!!.mkdirs() }.writeText("kept") },
                    { downloaded("a.pdf").parentFile!!.apply { deleteRecursively() }.writeText("") })) {
                // First a directory sits at the file's own path, then a plain file sits at the
                // download directory's path; either case must end in the failure toast with the
                // progress dialog closed.
                block()
                ShadowToast.reset()
                row("a.pdf").performClick()
                waitFor("the more sheet") { dialog().isShowing && dialog().findViewById<View>(R.id.tvDownlaod) != null }
                dialog().findViewById<View>(R.id.tvDownlaod).performClick()
                waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "下载失败" }
                waitFor("the progress closed") { page.downloadDialog?.isAdded == false }
            }
        } finally {
            AdUtil.setPaid(false)
        }
    }
}
