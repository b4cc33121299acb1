/*
 * Holds screen-test helpers that other test files share, and uses them to check the collect list.
 * The helpers seed server data through call (upload, folder) and put file bytes in the object
 * store. They also open screens by clicking through the home tabs and the 我的 page, and click
 * inside list rows and dialogs. Each test collects files first, opens the list from 我的收藏 and waits
 * on the adapter's item count before asserting names, because the list fills after the screen
 * starts.
 */
package com.zalveren.alneria

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.collect.CollectFileListActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.mine.MineFragment

/** Uploads the named files to the root and returns name to id, once the start has signed the user in. */
fun ScreenTest.upload(vararg names: String): Map<String, String> {
    // Waits until the global user live data holds the test user's id, so the upload calls below
    // run for a signed-in user.
    waitFor("the signed-in user") { AhzyGlobalLiveData.oAhzyUserLiveData.value?.id?.toString() == user }
    // Each name becomes an UploadFileBean typed by the text after its last dot, so "b.mp3" gives
    // "mp3" and a name with no dot keeps the whole name. The size "1.5" is what later shows as
    // 1.5MB.
    call { doCheckUploadFile(user, "", names.map { UploadFileBean(user, it, "", "1.5", it.substringAfterLast('.'), "-1") }, "", "", "", "1", "10") }
    // Maps name to id from the recent uploads; for duplicate names the last one wins, and a null
    // name or id fails the test.
    return call { getRecentUploadList(user, "", "", "") }.data!!.associate { it.name!! to it.id!! }
}

/**
 * Makes a folder under parent ("0" by default) and returns its id by finding the name in that
 * parent's listing; if names repeat, the first match wins.
 */
fun ScreenTest.folder(name: String, parent: String = "0"): String {
    call { doMakeFileDir(name, parent, user, "", "", "", "1", "10") }
    return call { getFolderList(parent, user, "", "", "") }.data!!.first { it.name == name }.id!!
}

/**
 * Lays the list out at exactly 1080x1920 before reading texts, so the RecyclerView has bound its
 * visible rows; rows outside that area are not read.
 */
fun ScreenTest.rows(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return ScreenTest.texts(list)
}

/** The file names shown in the list. */
fun ScreenTest.names(list: RecyclerView) = rows(list).filter { Regex("[^.\\s]+\\.[a-z0-9]+").matches(it) }.sorted()

/** Clicks after the time that the click guard asks between two clicks of a view. */
fun tap(view: View) {
    // idleFor moves the main looper's clock on by one second and runs the tasks that fall due in
    // that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
}

/** Clicks the view with the given id in the row whose texts hold the name. */
fun ScreenTest.clickInRow(list: RecyclerView, name: String, id: Int) {
    // Called for its layout, so the list's children exist; only rows that are laid out can be
    // found.
    rows(list)
    // Takes the first child whose texts contain the name and fails if none does.
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { ScreenTest.texts(it).contains(name) }
    tap(row.findViewById(id))
}

/**
 * Grants read and write external storage to the application under test.
 */
fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

fun ScreenTest.clickInDialog(id: Int) {
    // Waits for a showing dialog, then clicks inside the latest one; with several dialogs open,
    // only the newest is searched.
    waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    tap(ShadowDialog.getLatestDialog().findViewById(id))
}

/** Puts the bytes in the object store under the file's key, as an upload would. */
fun ScreenTest.store(name: String, bytes: ByteArray) {
    // The endpoint comes from a system property, and the key is the bucket, then the user, then
    // the file name.
    val url = URL(System.getProperty("alneria.oss.endpoint") + "/example-upload-bucket/$user/$name")
    (url.openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"; doOutput = true
        outputStream.use { it.write(bytes) }
        // check fails the test on any status other than 200.
        check(responseCode == 200)
    }
}

/** Taps the row of the 我的 tab that shows the text and starts the screen that the tap asked for. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> ScreenTest.openFromMine(row: String): T {
    // Starts the tab activity through its full setup, then switches to index 3, whose fragment is
    // found by tag "3".
    val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
    tabs.switchTab(3)
    waitFor("the mine page") { tabs.supportFragmentManager.findFragmentByTag("3")?.view != null }
    val mine = tabs.supportFragmentManager.findFragmentByTag("3") as MineFragment
    // Requires the page to show the support email before tapping, so a page that has not loaded
    // fails here rather than at the tap.
    assertTrue(ScreenTest.texts(mine.requireView()).contains(mine.supportEmail))
    // single() fails unless exactly one view shows the row text.
    tap(ArrayList<View>().also { mine.requireView().findViewsWithText(it, row, View.FIND_VIEWS_WITH_TEXT) }.single())
    // The tap only records the started intent; the helper builds that activity itself with the
    // same intent, so its extras arrive.
    val intent = shadowOf(tabs).nextStartedActivity
    // The class comes from the intent's component name; the unchecked cast to T is only checked
    // when the caller uses the result as its declared type.
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/**
 * The file's expected place after a download: the external storage root, then Download/AhzyDisk1,
 * then the name.
 */
fun downloaded(name: String) = File(Environment.getExternalStorageDirectory(), "Download/AhzyDisk1/$name")

class CollectListTest : ScreenTest() {
    // Names in the server's collect list for the user, with nulls dropped and sorted, so screen
    // order does not matter.
    private fun collected() = call { getCollectList(user, "", "", "") }.data!!.mapNotNull { it.name }.sorted()

    // Three files are uploaded but only two are collected, so the list must show exactly a.pdf and
    // b.mp3, and uncollecting b.mp3 must leave only a.pdf on the server.
    @Test
    fun listsCollectedFilesInRowsAndGridAndUncollectsOne() {
        val ids = upload("a.pdf", "b.mp3", "c.doc")
        call { doCollectFile(ids["a.pdf"]!!, user) }
        call { doCollectFile(ids["b.mp3"]!!, user) }
        grantStorage()
        val activity: CollectFileListActivity = openFromMine("我的收藏")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the collect list") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("a.pdf", "b.mp3"), names(list))
        // Clicking the title is taken as the switch between rows and grid; the same two names must
        // show in both forms.
        activity.findViewById<View>(R.id.tvTitle).performClick()
        assertEquals(listOf("a.pdf", "b.mp3"), names(list))
        clickInRow(list, "b.mp3", R.id.iv_item_file_more)
        // On a file that is already collected, the collect entry of the more sheet removes it from
        // the collection.
        clickInDialog(R.id.tvCollect)
        waitFor("one left") { list.adapter?.itemCount == 1 }
        // The server, not only the screen, must have dropped b.mp3.
        assertEquals(listOf("a.pdf"), collected())
    }

    // Uses one collected file for every action on the more sheet: download to disk, move and copy
    // pickers, and renaming with its empty-name check.
    @Test
    fun moreSheetRenamesDownloadsAndOpensTheMoveAndCopyPickers() {
        val ids = upload("a.pdf")
        call { doCollectFile(ids["a.pdf"]!!, user) }
        // Gives the download real bytes to fetch, which are compared below.
        store("a.pdf", "pdf bytes".toByteArray())
        grantStorage()
        val activity: CollectFileListActivity = openFromMine("我的收藏")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the collect list") { list.adapter?.itemCount == 1 }

        clickInRow(list, "a.pdf", R.id.iv_item_file_more)
        clickInDialog(R.id.tvDownlaod)
        // Runs a second of main-thread work so the download the tap started can proceed before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The download counts as done once the file exists and the download dialog is no longer
        // added.
        waitFor("the download") { downloaded("a.pdf").exists() && activity.downloadDialog?.isAdded == false }
        assertArrayEquals("pdf bytes".toByteArray(), downloaded("a.pdf").readBytes())

        // Move maps to type 1 and copy to type 2; each pass opens the more sheet again before
        // choosing.
        for ((action, type) in listOf(R.id.tvMove to 1, R.id.tvCopy to 2)) {
            clickInRow(list, "a.pdf", R.id.iv_item_file_more)
            clickInDialog(action)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(MoveCopyFileActivity::class.java.name, intent.component!!.className)
            // The picker gets the file's id under fileId and the type under type, with 0 if the
            // type is missing.
            assertEquals(listOf(ids["a.pdf"], type), listOf(intent.getStringExtra("fileId"), intent.getIntExtra("type", 0)))
        }

        clickInRow(list, "a.pdf", R.id.iv_item_file_more)
        clickInDialog(R.id.tvRename)
        waitFor("the rename dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etTitle) != null }
        val title = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etTitle)
        // The field starts with the name minus its extension: a.pdf shows a.
        assertEquals("a", title.text.toString())
        title.setText("")
        clickInDialog(R.id.tvSure)
        // An empty name is refused with this toast, and the rename does not go through.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        title.setText("report")
        clickInDialog(R.id.tvSure)
        // The extension is kept: entering report turns a.pdf into report.pdf on screen and on the
        // server.
        waitFor("the renamed file") { names(list) == listOf("report.pdf") }
        assertEquals(listOf("report.pdf"), collected())
    }

    // A file and a folder are both collected. One holder is bound first to the file, then to the
    // folder, so the folder row must clear the size the file left; the second pass repeats this in
    // the other layout.
    @Test
    fun aReusedRowOrCellDropsTheEarlierFilesSize() {
        call { doCollectFile(upload("a.pdf")["a.pdf"]!!, user) }
        call { doCollectFile(folder("Docs"), user) }
        val activity: CollectFileListActivity = openFromMine("我的收藏")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the collect list") { list.adapter?.itemCount == 2 }
        repeat(2) {
            // The unchecked cast lets the test create and bind holders on the list's adapter
            // directly.
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // View type 0 is used for both items, so the same holder takes the file and then the
            // folder.
            val holder = adapter.createViewHolder(list, 0)
            // Positions come from the view model's list, so the test does not depend on the order
            // the server returns.
            val order = activity.viewModel.collectList.map { it.name }
            adapter.bindViewHolder(holder, order.indexOf("a.pdf"))
            assertEquals("1.5MB", holder.itemView.findViewById<TextView>(R.id.tv_item_normal_size_list_selectfile).text.toString())
            adapter.bindViewHolder(holder, order.indexOf("Docs"))
            // The folder must show an empty size, not the 1.5MB the file left in the reused views.
            assertEquals("", holder.itemView.findViewById<TextView>(R.id.tv_item_normal_size_list_selectfile).text.toString())
            // Toggles the layout, so the next pass runs the same check in the other form.
            activity.findViewById<View>(R.id.tvTitle).performClick()
        }
    }
}
