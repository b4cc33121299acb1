/*
 * Drives the move/copy folder picker end to end. `pickerFor` opens the more sheet of a file in the
 * all-uploads list, takes the intent it fires and starts MoveCopyFileActivity from it by hand. The
 * tests browse into a folder, confirm, and then check the backend's listings through `namesIn`. A
 * picker opened directly with a folder id and type 2 checks that copying a folder into itself is
 * refused.
 */
package com.zalveren.alneria

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MoveCopyTest : ScreenTest() {
    /**
     * Folder listings mix plain entries with unnamed groups whose files sit in appNetFiles. Groups
     * are flattened into their files, and the names come back sorted, so asserts do not depend on
     * server order.
     */
    private fun namesIn(folderId: String) =
        call { getFolderList(folderId, user, "", "", "") }.data!!.flatMap { if (it.name == null) it.appNetFiles.orEmpty() else listOf(it) }.mapNotNull { it.name }.sorted()

    /** Opens the given action of the more sheet on the file in the list of all uploads and starts the picker it opens. */
    private fun pickerFor(file: String, action: Int): MoveCopyFileActivity {
        val lists = Robolectric.buildActivity(DiskFileListActivity::class.java, Intent().putExtra("type", 7)).setup().get()
        val list = lists.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the list") { names(list).contains(file) }
        clickInRow(list, file, R.id.ivFileMenu)
        clickInDialog(action)
        // Robolectric records started activities instead of launching them, so the picker is built
        // here from the recorded intent.
        val intent = shadowOf(lists).nextStartedActivity
        assertEquals(MoveCopyFileActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MoveCopyFileActivity::class.java, intent).setup().get()
    }

    @Test
    fun movesAFileIntoTheFolderPickedAfterBrowsingIntoIt() {
        upload("a.pdf", "b.mp3")
        val docs = folder("docs")
        val picker = pickerFor("a.pdf", R.id.tvMove)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the root") { names(list) == listOf("a.pdf", "b.mp3") }
        clickInRow(list, "b.mp3", R.id.root_view)
        // Tapping a file instead of a folder only raises a toast, and the picker stays at the
        // root.
        assertEquals("已经是最末级文件", ShadowToast.getTextOfLatestToast())
        clickInRow(list, "docs", R.id.root_view)
        waitFor("the empty folder") { list.adapter?.itemCount == 0 }
        // Confirming while inside docs makes docs the target, so a.pdf leaves the root.
        picker.findViewById<View>(R.id.tvConfirm).performClick()
        // The picker finishes only after the move has gone through, which makes isFinishing the
        // signal to read the backend.
        waitFor("the move") { picker.isFinishing }
        assertEquals(listOf("b.mp3", "docs"), namesIn("0"))
        assertEquals(listOf("a.pdf"), namesIn(docs))
    }

    @Test
    fun copiesIntoBothAndRefusesAFolderIntoItself() {
        upload("a.pdf")
        val docs = folder("docs")
        val copy = pickerFor("a.pdf", R.id.tvCopy)
        val list = copy.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the root") { list.adapter?.itemCount == 2 }
        clickInRow(list, "docs", R.id.root_view)
        waitFor("docs") { list.adapter?.itemCount == 0 }
        tap(copy.findViewById(R.id.tvConfirm))
        waitFor("the copy") { copy.isFinishing }
        // A copy keeps the original, so a.pdf is now in both the root and docs.
        assertEquals(listOf("a.pdf", "docs"), namesIn("0"))
        assertEquals(listOf("a.pdf"), namesIn(docs))

        // Type 2 is the copy mode the more sheet starts (see the search result tests), here aimed
        // at the docs folder itself.
        val folders = Robolectric.buildActivity(MoveCopyFileActivity::class.java, Intent().putExtra("fileId", docs).putExtra("type", 2)).setup().get()
        val inRoot = folders.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the root") { inRoot.adapter?.itemCount == 2 }
        clickInRow(inRoot, "docs", R.id.root_view)
        // docs now holds the a.pdf copied above.
        waitFor("docs") { inRoot.adapter?.itemCount == 1 }
        tap(folders.findViewById(R.id.tvConfirm))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "不能复制到自身或其子文件夹" }
        // A refused copy leaves the picker open.
        assertTrue(!folders.isFinishing)
    }
}
