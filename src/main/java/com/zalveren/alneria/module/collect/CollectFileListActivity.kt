/*
 * Shows the user's collected files in a list or a two-column grid, toggled by tapping the title.
 * Both adapters share viewModel.collectList, so a load only needs notifyDataSetChanged on
 * whichever one is attached. The list reloads on every resume and whenever actionSuccess fires
 * after a delete, rename or uncollect. Downloads run through view model events: tokenReady starts
 * the download of downloadFileBean, progress goes to the dialog views in progressBar and
 * progressText, and completion or failure dismisses downloadDialog.
 */
package com.zalveren.alneria.module.collect

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneria.module.search.downloadFile
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.ActivityCollectFileListBinding
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectFileListActivity : MYBaseActivity() {

    val viewModel: CollectFileListViewModel by viewModel()
    lateinit var binding: ActivityCollectFileListBinding

    var userId = ""
    var screenType = ""
    var gridMode = false
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Held so that menu actions such as UnCollectClickListener and CollectMoveClickListener can
     * dismiss the menu they were opened from.
     */
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    var downloadDialog: CommonBindDialog<*>? = null
    var downloadFileBean: HomeFileListBean? = null
    /**
     * Set by CollectDownloadDialogInit; until a download dialog is bound, both stay null and the
     * safe calls drop any progress events.
     */
    var progressText: TextView? = null
    var progressBar: ProgressBar? = null
    private var gridAdapter: CollectFileGridAdapter? = null
    private var linearAdapter: CollectFileLinearAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect_file_list)
        // With no user in the global live data, the safe call yields null and toString() stores
        // the text "null".
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        gridAdapter = CollectFileGridAdapter(this, viewModel.collectList)
        linearAdapter = CollectFileLinearAdapter(this, viewModel.collectList)
        gridAdapter?.moreClickListener = CheckPermissionAndRun(this)
        linearAdapter?.moreClickListener = CheckPermissionAndRunAlt(this)
        // Runs after both adapters exist; gridMode starts false, so the first call attaches the
        // linear adapter.
        showList()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "我的收藏"
        binding.tvTitle.setOnClickListener {
            gridMode = !gridMode
            showList()
        }

        viewModel.collectListLoaded.observe(this, Observer {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.llNoneData.visibility = if (viewModel.collectList.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.actionSuccess.observe(this, Observer { viewModel.loadCollectList(userId) })
        viewModel.tokenReady.observe(this, Observer {
            // Nothing happens if no file has been chosen for download.
            val file = downloadFileBean ?: return@Observer
            viewModel.downloadFile(this, "${file.filePath}${file.name}", file.name!!)
        })
        viewModel.progressLiveData.observe(this, Observer {
            progressText?.text = "$it%"
            progressBar?.progress = it
        })
        viewModel.downloadCompleteLiveData.observe(this, Observer { downloadDialog?.dismiss() })
        viewModel.downloadFailed.observe(this, Observer { downloadDialog?.dismiss() })
    }

    override fun onResume() {
        super.onResume()
        // loadCollectList clears the list first, so each return to the screen refetches it from
        // scratch.
        viewModel.loadCollectList(userId)
    }

    private fun showList() {
        if (gridMode) {
            binding.recyclerView.adapter = gridAdapter
            // Setting a new adapter and layout manager rebinds the rows from the shared list, so
            // switching modes needs no reload.
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        } else {
            binding.recyclerView.adapter = linearAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
        }
    }

    companion object {
        /**
         * Builds the file's bottom menu and stores it in moreDialog before showing it, replacing
         * any earlier menu reference.
         */
        fun handleFile(bean: HomeFileListBean, activity: CollectFileListActivity) {
            activity.moreDialog = DialogFactory.bottomDialog<DialogFileMoreBinding> {
                layoutId = R.layout.dialog_file_more
                dimAmount = 0f
                bindAction = CollectFileMenuBinder(bean, activity, this)
            }
            activity.moreDialog?.show(activity)
        }
    }
}
