/*
 * Shows the recycle bin and drives select mode through each bean's isShow and isSelected fields,
 * which the adapter reads. Actions from the more sheet go to RecycleListViewModel.handleFiles,
 * which reloads the list after a success.
 */
package com.zalveren.alneria.module.recycle

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.ActivityRecycleListBinding
import com.zalveren.alneria.databinding.DialogRecyleFileMoreBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A long press shows the check boxes, a second one opens the more sheet for the checked files; the
 * more sheet restores or deletes them, or the file it was opened on when none is checked.
 */
class RecycleListActivity : MYBaseActivity() {

    val viewModel: RecycleListViewModel by viewModel()
    lateinit var binding: ActivityRecycleListBinding

    /**
     * With no signed-in user this becomes the text "null".
     */
    var userId = ""
    /**
     * Kept so that handle can close the sheet after a choice.
     */
    var moreDialog: CommonBottomDialog<DialogRecyleFileMoreBinding>? = null
    private var adapter: RecycleFileAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_list)
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        binding.tvTitle.text = "回收站"
        binding.ivBack.setOnClickListener { onBackPressed() }
        adapter = RecycleFileAdapter(this, viewModel.fileList)
        // isShow on any row means select mode is on, so a second long press opens the sheet
        // instead.
        adapter?.longClickListener = { if (it.isShow) showMoreDialog(it) else setSelectMode(true) }
        adapter?.moreClickListener = { showMoreDialog(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.listLoaded.observe(this, Observer {
            adapter?.notifyDataSetChanged()
            binding.llNoneData.visibility = if (viewModel.fileList.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.loadList(userId)
    }

    override fun onBackPressed() {
        // Back leaves select mode first and only closes the screen when no row shows its check
        // box.
        if (viewModel.fileList.any { it.isShow }) setSelectMode(false) else super.onBackPressed()
    }

    private fun setSelectMode(on: Boolean) {
        viewModel.fileList.forEach {
            // Checks are cleared both when entering and when leaving select mode.
            it.isShow = on
            it.isSelected = false
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showMoreDialog(bean: HomeFileListBean) {
        // Checked ids win over the pressed row: with a and b checked, a long press on c acts on
        // [a, b]. Checked rows without an id are dropped. With nothing checked the pressed bean's
        // id is used, and !! throws if it is null.
        val ids = viewModel.fileList.filter { it.isSelected }.mapNotNull { it.id }.ifEmpty { listOf(bean.id!!) }
        moreDialog = DialogFactory.bottomDialog<DialogRecyleFileMoreBinding> {
            layoutId = R.layout.dialog_recyle_file_more
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            dimAmount = 0f
            bindAction = { binding, _ ->
                binding.tvRestore.setOnClickListener { handle(ids, true) }
                binding.tvDelete.setOnClickListener { handle(ids, false) }
            }
        }
        moreDialog?.show(this)
    }

    private fun handle(ids: List<String>, restore: Boolean) {
        moreDialog?.dismiss()
        // Select mode is left before the request, so the checks are gone even if the call fails.
        setSelectMode(false)
        viewModel.handleFiles(userId, ids, restore)
    }
}
