/*
 * Checks the shared dialog builders, opened over the search screen: the input dialog, the date
 * bottom dialog, the hint dialog and a list dialog built inline. show opens a dialog on the
 * activity and waits until its window shows, and click performs a click and then waits once. Each
 * callback appends to a local list, so whether an entry appears shows whether the dialog gave back
 * a result.
 */
package com.zalveren.alneria

import android.app.Dialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alneria.module.search.SearchFileActivity
import com.loper7.date_time_picker.DateTimePicker
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import com.zalveren.alneria.data.adapter.DateSelectBottomDialogAction
import com.zalveren.alneria.data.adapter.DialogListAdapter
import com.zalveren.alneria.data.adapter.HintDialogBindAction
import com.zalveren.alneria.data.adapter.InputDialogBindAction
import com.zalveren.alneria.data.adapter.ItemBinder
import com.zalveren.alneria.data.bean.DialogBean
import com.zalveren.alneria.databinding.DialogDateSelectBinding
import com.zalveren.alneria.databinding.DialogEtLayoutBinding
import com.zalveren.alneria.databinding.DialogHintLayoutBinding
import com.zalveren.alneria.databinding.DialogListLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

class DialogHelpersTest : ScreenTest() {
    /**
     * Lazy, so the activity is built on first use inside a test, not when the class is
     * constructed.
     */
    private val activity by lazy { Robolectric.buildActivity(SearchFileActivity::class.java).setup().get() }

    private fun show(dialog: BaseDialog): Dialog {
        dialog.show(activity)
        // Returns only once the dialog's window is showing, so callers can look up its views.
        waitFor("the dialog") { dialog.dialog?.isShowing == true }
        return dialog.requireDialog()
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        waitFor("the click handled") { true }
    }

    /**
     * A fixed start time, parsed in the JVM's default zone; the date test moves one day past it.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 14:30")!!.time

    /**
     * A bottom date dialog that starts at day, with the title 生日 and the pattern yyyy/MM/dd; each
     * confirmed date is appended to picked.
     */
    private fun dateDialog(picked: MutableList<String>) = DialogFactory.bottomDialog<DialogDateSelectBinding>(
        DateSelectBottomDialogAction(0, listOf(0, 1, 2), day, 0L, 0L, "生日", "yyyy/MM/dd") { picked += it }
    )

    @Test
    fun dialogsGiveBackWhatTheUserChose() {
        val typed = ArrayList<String>()
        val input = show(DialogFactory.create<DialogEtLayoutBinding>(InputDialogBindAction(activity, null) { typed += it }))
        input.click(R.id.dialogNotarize)
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast())
        // An empty field is refused with a toast, and the dialog stays open.
        assertTrue(input.isShowing)
        input.findViewById<EditText>(R.id.content).setText("travel notes")
        input.click(R.id.dialogNotarize)
        assertEquals(listOf("travel notes"), typed)
        // With text entered, the callback gets exactly that text and the dialog closes.
        assertFalse(input.isShowing)

        val picked = ArrayList<String>()
        val date = show(dateDialog(picked))
        assertEquals("生日", date.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Moving the picker one day (86,400,000 ms) forward makes confirm report the next day in
        // the yyyy/MM/dd pattern.
        date.findViewById<DateTimePicker>(R.id.dateTimePicker).defaultMillisecond = day + 86_400_000L
        date.click(R.id.tvConfirm)
        assertEquals(listOf("2024/03/06"), picked)
        assertFalse(date.isShowing)

        val ran = ArrayList<String>()
        val hint = show(DialogFactory.create<DialogHintLayoutBinding>(HintDialogBindAction({ ran += "cancel" }, { ran += "confirm" })))
        hint.click(R.id.dialogNotarize)
        assertFalse(hint.isShowing)
        show(DialogFactory.create<DialogHintLayoutBinding>(HintDialogBindAction({ ran += "cancel" }, { ran += "confirm" }))).click(R.id.dialogCancel)
        // Confirm on the first hint dialog and cancel on a second, fresh one each ran only their
        // own callback, in that order.
        assertEquals(listOf("confirm", "cancel"), ran)

        // Plain equality serves for both identity and contents, which is enough for a list
        // submitted once.
        val same = object : DiffUtil.ItemCallback<DialogBean>() {
            override fun areItemsTheSame(a: DialogBean, b: DialogBean) = a == b
            override fun areContentsTheSame(a: DialogBean, b: DialogBean) = a == b
        }
        val tapped = ArrayList<String>()
        val list = show(DialogFactory.create<DialogListLayoutBinding> {
            layoutId = R.layout.dialog_list_layout
            // Built inline; the adapter reports each tap as name@position.
            bindAction = { binding, _ ->
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = DialogListAdapter(same, ItemBinder { item, at -> tapped += "${item.name}@$at" })
                    .apply { submitList(listOf(DialogBean("拍照"), DialogBean("相册"), DialogBean("取消"))) }
            }
        })
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out on every check so rows get bound; the wait ends once all three exist.
        waitFor("the rows") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.childCount == 3 }
        assertEquals(listOf("拍照", "相册", "取消"), texts(rows))
        rows.getChildAt(1).performClick()
        // Clicking the second row reports its name with position 1.
        assertEquals(listOf("相册@1"), tapped)
    }

    /**
     * Closing without confirming gives nothing back, a given input type reaches the field, and
     * blank text is passed on unchanged.
     */
    @Test
    fun closingGivesNothingBackAndTheInputTakesItsTypeAndBlankText() {
        val typed = ArrayList<String>()
        val closed = show(DialogFactory.create<DialogEtLayoutBinding>(InputDialogBindAction(activity, null) { typed += it }))
        closed.click(R.id.dialogClose)
        assertFalse(closed.isShowing)
        val input = show(DialogFactory.create<DialogEtLayoutBinding>(InputDialogBindAction(activity, InputType.TYPE_CLASS_NUMBER) { typed += it }))
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.findViewById<EditText>(R.id.content).inputType)
        input.findViewById<EditText>(R.id.content).setText("  ")
        input.click(R.id.dialogNotarize)
        // Blank text counts as entered, and the earlier close added nothing, so the list holds
        // just the two spaces.
        assertEquals(listOf("  "), typed)

        val picked = ArrayList<String>()
        val date = show(dateDialog(picked))
        date.click(R.id.tvCancel)
        assertFalse(date.isShowing)
        // Cancel closes the date dialog and reports no date.
        assertEquals(emptyList<String>(), picked)
    }
}
