/*
 * Shows the locally downloaded files in a list and opens a tapped file in an external viewer. Each
 * onResume starts a background load and shows loading. The observer on loadedLiveData copies the
 * view model's downloadedFiles into the adapter's list, swaps between list and empty-state views,
 * and hides loading.
 */
package com.zalveren.alneria.module.download

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.common.AhzyCommonHelper
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.LocalDownloadFileBean
import com.zalveren.alneria.databinding.ActivityDownloafListBinding
import com.zalveren.alneria.module.base.MYBaseFragment
import com.zalveren.alneria.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 *本地下载 已下载的文件列表
 */
class MyDownloadFragment : MYBaseFragment<ActivityDownloafListBinding, MyDownloadViewModel>() {
    companion object {
        const val defaultCode = 0
    }
    var adapter: LocalDownloadFileAdapter? = null
    var fileList: ArrayList<LocalDownloadFileBean>? = null
    override val viewModel: MyDownloadViewModel by viewModel()
    override fun isAdEnabled(): Boolean {
        return false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.lifecycleOwner=this
        showInterstitialAd("inter_ad_common") {
        }
        // Only a true value refreshes; clearing first makes a reload replace the rows instead of
        // appending to them.
        viewModel.loadedLiveData.observe(viewLifecycleOwner){
            if(it){
                fileList?.clear()
                fileList?.addAll(viewModel.downloadedFiles)
                adapter?.notifyDataSetChanged()
                // With zero files the list hides and llNoneData shows; with one or more it is the
                // other way round.
                mViewBinding.recyclerView.visibility=if(viewModel.downloadedFiles.size>0) View.VISIBLE else View.GONE
                mViewBinding.llNoneData.visibility =if(viewModel.downloadedFiles.size>0) View.GONE else View.VISIBLE
                viewModel.hideLoading()
            }
        }
        fileList = ArrayList()
        // The adapter keeps this same ArrayList, which is why the observer changes it in place
        // instead of assigning a new one.
        adapter = LocalDownloadFileAdapter(requireContext(), fileList!!)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter?.itemClickListener = {
        //查看本地
            val context = requireContext()
            val filePath = it.filePath
            val file = File(filePath)
            if (file.exists()) {
                // 根据后缀查找 MIME 类型
                var type = ""
                // Takes the second column of the first of table rows 0 to 62 whose first column
                // occurs anywhere in the path; with no match type stays empty.
                for (i in 0 until 63) {
                    if (filePath.contains(FileUtil.mimeTable[i][0])) {
                        type = FileUtil.mimeTable[i][1]
                        break
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context.applicationContext,
                            "com.zalveren.alneria.fileProvider", file)
                } else {
                    Uri.fromFile(file)
                }
                intent.setDataAndType(uri, type)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            }
        }

        // The native ad shows only when the placement is enabled, ads aren't hidden and the user
        // isn't ad-free.
        if (AdUtil.isAdPlaceEnabled("native_record")) {
            if (!AdUtil.isAdHidden() && !AhzyCommonHelper.isAdFree(requireContext())) {
                adHelper.value.showNativeAd("YOUR_NATIVE_PLACEMENT_ID", mViewBinding.nativeAdView)
            }
        }
    }
    private val adHelper = lazy { NativeAdHelper(requireActivity()) }

    override fun onResume() {
        super.onResume()
        // Loaded on every show of the tab. Loading runs off the main thread; results arrive
        // through loadedLiveData.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadLocalFilesCoroutine(viewModel).load()
        }
        viewModel.showLoading()
    }
}
