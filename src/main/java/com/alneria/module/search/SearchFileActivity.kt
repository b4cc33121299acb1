/*
 * Search entry screen. It lists the user's past searches, takes a keyword from the text field or
 * from a history tap, and opens SearchResultActivity with it. The history is fetched again on
 * every resume. The view model reports back through resultLiveData, which redraws the adapter that
 * shares historyList, and through deleteResult, which empties that list locally.
 */
package com.alneria.module.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.ActivitySearchFileBinding
import com.zalveren.alneria.databinding.DialogDeleteSearchHistoryBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import com.zalveren.alneria.module.filelist.DiskFileLinearAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper
import kotlin.jvm.internal.Ref

class SearchFileActivity : MYBaseActivity() {

    val viewModel: SearchFileViewModel by viewModel()
    lateinit var binding: ActivitySearchFileBinding

    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_file)
        // A null user or null id turns into the text "null" through toString, and that text is
        // what gets sent.
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()

        // The adapter holds historyList itself, so any change to the list shows after
        // notifyDataSetChanged.
        val adapter = DiskFileLinearAdapter(this, viewModel.historyList)
        // A history tap searches the entry's name directly, skipping the empty check in search; a
        // null name searches "".
        adapter.onItemClickListener = { openResult(it.name ?: "") }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.ivBack.setOnClickListener { finish() }
        binding.ivDelete.setOnClickListener {
            // The init receives the reference before it is filled, and the next line fills it, so
            // the dialog's buttons can reach the dialog.
            val ref = Ref.ObjectRef<CommonBindDialog<DialogDeleteSearchHistoryBinding>>()
            ref.element = DialogFactory.create(DeleteHistoryDialogInit(ref, this))
            ref.element.show(this)
        }
        binding.tvSearch.setOnClickListener { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning true only for the search action consumes that key; any other action falls
            // through to default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        viewModel.resultLiveData.observe(this, Observer { adapter.notifyDataSetChanged() })
        viewModel.deleteResult.observe(this, Observer {
            // Any delete result clears the shown history at once, without fetching it again from
            // the server.
            viewModel.historyList.clear()
            viewModel.resultLiveData.value = true
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the return from a result screen, so the
        // history stays current.
        viewModel.loadHistory(userId)
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString()
        // Only a zero-length keyword is rejected; text made of spaces is still searched.
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.show(this, "请输入搜索内容")
        } else {
            openResult(keyword)
        }
    }

    private fun openResult(keyword: String) {
        startActivity(Intent(this, SearchResultActivity::class.java).putExtra(SearchResultActivity.KEYWORD, keyword))
    }
}
