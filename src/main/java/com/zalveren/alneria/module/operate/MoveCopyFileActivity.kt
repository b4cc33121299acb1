/*
 * Lets the user browse folders from the root and confirm the one a file moves or is copied into.
 * folderStack records the path, currentFolderId marks the shown folder, and each folder change
 * reloads viewModel.fileList. The adapter shares that list and is refreshed when fileListLoaded
 * fires. Confirm sends a move or copy for the folder shown at that moment. On 200 it posts a
 * MessageEvent and finishes. Back climbs one level, or closes the screen at the root.
 */
package com.zalveren.alneria.module.operate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.FileLevelBean
import com.zalveren.alneria.databinding.ActivityMoveCopyFileBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * Picks the folder that the file moves (type 1) or is copied (type 2) into.
 */
class MoveCopyFileActivity : MYBaseActivity() {

    val viewModel: MoveCopyFileViewModel by viewModel()
    lateinit var binding: ActivityMoveCopyFileBinding

    /**
     * "0" is the root and is the first target offered. Confirm uses whatever folder this holds
     * when pressed.
     */
    var currentFolderId = "0"
    var sortType = ""
    /**
     * The root entry is pushed in onCreate, and back never pops below it.
     */
    var folderStack: ArrayList<FileLevelBean>? = null
    var adapter: OperateFileGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_move_copy_file)
        // A missing extra becomes "" rather than null.
        val fileId = intent.getStringExtra(FILE_ID) ?: ""
        // Without a type extra the screen moves (1). Any value other than 1 copies.
        val type = intent.getIntExtra(TYPE, 1)
        binding.tvTitle.text = if (type == 1) "移动到" else "复制到"
        folderStack = arrayListOf(FileLevelBean("全部文件", currentFolderId))
        // The adapter holds the view model's list itself, so notifyDataSetChanged after a load is
        // enough.
        adapter = OperateFileGridAdapter(this, viewModel.fileList)
        adapter?.onItemClick = OpenFolderAction(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        viewModel.fileListLoaded.observe(this, Observer {
            adapter?.notifyDataSetChanged()
            // The empty view appears whenever the loaded folder has no entries.
            binding.llNoneData.visibility = if (viewModel.fileList.isEmpty()) View.VISIBLE else View.GONE
        })
        binding.ivBack.setOnClickListener { back() }
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener { confirm(fileId, type) }
        viewModel.refreshSortedFiles(currentFolderId, sortType)
    }

    override fun onBackPressed() = back()

    private fun back() {
        // !! relies on onCreate having filled the stack.
        val stack = folderStack!!
        if (stack.size <= 1) {
            finish()
            return
        }
        // For example, [root("0"), A] drops A. Then the root entry's parentFolderId "0" is shown
        // again.
        stack.removeAt(stack.size - 1)
        currentFolderId = stack.last().parentFolderId
        viewModel.refreshSortedFiles(currentFolderId, sortType)
    }

    private fun confirm(fileId: String, type: Int) {
        val userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        // The folder is read once, so later navigation cannot change the target of a request
        // already sent.
        val target = currentFolderId
        val job = viewModel.execute {
            if (type == 1) viewModel.api.doMove(fileId, target, userId) else viewModel.api.doCopy(fileId, target, userId)
        }
        job.onSuccess {
            val ok = it.code == 200
            // On 200 the toast shows "操作成功". Otherwise it shows the server msg, or "操作失败" when
            // there is none.
            ToastHelper.show(this@MoveCopyFileActivity, if (ok) "操作成功" else it.msg ?: "操作失败")
            if (ok) {
                // 文件 reloads its folder on MessageEvent.
                EventBus.getDefault().post(MessageEvent())
                finish()
            }
        }
        job.onError { FreeSpaceErrorHandler(viewModel)(it) }
    }

    companion object Launcher {
        private const val FILE_ID = "fileId"
        private const val TYPE = "type"

        /**
         * type 1 moves, 2 copies; kind 1 is a file, 2 a folder.
         */
        fun start(fileId: String, type: Int, kind: Int, fragment: Fragment) {
            // requireContext throws if the fragment is not attached. Only fileId and type are put
            // in the intent.
            val intent = Intent(fragment.requireContext(), MoveCopyFileActivity::class.java)
                .putExtra(FILE_ID, fileId).putExtra(TYPE, type)
            fragment.startActivity(intent)
        }
    }
}
