/*
 * Exercises the home page fragment inside HomeTabActivity under Robolectric: the recent-upload and
 * scan lists, the eye cover, uploads through the add sheet and document picker, new folders and
 * the permission prompt. start grants permissions unless told not to, builds the activity and
 * waits until the fragment has an adapter and a loaded list. The home getter looks the fragment up
 * by tag on every read, so it is always the current instance. upload chains the add button, the
 * sheet's document row and runPicker, with FilePickerActivity.picked set only for that call.
 * Results are read back from toasts, from the laid-out list texts and from the in-memory OssServer
 * objects.
 */
package com.zalveren.alneria

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.rainy.dialog.BaseDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zalveren.alneria.server.OssServer
import me.rosuh.filepicker.FilePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class HomePageTest : ScreenTest() {
    private lateinit var activity: HomeTabActivity
    /**
     * Tag 0 is the home tab; the fragment is looked up on each read, not cached.
     */
    private val home get() = activity.supportFragmentManager.findFragmentByTag("0") as HomePageFragment

    private fun start(granted: Boolean = true): HomePageFragment {
        // A fresh fragment instance is built here only to read the permissions it asks for.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*HomePageFragment().permissions)
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // Both conditions must hold, so tests never inspect a list that is empty only because it
        // has not loaded yet.
        waitFor("the home list") { home.fileAdapter != null && home.viewModel.fileListLoaded.value == true }
        return home
    }

    /**
     * A list that is not visible yields no texts, so rows hidden behind the empty-state view are
     * not counted.
     */
    private fun listTexts(): List<String> {
        val list = home.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return if (list.visibility == View.VISIBLE) texts(list) else emptyList()
    }

    /**
     * Searches only the page's direct child dialogs and returns null when none is added, which
     * lets tests assert absence.
     */
    private fun dialog(layout: Int) = home.childFragmentManager.fragments.filterIsInstance<BaseDialog>()
        .lastOrNull { it.layoutId == layout && it.isAdded }

    /**
     * Asserts that a listener handled the click, then advances the looper 600 ms for the work that
     * click posts.
     */
    private fun click(view: View) {
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Clicks the parent of the matching label, the clickable row around it.
     */
    private fun clickText(root: View, text: String) = click(find(root, text)!!.parent as View)

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; null if
     * none matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Answers the activity's last permission request as the system would. When granting, the
     * permissions are also granted on the application, so later permission checks agree. The
     * result array has one entry per requested permission.
     */
    private fun answerPermissions(grant: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The add button is the second child of the page's root view, so this depends on the layout's
     * child order.
     */
    private fun addButton() = (home.binding.root as ViewGroup).getChildAt(1)

    /** Runs the picker the screen started and hands its result back, as the system would. */
    private fun runPicker() {
        val started = shadowOf(activity).nextStartedActivityForResult
        // The intent the page started is replayed into a real picker activity, and setup runs it
        // so that it sets its result.
        val picker = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * A null file leaves picked empty, the cancelled-picker case; picked is reset in finally so a
     * failure cannot leak a selection into another test.
     */
    private fun upload(file: File?) {
        click(addButton())
        clickText(dialog(R.layout.dialog_add_file_folder)!!.requireView(), "文档")
        FilePickerActivity.picked = listOfNotNull(file?.path)
        try { runPicker() } finally { FilePickerActivity.picked = emptyList() }
    }

    /**
     * Registers an upload record only, with no bytes in the store; the type is the text after the
     * last dot.
     */
    private fun seedUpload(name: String, sizeMb: String) =
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, name, "", sizeMb, name.substringAfterLast('.'), "-1")), "", "", "", "1", "10") }

    @Test
    fun recentFilesEyeAndSource() {
        seedUpload("notes.txt", "0.5")
        val page = start()
        // notes.txt has an upload record but was never scanned, and the page first shows the empty
        // state.
        assertEquals(View.VISIBLE, page.binding.llNoneData.visibility)
        assertEquals(emptyList<String>(), listTexts())

        click(page.binding.tvUpload.parent as View)
        waitFor("the recent uploads") { "notes.txt" in listTexts() }
        assertEquals(View.GONE, page.binding.llNoneData.visibility)

        click(page.binding.imgEye)
        assertEquals(View.VISIBLE, page.binding.llCover.visibility)
        assertEquals("已为您隐藏最近上传记录", page.binding.tvCloseTips.text.toString())
        // The root is measured exactly at 1080x1920 so the cover's bounds can be compared with the
        // list's; the cover must span exactly the list.
        page.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.binding.root.layout(0, 0, 1080, 1920)
        val cover = page.binding.llCover
        assertEquals(page.binding.recyclerView.top to page.binding.recyclerView.bottom, cover.top to cover.bottom)
        click(page.binding.imgEye)
        assertEquals(View.GONE, page.binding.llCover.visibility)

        // The scan source is empty, since the seeded record was never scanned.
        click(page.binding.llScan)
        waitFor("the recent scans") { page.binding.llNoneData.visibility == View.VISIBLE }
    }

    @Test
    fun uploadFromHomeStoresTheObjectAndListsIt() {
        val page = start()
        // The page is kept over a switch to another tab and back: it uploads and tells it once.
        activity.switchTab(1)
        waitFor("the files tab") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
        val files = activity.supportFragmentManager.findFragmentByTag("1") as MiddlePageFragment
        activity.switchTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        click(page.binding.tvUpload.parent as View)
        // 1536 × 1024 bytes is exactly 1.5 MiB, which the list must show as 1.50MB.
        val bytes = ByteArray(1536 * 1024) { it.toByte() }
        val file = File.createTempFile("plan", ".pdf").apply { deleteOnExit(); writeBytes(bytes) }
        // Toasts are reset after the tab switches, so the count below sees only this upload's
        // toasts.
        ShadowToast.reset()
        upload(file)
        waitFor("the upload") { ShadowToast.showedToast("上传成功") }
        waitFor("the list") { listTexts().containsAll(listOf(file.name, "1.50MB")) }
        assertEquals(1, ShadowToast.shownToastCount())
        // The stored object must match byte for byte under the user's folder in the bucket.
        assertTrue(bytes.contentEquals(OssServer.objects["example-upload-bucket/$user/${file.name}"]))
        assertNull(dialog(R.layout.dialog_upload_file_progerss))
        // 文件, opened before the upload, lists it when shown again.
        activity.switchTab(1)
        waitFor("the upload on 文件") { files.mViewBinding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920); file.name in texts(this) } }
    }

    @Test
    fun newFolderFromHome() {
        val page = start()
        click(addButton())
        clickText(dialog(R.layout.dialog_add_file_folder)!!.requireView(), "新建文件夹")
        val make = dialog(R.layout.dialog_make_file)!!
        click(make.requireView().findViewById(R.id.tvSure))
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast())
        assertTrue(make.isAdded)

        make.requireView().findViewById<EditText>(R.id.etTitle).setText("Photos")
        click(make.requireView().findViewById(R.id.tvSure))
        waitFor("the folder") { call { getFolderList("0", user, "", "", "") }.data.orEmpty().any { it.name == "Photos" } }
        assertFalse(make.isAdded)
    }

    @Test
    fun uploadRefusedFailedOrCancelled() {
        // 199.90 MB already recorded leaves the 0.10 MB named in the refusal toast, too little for
        // the 1 MB file below.
        seedUpload("backup.iso", "199.90")
        val page = start()
        click(page.binding.tvUpload.parent as View)
        val big = File.createTempFile("film", ".mp4").apply { deleteOnExit(); writeBytes(ByteArray(1024 * 1024)) }
        upload(big)
        waitFor("the refusal") { ShadowToast.showedToast("空间不足，剩余0.10MB") }
        // The refused upload never opens a progress dialog and never shows in the list.
        assertNull(dialog(R.layout.dialog_upload_file_progerss))
        assertFalse(big.name in listTexts())

        // The gone- prefix gives a path that was never written, so the upload fails.
        val gone = File(big.parentFile, "gone-" + big.name)
        upload(gone)
        waitFor("the failure") { ShadowToast.showedToast("上传失败") }
        assertFalse(ShadowToast.showedToast("上传成功"))
        waitFor("the progress dialog to close") { dialog(R.layout.dialog_upload_file_progerss) == null }

        // A cancelled pick must show no toast at all, and no object for the refused file may have
        // reached the store.
        val shown = ShadowToast.shownToastCount()
        upload(null)
        assertEquals(shown, ShadowToast.shownToastCount())
        assertTrue(OssServer.objects.keys.none { it.endsWith(big.name) })
    }

    @Test
    fun homeListKeepsFiveNewestAndAsksToSignIn() {
        (1..7).forEach { seedUpload("f$it.txt", "0.25") }
        // Seven records f1 to f7 exist, and the list keeps only the five newest, newest first: f7
        // down to f3.
        val page = start()
        click(page.binding.tvUpload.parent as View)
        waitFor("the recent uploads") { "f7.txt" in listTexts() }
        assertEquals(listOf("f7.txt", "f6.txt", "f5.txt", "f4.txt", "f3.txt"), listTexts().filter { it.endsWith(".txt") })
        assertEquals(5, listTexts().count { it == "0.25MB" })

        // With no signed-in user, the eye asks for sign-in instead of covering the list.
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
        click(page.binding.imgEye)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, page.binding.llCover.visibility)
    }

    @Test
    fun addAsksForPermissionsFirst() {
        // Without granted permissions the add button asks first; a refusal shows the toast and no
        // sheet, and a later grant opens the sheet.
        start(granted = false)
        click(addButton())
        answerPermissions(false)
        waitFor("the refusal") { ShadowToast.showedToast("未获得权限,无法使用该权限") }
        assertNull(dialog(R.layout.dialog_add_file_folder))
        click(addButton())
        answerPermissions(true)
        waitFor("the add sheet") { dialog(R.layout.dialog_add_file_folder) != null }
    }
}
