/*
 * Shows the search results for one keyword and carries out the per-file actions. The keyword comes
 * from the launching intent, and search asks the view model for a page. The view model's LiveData
 * drive the screen: resultLiveData redraws the list and the empty view, listLoaded swaps in a
 * folder's contents, changed reruns the search after an edit, and the download signals move the
 * progress dialog. Public fields such as moreDialog, currentDialog, currentFile and the progress
 * views are shared with the listener and dialog classes that act on this screen.
 */
package com.alneria.module.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.ActivitySearchResultBinding
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.base.MYBaseActivity
import com.zalveren.alneria.module.filelist.DiskFileLinearAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchResultActivity : MYBaseActivity() {

    val viewModel: SearchResultViewModel by viewModel()
    lateinit var binding: ActivitySearchResultBinding

    var userId = ""
    var screenType = ""
    var keyword = ""
    /**
     * Set by search. When true, the view model restarts from pageNum; when false, it moves to its
     * next page.
     */
    var isRefresh = true
    var pageNum = 1
    var pageSize = 20
    /**
     * Replaced each time the more menu opens. Action classes dismiss the menu through this field.
     */
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    /**
     * The download progress dialog, which is dismissed when the download completes or fails.
     */
    var currentDialog: CommonBindDialog<*>? = null
    /**
     * The file being downloaded. It is read when the token arrives, to build the object key.
     */
    var currentFile: HomeFileListBean? = null
    var adapter: DiskFileLinearAdapter? = null
    /**
     * These two views come from the progress dialog's binding and stay null until that dialog has
     * been shown.
     */
    var progressText: TextView? = null
    var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        // A missing extra leads to a search with an empty keyword.
        keyword = intent.getStringExtra(KEYWORD) ?: ""
        binding.etSearch.setText(keyword)
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener(SearchRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(SearchLoadMoreListener(this))

        // The adapter shares resultList, so changes the view model makes appear on the next
        // redraw.
        adapter = DiskFileLinearAdapter(this, viewModel.resultList)
        adapter?.onMoreClickListener = { bean, _ -> showMoreDialog(bean) }
        // Only entries whose isFolder is "1" respond to a tap, by opening that folder. Taps on
        // files do nothing, and a folder with a null id throws.
        adapter?.onItemClickListener = { if (it.isFolder == "1") viewModel.openFolder(it.id!!) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.resultLiveData.observe(this, Observer {
            adapter?.notifyDataSetChanged()
            // The empty-result view tracks the list after every redraw; for example, a search with
            // no hits shows it.
            binding.llNoneData.visibility = if (viewModel.resultList.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.listLoaded.observe(this, Observer {
            // Replaces the results with the opened folder's contents, which the view model holds
            // in files.
            viewModel.resultList.clear()
            viewModel.resultList.addAll(viewModel.files)
            viewModel.resultLiveData.value = true
        })
        // A rename or a remove posts changed, and the search then reruns as a refresh.
        viewModel.changed.observe(this, Observer { search(true) })
        viewModel.tokenReady.observe(this, Observer {
            // If no file was chosen, a token that arrives starts nothing.
            val file = currentFile ?: return@Observer
            // The key is plain concatenation, so filePath "docs/" and name "a.txt" give
            // "docs/a.txt"; a null name throws.
            viewModel.downloadFile(this, "${file.filePath}${file.name}", file.name!!)
        })
        viewModel.progressLiveData.observe(this, Observer {
            // The value is shown with a percent sign, for example 42%, on a bar whose maximum is
            // 100.
            progressText?.text = "$it%"
            progressBar?.progress = it
        })
        // Both end states close the progress dialog, and so does a failed token request, because
        // it also posts downloadFailed.
        viewModel.downloadCompleteLiveData.observe(this, Observer { currentDialog?.dismiss() })
        viewModel.downloadFailed.observe(this, Observer { currentDialog?.dismiss() })
        // The first search runs as a refresh, starting from pageNum.
        search(true)
    }

    fun search(refresh: Boolean) {
        isRefresh = refresh
        viewModel.search(keyword, pageNum, isRefresh, pageSize)
    }

    fun showMoreDialog(bean: HomeFileListBean) {
        // A new bottom dialog is built on every open, and the field keeps only the latest one.
        moreDialog = DialogFactory.bottomDialog(FileMoreDialogBuilder(bean, this))
        moreDialog?.show(this)
    }

    fun collect(bean: HomeFileListBean) {
        moreDialog?.dismiss()
        // The file's id must not be null, or this call throws.
        viewModel.collect(bean.id!!, userId)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    companion object {
        const val KEYWORD = "keyword"
    }
}
