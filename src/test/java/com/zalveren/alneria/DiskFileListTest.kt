/*
 * Checks the file lists opened from the home page: the music entry, which lists audio only, and
 * the recent files see-all list, which shows scanned files. openFromHome finds the entry by its
 * label, clicks a view that pick chooses from it and confirms the click asked for
 * DiskFileListActivity. It then builds that activity with the same intent. Actions on each row's
 * more sheet are then checked both on screen and against the server.
 */
package com.zalveren.alneria

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DiskFileListTest : ScreenTest() {
    /** Clicks the home page's entry that `pick` finds from the label and starts the list it opens. */
    private fun openFromHome(label: String, pick: (TextView) -> View): DiskFileListActivity {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val found = ArrayList<View>()
        // Views showing the label are gathered on each check, and the wait ends once one exists.
        waitFor("the home page") { home.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        // pick maps the label to the view that takes the click, such as its parent or a sibling.
        pick(found.first() as TextView).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DiskFileListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DiskFileListActivity::class.java, intent).setup().get()
    }

    @Test
    fun musicListsTheSongsAndItsMoreSheetRenamesOne() {
        // Five types are uploaded, but only b.mp3 and e.aac are audio, so the music list must hold
        // two rows.
        upload("a.pdf", "b.mp3", "c.mp4", "d.jpg", "e.aac")
        val activity = openFromHome("音乐") { it.parent as View }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the music list") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("b.mp3", "e.aac"), names(list))
        clickInRow(list, "b.mp3", R.id.ivFileMenu)
        clickInDialog(R.id.tvRename)
        waitFor("the rename dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etTitle) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etTitle).setText("song")
        clickInDialog(R.id.tvSure)
        // The rename keeps .mp3, and sorting puts e.aac before song.mp3.
        waitFor("the renamed song") { names(list) == listOf("e.aac", "song.mp3") }
    }

    @Test
    fun seeAllListsTheScannedFilesAndTheMoreSheetCollectsAndDeletes() {
        val ids = upload("a.pdf", "b.mp3", "c.doc")
        call { doScanFile(ids["a.pdf"]!!, user) }
        // Only a.pdf and c.doc are scanned, so b.mp3 must stay out of the list.
        call { doScanFile(ids["c.doc"]!!, user) }
        // The see-all view is the third child of the label's parent.
        val activity = openFromHome("最近文件") { (it.parent as ViewGroup).getChildAt(2) }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the scanned files") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("a.pdf", "c.doc"), names(list))

        clickInRow(list, "a.pdf", R.id.ivFileMenu)
        clickInDialog(R.id.tvCollect)
        // The collect is taken as done once its success toast shows.
        waitFor("the collect") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf("a.pdf"), call { getCollectList(user, "", "", "") }.data!!.map { it.name })

        clickInRow(list, "c.doc", R.id.ivFileMenu)
        clickInDialog(R.id.tvDelete)
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCancel) != null }
        // The first tvDelete belongs to the more sheet; this second one belongs to the confirm
        // dialog, which was found by its cancel button.
        clickInDialog(R.id.tvDelete)
        waitFor("the deleted file gone") { names(list) == listOf("a.pdf") }
        // A deleted file goes to the recycle list instead of disappearing.
        assertEquals(listOf("c.doc"), call { getRecycleList(user) }.data!!.map { it.name })
    }
}
