/*
 * Checks the downloads tab of the home activity against files placed in the download folder on
 * external storage. openDownloads switches to tab index 2. It then waits until the page tagged "2"
 * has a list using LocalDownloadFileAdapter, because other tabs' pages hold lists too. The tests
 * cover a row's texts and opening a file through a content URI. They also cover the empty view, a
 * refresh on returning to the tab, skipped subfolders and clicks on files removed after listing.
 */
package com.zalveren.alneria

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TabHost
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.module.download.LocalDownloadFileAdapter
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class DownloadsTest : ScreenTest() {
    /**
     * A getter, so the path is read from the current environment on each use.
     */
    val folder get() = File(Environment.getExternalStorageDirectory(), "Download/AhzyDisk1")

    fun openDownloads(): Pair<HomeTabActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.findViewById<TabHost>(android.R.id.tabhost).currentTab = 2
        lateinit var list: RecyclerView
        waitFor("the downloads tab") {
            // Only a list with the downloads adapter counts; the also block captures it for the
            // return.
            page(activity)?.findViewById<RecyclerView?>(R.id.recyclerView)?.takeIf { it.adapter is LocalDownloadFileAdapter }?.also { list = it } != null
        }
        return activity to list
    }

    /** The downloads page's view: the other tabs' pages stay beside it, hidden. */
    fun page(activity: HomeTabActivity) = activity.supportFragmentManager.findFragmentByTag("2")?.view

    @Test
    fun listsDownloadedFilesAndOpensOneThroughTheFileProvider() {
        folder.mkdirs()
        // 2 MiB of zeros, which the row shows as 2.00MB; the modification time is fixed so the
        // shown time is known.
        val file = File(folder, "notes.txt").apply { writeBytes(ByteArray(2 * 1024 * 1024)); setLastModified(1_700_000_000_000) }
        val (activity, list) = openDownloads()
        waitFor("the downloaded file") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Formatted in the default zone, the same way the row is expected to format it.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(file.lastModified()))
        // The single row's texts in order: name, size, time.
        assertEquals(listOf("notes.txt", "2.00MB", time), texts(list))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://com.zalveren.alneria.fileProvider/external/Download/AhzyDisk1/notes.txt", view.data.toString())
        // The type follows from the .txt extension.
        assertEquals("text/plain", view.type)
        // This flag gives the viewing app read access to the URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun emptyFolderSubfoldersAndVanishedFiles() {
        // No download folder yet: the empty view shows instead of the list.
        val (activity, list) = openDownloads()
        waitFor("the empty view") { page(activity)!!.findViewById<View>(R.id.llNoneData).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // Files downloaded while another tab shows are listed on return to 下载. Subfolders are
        // skipped; a file gone since the listing opens nothing.
        activity.switchTab(1)
        File(folder, "photos").mkdirs()
        File(folder, "a.pdf").writeText("a")
        val gone = File(folder, "b.docx").apply { writeText("b") }
        activity.switchTab(2)
        waitFor("the two files") { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Row order is not fixed, so the first text of each row is sorted before comparing.
        assertEquals(listOf("a.pdf", "b.docx"), (0..1).map { texts(list.getChildAt(it)).first() }.sorted())
        // The file is deleted after listing, so its row is still on screen to click.
        gone.delete()
        (0..1).map { list.getChildAt(it) }.first { texts(it).first() == "b.docx" }.findViewById<View>(R.id.item_layout).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
