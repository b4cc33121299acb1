package com.zalveren.alneria

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.filelist.DiskFileGridAdapter
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zalveren.alneria.server.OssServer
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class MiddlePageTest : ScreenTest() {
    private lateinit var activity: HomeTabActivity
    private val page get() = activity.supportFragmentManager.findFragmentByTag("1") as MiddlePageFragment
    private val list get() = page.mViewBinding.recyclerView

    private fun shown(view: View): List<String> {
        view.measure(0, 0); view.layout(0, 0, 1080, 1920)
        return texts(view)
    }

    private fun names(): List<String> {
        shown(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewFileName).text.toString() }
    }

    private fun waitForList(vararg expected: String) =
        waitFor("the list ${expected.toList()}, saw ${names()} ${page.sortType} ${page.viewModel.fileList.map { it.name }} ${page.fileList!!.map { it.name }}") { list.visibility == View.VISIBLE && names() == expected.toList() }

    private fun row(name: String): View {
        shown(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun openFolderRow(name: String) = row(name).findViewById<View>(R.id.ivFileMenu).performClick()

    private fun addSheetRow(id: Int) {
        page.mViewBinding.rlMiddle.getChildAt(2).performClick()
        waitFor("the add sheet") { dialog().isShowing && dialog().findViewById<View>(id) != null }
        dialog().findViewById<View>(id).performClick()
    }

    @Test
    fun foldersSortGridUploadNewFolderAndMoreSheet() {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        org.robolectric.shadows.ShadowLog.stream = System.out
        call { doMakeFileDir("Docs", "0", user, "", "", "", "1", "10") }
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "b.txt", "", "2", "txt", "-1"), UploadFileBean(user, "a.txt", "", "1", "txt", "-1")), "", "", "", "1", "10") }
        activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        activity.switchTab(1)
        waitFor("the middle page") { activity.supportFragmentManager.findFragmentByTag("1")?.view != null }
        waitForList("Docs", "a.txt", "b.txt")
        Thread.sleep(300) // the tab host may attach the page twice: let the second first load land
        waitForList("Docs", "a.txt", "b.txt")

        // sort: Z-A sends nameSort desc
        page.mViewBinding.tvScreen.performClick()
        ((page.sortPopup!!.contentView as android.view.ViewGroup).getChildAt(1)).performClick()
        waitForList("Docs", "b.txt", "a.txt")
        assertEquals("Z-A", page.mViewBinding.tvScreen.text.toString())

        // grid / rows
        page.mViewBinding.imgGrid.performClick()
        assertTrue(list.adapter is DiskFileGridAdapter)
        page.mViewBinding.imgGrid.performClick()

        // open the folder: empty, breadcrumb shows it
        openFolderRow("Docs")
        waitFor("the empty folder") { page.mViewBinding.llNoneData.visibility == View.VISIBLE }
        assertEquals(listOf("我的文件", " > Docs"), shown(page.mViewBinding.recyclerViewHorizontal))

        // upload into the folder through the picker
        val file = File(activity.cacheDir, "photo.jpg").apply { writeText("pixels") }
        addSheetRow(R.id.llImg)
        val picked = shadowOf(activity).nextStartedActivityForResult
        MatisseActivity.picked = listOf(Uri.fromFile(file))
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, picked.intent).create().get()
        MatisseActivity.picked = emptyList()
        shadowOf(activity).receiveResult(picked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        repeat(20) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle() }
        println("DEBUG up " + ShadowToast.getTextOfLatestToast() + " " + OssServer.objects.keys + " " + call { getCurrentFileList(page.parentFolderId, "", "", "") }.data?.appNetFiles?.map { it.name } + " vm " + page.viewModel.fileList.map { it.name } + " " + page.localFilePath + " " + page.parentFolderId)
        waitForList("photo.jpg")
        assertEquals("pixels", String(OssServer.objects["example-upload-bucket/$user/Docs/photo.jpg"]!!))

        // new folder in the folder
        addSheetRow(R.id.llMakeDir)
        waitFor("the new folder dialog") { dialog().isShowing && dialog().findViewById<View>(R.id.etTitle) != null }
        dialog().findViewById<EditText>(R.id.etTitle).setText("Sub")
        dialog().findViewById<View>(R.id.tvSure).performClick()
        Thread.sleep(1000); shadowOf(android.os.Looper.getMainLooper()).idle()
        println("DEBUG vm " + page.viewModel.fileList.map { it.name } + " " + page.viewModel.loading.value)
        println("DEBUG has " + org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(event.MessageEvent::class.java))
        org.greenrobot.eventbus.EventBus.getDefault().post(event.MessageEvent()); Thread.sleep(500); shadowOf(android.os.Looper.getMainLooper()).idle()
        println("DEBUG after " + page.viewModel.fileList.map { it.name })
        println("DEBUG " + org.greenrobot.eventbus.EventBus.getDefault().isRegistered(page) + " " + ShadowToast.getTextOfLatestToast() + " " + call { getCurrentFileList(page.parentFolderId, "", "", "") }.let { it.data?.children?.map { c -> c.name } })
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
        waitForList("Docs", "b.txt", "a.txt")
        assertEquals(1, page.fileLevels!!.size)
    }
}
