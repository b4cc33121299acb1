/*
 * Drives the more sheet on each row of the home page inside HomeTabActivity under Robolectric,
 * against the test server and store. It covers collect, rename, delete, download, move and copy
 * for files and folders. Each test seeds records and store objects through seedFile, seedFolder
 * and put, then calls startHome with the expected row count before touching any view. startHome
 * must come first because it fills the activity, home and list fields that every other helper
 * reads. more opens a row's sheet using the name's index in home.fileList. dialog and dialogs find
 * BaseDialog fragments anywhere under the home page, after idling the main looper so pending
 * transactions land.
 */
package com.zalveren.alneria

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.rainy.dialog.BaseDialog
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.mine.MineViewModel
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.zalveren.alneria.server.OssServer
import com.zalveren.alneria.util.FileNameUtil
import org.junit.After
import com.welsalia.common.util.AdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class HomeMoreSheetTest : ScreenTest() {
    /**
     * Set by startHome; reading this, home or list before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: HomeTabActivity
    lateinit var home: HomePageFragment
    lateinit var list: RecyclerView

    /**
     * Runs after every test, so a value left in the static MineViewModel trial flag cannot carry
     * over into later tests.
     */
    @After
    fun resetTrial() {
        MineViewModel.isTrialMode = false
    }

    @Test
    fun moreSheetCollectsRenamesDeletesDownloadsAndMoves() {
        val fileId = seedFile("report.pdf", "pdf bytes".toByteArray())
        val folderId = seedFolder("Docs")
        // Two rows are expected, the seeded file and the seeded folder, both scanned by the seed
        // helpers.
        startHome(2)

        more("report.pdf").findViewById<View>(R.id.tvCollect).performClick()
        waitFor("the collect toast") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // The collect list is read straight from the server, so the toast alone is not taken as
        // proof; exactly one entry must be there.
        assertEquals(listOf("report.pdf"), call { getCollectList(user, "", "", "") }.data!!.map { it.name })

        // Only the title is replaced and the dialog keeps the suffix, so report.pdf becomes
        // summary.pdf, while the folder has no suffix and becomes plain Papers.
        rename("report.pdf", "summary")
        waitFor("the renamed file") { names().contains("summary.pdf") }
        rename("Docs", "Papers")
        waitFor("the renamed folder") { names().contains("Papers") }

        more("summary.pdf").findViewById<View>(R.id.tvDownlaod).performClick()
        // The unpaid path does not start the download at once, unlike the ad-free branch further
        // down, so the main looper is advanced 800 ms before waiting for the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val saved = File(Environment.getExternalStorageDirectory(), "Download/AhzyDisk1/summary.pdf")
        // 9 is the byte length of "pdf bytes"; checking the length as well as isFile waits past a
        // partly written file.
        waitForStore("the downloaded file") { saved.isFile && saved.length() == 9L }
        assertEquals("pdf bytes", saved.readText())

        more("summary.pdf").findViewById<View>(R.id.tvMove).performClick()
        // nextStartedActivity takes the intent off the queue, so the copy click below reads its
        // own intent and not this one.
        val move = shadowOf(activity).nextStartedActivity
        assertEquals(MoveCopyFileActivity::class.java.name, move.component!!.className)
        assertEquals(fileId, move.getStringExtra("fileId"))
        more("summary.pdf").findViewById<View>(R.id.tvCopy).performClick()
        assertEquals(MoveCopyFileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Deleting through the confirm dialog sends the folder to the recycle list, whose only id
        // must be the folder's.
        more("Papers").findViewById<View>(R.id.tvDelete).performClick()
        dialog(R.layout.dialog_delete_file).requireView().findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the folder gone") { !names().contains("Papers") }
        assertEquals(listOf(folderId), call { getRecycleList(user) }.data!!.map { it.id })
    }

    @Test
    fun moveOpensForANameWithASpaceOrWithNoSuffix() {
        // associateWith maps each name to its seeded id; one name holds a space and one has no
        // dot, and the move intent must carry both.
        val ids = listOf("my notes.txt", "README").associateWith { seedFile(it, ByteArray(1)) }
        startHome(2)
        for ((name, id) in ids) {
            more(name).findViewById<View>(R.id.tvMove).performClick()
            val move = shadowOf(activity).nextStartedActivity
            assertEquals(MoveCopyFileActivity::class.java.name, move.component!!.className)
            // Both extras are checked in one list: fileId must be the seeded id and type must be
            // 1, read with 0 as the default so a missing extra fails.
            assertEquals(listOf(id, 1), listOf(move.getStringExtra("fileId"), move.getIntExtra("type", 0)))
        }
    }

    @Test
    fun renameKeepsTheSuffixAndRefusesEmptyOrTakenNames() {
        // The title and suffix split at the last dot, so archive.tar.gz gives title archive.tar
        // and suffix gz.
        seedFile("archive.tar.gz", ByteArray(1))
        seedFile("old.gz", ByteArray(1))
        seedFolder("Docs")
        // Three rows: two files and one folder.
        startHome(3)

        more("archive.tar.gz").findViewById<View>(R.id.tvRename).performClick()
        var view = dialog(R.layout.dialog_rename_file).requireView()
        assertEquals("archive.tar", view.findViewById<EditText>(R.id.etTitle).text.toString())
        assertEquals("gz", view.findViewById<EditText>(R.id.etSuffix).text.toString())
        // An empty title is rejected in the dialog itself, with a toast, and the rename dialog
        // stays added.
        view.findViewById<EditText>(R.id.etTitle).setText("")
        view.findViewById<View>(R.id.tvSure).performClick()
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogs().any { it.layoutId == R.layout.dialog_rename_file })
        // old plus suffix gz makes old.gz, which already exists, so this refusal comes from the
        // server and not from the dialog.
        view.findViewById<EditText>(R.id.etTitle).setText("old")
        view.findViewById<View>(R.id.tvSure).performClick()
        waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "名称已存在" }
        // After the refusal both .gz names are unchanged.
        assertEquals(listOf("archive.tar.gz", "old.gz"), names().filter { it!!.endsWith(".gz") }.sortedBy { it })

        more("Docs").findViewById<View>(R.id.tvRename).performClick()
        view = dialog(R.layout.dialog_rename_file).requireView()
        // A folder's rename dialog hides the suffix field and the dot, and its empty-name toast
        // differs from the one for a file.
        assertEquals(View.GONE, view.findViewById<View>(R.id.etSuffix).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvPoint).visibility)
        view.findViewById<EditText>(R.id.etTitle).setText("")
        view.findViewById<View>(R.id.tvSure).performClick()
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogs().any { it.layoutId == R.layout.dialog_rename_file })
    }

    @Test
    fun folderSheetAndDownloadBranches() {
        seedFile("report.pdf", "pdf bytes".toByteArray())
        // lost.pdf is registered and scanned but, unlike in seedFile, no object is put in the
        // store, so downloading it must fail.
        call { doCheckUploadFile(user, "$user/", listOf(UploadFileBean(user, "lost.pdf", "$user/", "0.01", "pdf", "-1")), "", "", "", "1", "10") }
        scan(call { getRecentUploadList(user, "", "", "") }.data!!.first { it.name == "lost.pdf" }.id!!)
        seedFolder("Docs")
        // Three rows: report.pdf, lost.pdf and Docs.
        startHome(3)

        // A folder's sheet has no collect, move or download; cancelling the delete keeps it.
        val sheet = more("Docs")
        // The three ids are mapped in order to their visibility, so one list check covers every
        // hidden action.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.tvCollect, R.id.tvMove, R.id.tvDownlaod).map { sheet.findViewById<View>(it).visibility })
        sheet.findViewById<View>(R.id.tvDelete).performClick()
        dialog(R.layout.dialog_delete_file).requireView().findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(dialogs().none { it.layoutId == R.layout.dialog_delete_file })
        // After a cancelled delete nothing reaches the recycle list.
        assertTrue(call { getRecycleList(user) }.data!!.isEmpty())

        // Ad-free, the download starts at once, with no reward ad and no delay.
        AdUtil.setPaid(true)
        // try/finally puts the static paid flag back even when an assertion fails, so later tests
        // keep the unpaid path.
        try {
            more("report.pdf").findViewById<View>(R.id.tvDownlaod).performClick()
            val saved = File(Environment.getExternalStorageDirectory(), "Download/AhzyDisk1/report.pdf")
            waitForStore("the downloaded file") { saved.isFile && saved.length() == 9L }

            // An object missing from the store fails the download and closes its progress dialog.
            more("lost.pdf").findViewById<View>(R.id.tvDownlaod).performClick()
            waitForStore("the failure toast") { ShadowToast.getTextOfLatestToast() == "下载失败" }
            waitFor("the progress closed") { dialogs().none { it.layoutId == R.layout.dialog_upload_file_progerss } }
            // No partial lost.pdf is left beside report.pdf in the download folder.
            assertFalse(File(saved.parentFile, "lost.pdf").exists())
        } finally {
            AdUtil.setPaid(false)
        }
    }

    /**
     * Seeds one file under the user's folder. It registers an upload record, puts the bytes at the
     * same key in the store, then returns the id found by name among recent uploads and scans it.
     * If two records share the name, first returns whichever the server lists first.
     */
    fun seedFile(name: String, bytes: ByteArray): String {
        call { doCheckUploadFile(user, "$user/", listOf(UploadFileBean(user, name, "$user/", "0.01", FileNameUtil.getFileType(name), "-1")), "", "", "", "1", "10") }
        put("$user/$name", bytes)
        return call { getRecentUploadList(user, "", "", "") }.data!!.first { it.name == name }.id!!.also { scan(it) }
    }

    /**
     * The new folder's id is the response data as a string; it is scanned like a file so the home
     * list counts it in startHome's rows.
     */
    fun seedFolder(name: String): String = call { doMakeFileDir(name, "", user, "", "", "", "1", "10") }.data.toString().also { scan(it) }

    fun scan(id: String) = call { doScanFile(id, user) }

    /**
     * PUTs raw bytes straight to the test store endpoint; asserting 200 makes a failed seed stop
     * the test here instead of surfacing later as a download failure.
     */
    fun put(key: String, bytes: ByteArray) {
        val connection = URL("${OssServer.endpoint}/example-upload-bucket/$key").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(bytes) }
        assertEquals(200, connection.responseCode)
    }

    /**
     * Grants storage and camera permissions before the activity is built, so no permission request
     * interrupts the flow. It then fills the fields, waits for the expected row count and clears
     * the discount offer. Later dialog lookups rely on no other dialog being open.
     */
    fun startHome(rows: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // fragments searches nested managers, so the home page is found even when it is not a
        // direct child of the activity's manager.
        home = fragments(activity.supportFragmentManager).filterIsInstance<HomePageFragment>().first()
        list = activity.findViewById(R.id.recyclerView)
        waitFor("the home list") { list.adapter?.itemCount == rows }
        // The discount offer covers the home page; watching its video closes it.
        waitFor("the discount offer") { dialogs().any { it.layoutId == R.layout.dialog_vip_discount } }
        DataBindingUtil.getBinding<DialogVipDiscountBinding>(dialog(R.layout.dialog_vip_discount).requireView())!!.adCountDownTV.performClick()
        waitFor("the offer closed") { dialogs().isEmpty() }
    }

    // The object store answers on the OSS client's own threads, which may take longer than one wait.
    fun waitForStore(what: String, condition: () -> Boolean) = runCatching { waitFor(what, condition) }.getOrElse { waitFor(what, condition) }

    /**
     * Row names in adapter order; more uses an index from this list as the adapter position.
     */
    fun names() = home.fileList!!.map { it.name }

    /**
     * Idles 600 ms so pending list updates land, then lays the list out at 1080x1920 so the row's
     * view holder exists. An unbound row, or a missing name (index -1), gives null and fails at
     * !!.
     */
    fun more(name: String): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView
        row.findViewById<View>(R.id.ivFileMenu).performClick()
        return dialog(R.layout.dialog_file_more).requireView()
    }

    /**
     * Only the title is typed; the suffix field keeps its value.
     */
    fun rename(name: String, newName: String) {
        more(name).findViewById<View>(R.id.tvRename).performClick()
        val view = dialog(R.layout.dialog_rename_file).requireView()
        view.findViewById<EditText>(R.id.etTitle).setText(newName)
        view.findViewById<View>(R.id.tvSure).performClick()
    }

    /**
     * Idles the main looper first so dialogs shown or dismissed by the last click are counted;
     * only added dialogs that have a view are returned.
     */
    fun dialogs(): List<BaseDialog> {
        shadowOf(Looper.getMainLooper()).idle()
        return fragments(home.childFragmentManager).filterIsInstance<BaseDialog>().filter { it.isAdded && it.view != null }
    }

    /**
     * last picks the most recently added match when several share a layout; with no match it
     * throws NoSuchElementException.
     */
    fun dialog(layout: Int): BaseDialog = dialogs().last { it.layoutId == layout }

    companion object {
        /**
         * Depth-first, with each fragment before its children; fragments that are not added are
         * listed, but their child managers are not searched.
         */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }
    }
}
