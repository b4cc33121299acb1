/*
 * Covers the recycle bin screen. `open` uploads three files, removes the named ones on the
 * backend, enters the bin from the mine page and waits until it lists exactly those. The test
 * restores two checked files from the long-press sheet and deletes the third for good from its
 * more button. It checks both the bin and the recent-upload root after each step.
 */
package com.zalveren.alneria

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.module.recycle.RecycleListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class RecycleBinTest : ScreenTest() {
    /**
     * Names of the recent uploads, sorted, standing for what is outside the bin.
     */
    private fun root() = call { getRecentUploadList(user, "", "", "") }.data!!.mapNotNull { it.name }.sorted()
    private fun recycled() = call { getRecycleList(user) }.data!!.mapNotNull { it.name }.sorted()

    private fun open(vararg deleted: String): RecyclerView {
        val ids = upload("a.pdf", "b.mp3", "c.doc")
        // Maps each name to the id `upload` returned; a name that was not uploaded fails on `!!`.
        call { doRemoveFile(user, deleted.map { ids[it]!! }, "", "", "", "1", "10") }
        val activity: RecycleListActivity = openFromMine("回收站")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the recycle bin") { list.adapter?.itemCount == deleted.size }
        return list
    }

    /**
     * Looks up a row by its visible text rather than by position. `first` throws if no laid-out
     * child shows the name.
     */
    private fun RecyclerView.row(name: String): View {
        rows(this)
        return (0 until childCount).map { getChildAt(it) }.first { ScreenTest.texts(it).contains(name) }
    }

    @Test
    fun restoresTheCheckedFilesAndDeletesOneForGoodFromItsMoreButton() {
        val list = open("a.pdf", "b.mp3", "c.doc")
        assertEquals(listOf("a.pdf", "b.mp3", "c.doc"), names(list))
        // The first long press comes before the check boxes are ticked, and the second opens the
        // sheet whose restore action acts on the checked files.
        list.row("a.pdf").performLongClick()
        tap(list.row("a.pdf").findViewById(R.id.check_image))
        tap(list.row("b.mp3").findViewById(R.id.check_image))
        list.row("a.pdf").performLongClick()
        clickInDialog(R.id.tvRestore)
        // Only the unchecked c.doc stays behind.
        waitFor("the restored files gone") { list.adapter?.itemCount == 1 }
        assertEquals(listOf("a.pdf", "b.mp3"), root())
        clickInRow(list, "c.doc", R.id.more_image)
        clickInDialog(R.id.tvDelete)
        waitFor("an empty bin") { list.adapter?.itemCount == 0 }
        assertEquals(emptyList<String>(), recycled())
        // Deleting for good from the bin does not bring the file back to the root.
        assertEquals(listOf("a.pdf", "b.mp3"), root())
    }
}
