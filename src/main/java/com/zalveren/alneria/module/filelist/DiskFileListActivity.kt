/*
 * Lists one category of the user's files, chosen by the type extra that start puts on the intent.
 * Each row's more button opens a bottom menu built by FileMoreDialogInit, and showRenameDialog
 * offers renaming. The list loads once in onCreate and again whenever the view model posts
 * changed. Downloads follow view model events: tokenReady downloads selectedFile, progress goes to
 * the views in progressBar and progressText, and completion or failure dismisses downloadDialog.
 */
package com.zalveren.alneria.module.filelist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneria.module.search.downloadFile
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.ActivityDiskFileListBinding
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import com.zalveren.alneria.util.FileNameUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper
import kotlin.jvm.internal.Ref

class DiskFileListActivity : MYBaseActivity() {

    val viewModel: DiskFileListViewModel by viewModel()
    lateinit var binding: ActivityDiskFileListBinding

    var type = 7
    var userId = ""
    var screenType = ""
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    var downloadDialog: CommonBindDialog<*>? = null
    var selectedFile: HomeFileListBean? = null
    var progressText: TextView? = null
    var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disk_file_list)
        // With no user in the global live data, this stores the text "null".
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        type = intent.getIntExtra(TYPE, 7)
        // Types 1 to 4 and 6 have their own titles; 7, the default when the extra is missing, and
        // any other value such as 5 get the else title.
        binding.tvTitle.text = when (type) {
            1 -> "视频"
            2 -> "音乐"
            3 -> "图片"
            4 -> "文档"
            6 -> "最近浏览"
            else -> "最近上传"
        }
        binding.ivBack.setOnClickListener { finish() }
        val adapter = DiskFileLinearAdapter(this, viewModel.fileList)
        // The menu is stored in moreDialog so that showRenameDialog can close it; each tap
        // replaces the reference.
        adapter.onMoreClickListener = { bean, _ ->
            moreDialog = DialogFactory.bottomDialog(FileMoreDialogInit(bean, this))
            moreDialog?.show(this)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.fileListLoaded.observe(this, Observer {
            adapter.notifyDataSetChanged()
            binding.llNoneData.visibility = if (viewModel.fileList.isEmpty()) View.VISIBLE else View.GONE
        })
        // Reloads the list with the current type and user.
        viewModel.changed.observe(this, Observer { viewModel.loadFiles(type, userId) })
        viewModel.tokenReady.observe(this, Observer {
            // Nothing happens if no file was chosen for download.
            val file = selectedFile ?: return@Observer
            viewModel.downloadFile(this, "${file.filePath}${file.name}", file.name!!)
        })
        viewModel.progressLiveData.observe(this, Observer {
            progressText?.text = "$it%"
            progressBar?.progress = it
        })
        viewModel.downloadCompleteLiveData.observe(this, Observer { downloadDialog?.dismiss() })
        viewModel.downloadFailed.observe(this, Observer { downloadDialog?.dismiss() })
        // Loaded only here and on changed, not on resume.
        viewModel.loadFiles(type, userId)
    }

    fun showRenameDialog(bean: HomeFileListBean) {
        // The menu is closed before the rename dialog opens.
        moreDialog?.dismiss()
        // Created before the dialog so the close and confirm listeners can capture it; the
        // assignment below fills it before show, so any tap finds the dialog.
        val ref = Ref.ObjectRef<BaseDialog>()
        val isFolder = bean.isFolder == "1"
        ref.element = DialogFactory.create<DialogRenameFileBinding> {
            layoutId = R.layout.dialog_rename_file
            cornerRadius = 20f
            bindAction = { binding, _ ->
                binding.tvPoint.visibility = if (isFolder) View.GONE else View.VISIBLE
                binding.etSuffix.visibility = if (isFolder) View.GONE else View.VISIBLE
                binding.etTitle.setText(if (isFolder) bean.name else FileNameUtil.getNameWithoutSuffix(bean.name!!))
                binding.etSuffix.setText(FileNameUtil.getSuffix(bean.name!!))
                binding.imgX.setOnClickListener(DismissDialogListener(ref, 1))
                binding.tvSure.setOnClickListener {
                    // An empty title shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(binding.etTitle.text)) {
                        ToastHelper.show(this@DiskFileListActivity, "请输入名称")
                    } else {
                        ref.element?.dismiss()
                        // Title "notes" with suffix "txt" gives "notes.txt"; folders or an empty
                        // suffix keep just the title.
                        val suffix = if (isFolder || TextUtils.isEmpty(binding.etSuffix.text)) "" else ".${binding.etSuffix.text}"
                        viewModel.rename(bean, "${binding.etTitle.text}$suffix", userId)
                    }
                }
            }
        }
        ref.element.show(this)
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Callers open the screen through this, passing the category in the type extra that
         * onCreate reads.
         */
        fun start(type: Int, fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), DiskFileListActivity::class.java).putExtra(TYPE, type))
        }
    }
}
