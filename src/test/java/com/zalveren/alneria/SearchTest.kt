/*
 * Robolectric tests for the search screen. Each test first runs searches through call, which the
 * later history checks expect to be recorded, then drives the real activities and checks both what
 * the list shows and what the server returns. The first test goes from the home page into the
 * search page, opens results from a history row and from typed text, then clears the history
 * through the confirm dialog. The second checks that an empty keyword is refused with a toast,
 * that the keyboard's search action opens results, and that cancelling the dialog keeps the
 * history on screen and on the server.
 */
package com.zalveren.alneria

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneria.module.search.SearchFileActivity
import com.alneria.module.search.SearchResultActivity
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SearchTest : ScreenTest() {
    @Test
    fun searchPageListsHistoryDeletesItAndOpensResults() {
        // Searched in this order, so the history is expected newest first: photo, then report.
        call { getSearchFileList("report", user, "", "", "", "1", "10") }
        call { getSearchFileList("photo", user, "", "", "", "1", "10") }
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // The entry is found by its label, but the click goes to the label's parent view, which
        // must start SearchFileActivity.
        waitFor("the home page") { textView(home.window.decorView, "搜索文件") != null }
        (textView(home.window.decorView, "搜索文件")!!.parent as View).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SearchFileActivity::class.java.name, opened.component!!.className)

        // Built from the captured intent, so the search page starts exactly as the home page
        // asked.
        val page = Robolectric.buildActivity(SearchFileActivity::class.java, opened).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the history") { shown(list) == listOf("photo", "report") }
        // Adapter position 1 is the older entry, report, given the newest-first order asserted
        // just above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutItemLinear).performClick()
        assertEquals("report", shadowOf(page).nextStartedActivity.getStringExtra(SearchResultActivity.KEYWORD))

        page.findViewById<TextView>(R.id.etSearch).text = "notes"
        page.findViewById<View>(R.id.tvSearch).performClick()
        assertEquals("notes", shadowOf(page).nextStartedActivity.getStringExtra(SearchResultActivity.KEYWORD))

        // Deleting needs the dialog's confirm button, and afterwards both the list and the
        // server's history must be empty.
        page.findViewById<View>(R.id.ivDelete).performClick()
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the history gone") { shown(list).isEmpty() }
        assertEquals(emptyList<String>(), call { getSearchHistory(user) }.data)
    }

    @Test
    fun searchBoxRefusesAnEmptyKeywordTakesTheImeActionAndCancelKeepsHistory() {
        call { getSearchFileList("report", user, "", "", "", "1", "10") }
        val page = Robolectric.buildActivity(SearchFileActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the history") { shown(list) == listOf("report") }
        page.findViewById<View>(R.id.tvSearch).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // An empty keyword must start nothing, so nextStartedActivity stays null.
        assertNull(shadowOf(page).nextStartedActivity)
        val box = page.findViewById<EditText>(R.id.etSearch)
        box.setText("plan")
        // Sends the keyboard's search action straight to the box, without any click on tvSearch.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("plan", shadowOf(page).nextStartedActivity.getStringExtra(SearchResultActivity.KEYWORD))

        page.findViewById<View>(R.id.ivDelete).performClick()
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog()
        // Cancel must close the dialog and leave the entry both on screen and on the server.
        confirm.findViewById<View>(R.id.tvCancel).performClick()
        waitFor("the dialog closed") { !confirm.isShowing }
        assertEquals(listOf("report"), shown(list))
        assertEquals(listOf("report"), call { getSearchHistory(user) }.data)
    }

    companion object {
        /**
         * Depth-first search for the first TextView whose text equals text exactly. A ViewGroup's
         * children are tried in order, and null comes back when nothing matches.
         */
        fun textView(view: View, text: String): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        fun shown(list: RecyclerView): List<String> {
            // measure(0, 0) passes unspecified specs, and layout then fixes a 1080 by 1920 area so
            // the RecyclerView attaches rows for its current data. Only attached rows are read, so
            // entries past that height would not be returned.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewFileName).text.toString() }
        }
    }
}
