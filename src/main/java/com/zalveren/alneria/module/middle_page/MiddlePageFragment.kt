/*
 * Shows the files of one cloud-disk folder, with a breadcrumb of folder levels, a list/grid
 * toggle, a sort popup, and uploads and downloads that show progress dialogs. The view model
 * signals each result through boolean LiveData. The observers ignore false and copy or react to
 * view-model state. parentFolderId decides the reload: "0" loads the user's root with
 * getUserFiles, and any other id loads that folder with getFolderFiles. An upload runs in order:
 * the picker result goes to uploadFile, which calls addFileRecord; the addFileSuccess observer
 * then calls uploadToOss, and uploadSuccess reloads. A download runs in order: openDownloadDialog
 * calls prepareDownload, then downloadTokenReady calls downloadFile.
 */
package com.zalveren.alneria.module.middle_page

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import nativead.NativeAdHelper
import com.welsalia.common.AhzyCommonHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.FileLevelBean
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding
import com.zalveren.alneria.databinding.FragmentMiddlePageBinding
import com.zalveren.alneria.module.base.MYBaseFragment
import com.zalveren.alneria.module.filelist.DiskFileGridAdapter
import com.zalveren.alneria.module.filelist.DiskFileLinearAdapter
import com.zalveren.alneria.util.FileNameUtil
import com.zalveren.alneria.util.FileSizeFormatter
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import event.MessageEvent
import filepicker.FilePickerResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.SortPopupWindow
import toast.ToastHelper
import java.io.File

class MiddlePageFragment : MYBaseFragment<FragmentMiddlePageBinding, MiddlePageViewModel>() {
    /**
     * Lazy, so the helper is built only when an ad is first requested; requireActivity would throw
     * before the fragment is attached.
     */
    val nativeAdHelper by lazy {
        NativeAdHelper(requireActivity())
    }

    override val viewModel: MiddlePageViewModel by viewModel()

    /**
     * Read from the global user LiveData in onViewCreated and again in onResume. It names the root
     * for getUserFiles and prefixes every upload path.
     */
    var userId: String = ""

    /**
     * Both adapters receive this same list instance. Refreshes therefore clear it and refill it in
     * place; assigning a new list would leave the adapters showing the old one.
     */
    var fileList: ArrayList<HomeFileListBean>? = null
    var linearAdapter: DiskFileLinearAdapter? = null
    var gridAdapter: DiskFileGridAdapter? = null

    /**
     * Breadcrumb levels. Index 0 is always the root entry added in onViewCreated. uploadFile joins
     * the names from index 1 onward into the folder path.
     */
    var fileLevels: ArrayList<FileLevelBean>? = null
    var levelAdapter: FileLevelAdapter? = null

    /**
     * "0" stands for the user's root. It selects both the reload call and the branch taken in
     * uploadFile.
     */
    var parentFolderId = "0"
    /**
     * Holds the label text chosen in the sort popup, such as "A-Z", not its number. It is passed
     * to the view model unchanged and stays empty until a sort is picked.
     */
    var sortType = ""

    // 文件层级路径
    var currentPath = ""
    // 当前文件夹路径
    var currentFilePath = ""
    // 本地文件路径
    var localFilePath = ""
    // 选择文件的名字
    var selectedFileName = ""

    /**
     * Updated only through safe calls, so a progress change that arrives before these views are
     * assigned is dropped.
     */
    var uploadPercentText: TextView? = null
    var uploadProgressBar: ProgressBar? = null
    var downloadPercentText: TextView? = null
    var downloadProgressBar: ProgressBar? = null
    // 点击更多选择的文件
    var selectedFile: HomeFileListBean? = null

    //点击更多
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    //上传文件进度条
    var uploadDialog: CommonBindDialog<DialogUploadFileProgerssBinding>? = null
    //下载文件进度条
    var downloadDialog: CommonBindDialog<DialogUploadFileProgerssBinding>? = null
    //排序
    var sortPopup: SortPopupWindow? = null
    override fun isNeedToolbar(): Boolean = true

    /**
     * 是否以网格的形式显示
     */
    var gridMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView unregisters, which keeps each register paired. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this@MiddlePageFragment)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()

        //原生广告
        if (AdUtil.isAdEnabled()) {
            if (AdUtil.isAdPlaceEnabled("native_file")) {
                if (!AdUtil.isAdHidden()) {
                    if (!AhzyCommonHelper.isVip(requireContext())) {
                        nativeAdHelper.showNativeAd("YOUR_TOPON_NATIVE_PLACEMENT_ID", mViewBinding.nativeAdView)
                    }
                }
            }
            mViewBinding.nativeAdView.visibility = View.VISIBLE
        } else {
            mViewBinding.nativeAdView.visibility = View.GONE
        }


        fileList = ArrayList()

        // Both adapters share fileList, so toggling the mode later needs no data copy.
        linearAdapter = DiskFileLinearAdapter(requireActivity(), fileList!!)
        gridAdapter = DiskFileGridAdapter(requireActivity(), fileList!!)

        linearAdapter?.onItemClickListener = FileItemClickAction(this)
        linearAdapter?.onMoreClickListener = FileItemClickHandler(this)

        gridAdapter?.onItemClickListener = GridItemClickAction(this)
        gridAdapter?.onMoreClickListener = GridItemClickHandler(this)

        if (gridMode) {
            mViewBinding.recyclerView.adapter = gridAdapter
            mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
            gridAdapter?.notifyDataSetChanged()
        } else {
            mViewBinding.recyclerView.adapter = linearAdapter
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            linearAdapter?.notifyDataSetChanged()
        }

        fileLevels = ArrayList()

        levelAdapter = FileLevelAdapter(requireActivity(), fileLevels!!)
        mViewBinding.recyclerViewHorizontal.adapter = levelAdapter
        mViewBinding.recyclerViewHorizontal.layoutManager =
            LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        levelAdapter?.onItemClick = ParentFolderNavigation(this)

        // The root level carries parentFolderId, which is still "0" at this point.
        fileLevels!!.add(FileLevelBean("我的文件", parentFolderId))
        levelAdapter?.notifyDataSetChanged()

        // This upload dialog is created once and reused for every upload. The download dialog is
        // instead created anew in each openDownloadDialog call.
        uploadDialog = DialogFactory.create(ProgressDialogConfigurer(this))

        /**
         * 监听文件列表数据
         */
        viewModel.fileListLoaded.observe(viewLifecycleOwner) {
            if (it) {
                // Refills the shared list in place so both adapters see the new data; only the
                // adapter currently shown is notified.
                fileList!!.clear()
                fileList!!.addAll(viewModel.fileList)

                if (gridMode) {
                    gridAdapter?.notifyDataSetChanged()
                } else {
                    linearAdapter?.notifyDataSetChanged()
                }

                // An empty result hides the list and shows the no-data view; any items reverse
                // this.
                mViewBinding.recyclerView.visibility =
                    if (viewModel.fileList.size > 0) View.VISIBLE else View.GONE
                mViewBinding.llNoneData.visibility =
                    if (viewModel.fileList.size > 0) View.GONE else View.VISIBLE
            }
        }
        /**
         * 重命名
         */
        viewModel.renameSuccessEvent.observe(viewLifecycleOwner) {
            if (it) {
                reloadList()
            }
        }
        /**
         * 移动
         */
        viewModel.moveSuccess.observe(viewLifecycleOwner) {
            if (it) {
                reloadList()
            }
        }

        /**
         * 删除
         */
        viewModel.deleteSuccess.observe(viewLifecycleOwner) {
            if (it) {
                reloadList()
            }
        }

        /**
         * 收藏
         */
        viewModel.collectSuccess.observe(viewLifecycleOwner) {
            if (it) {
                ToastHelper.show(this@MiddlePageFragment, "收藏成功")
            }
        }

        /**
         * 上传
         */
        viewModel.uploadSuccess.observe(viewLifecycleOwner) {
            if (it) {
                // The toast appears only when uploading is false, but the dialog is dismissed and
                // the list reloaded either way.
                if (viewModel.uploading.value == false) ToastHelper.show(this@MiddlePageFragment, "上传成功")
                uploadDialog!!.dismiss()
                reloadList()
            }
        }

        /**
         * 显示上传进度
         */
        viewModel.uploadProgressChanged.observe(viewLifecycleOwner) {
            if (it) {
                // A progress value of 45 shows as "45%". The !! assumes the progress value is set
                // before the changed flag fires.
                uploadPercentText?.text = viewModel.uploadProgress.value.toString() + "%"
                uploadProgressBar?.progress = viewModel.uploadProgress.value!!
            }
        }

        /**
         * 显示上传进度弹窗并上传文件
         */
        viewModel.addFileSuccess.observe(viewLifecycleOwner) {
            if (it) {

                // Runs only after addFileRecord succeeds. It uploads using localFilePath,
                // currentPath and selectedFileName, which uploadFile stored beforehand.
                uploadDialog!!.show(this)

                viewModel.uploadToOss(
                    requireContext(),
                    localFilePath,
                    currentPath,
                    userId,
                    selectedFileName,
                )
            }
        }
        /**
         * 下载完成
         */
        viewModel.downloadFinished.observe(viewLifecycleOwner) {
            if (it) {
                downloadDialog?.dismiss()
            }
        }
        /**
         * 下载进度条的显示
         */
        viewModel.downloadProgressChanged.observe(viewLifecycleOwner) {
            if (it) {
                downloadPercentText?.text = viewModel.downloadProgress.value.toString() + "%"
                downloadProgressBar?.progress = viewModel.downloadProgress.value!!
            }
        }
        /**
         * 获取临时凭证后下载文件
         */
        viewModel.downloadTokenReady.observe(viewLifecycleOwner) {
            if (it) {
                // The remote key is the file's path followed by its name, for example "42/Docs/" +
                // "a.pdf" gives "42/Docs/a.pdf". selectedFile is set in openDownloadDialog before
                // the token is requested.
                viewModel.downloadFile(
                    requireContext(),
                    viewModel.tokenResponse!!,
                    "${selectedFile?.filePath}${selectedFile?.name}",
                    selectedFile?.name!!
                )
            }
        }

        mViewBinding.imgGrid.setBackgroundResource(R.drawable.grid_line)
        sortPopup = SortPopupWindow(requireActivity())
        sortPopup!!.sortListener = object : SortPopupWindow.OnSortSelectListener {
            override fun onSelect(type: Int?) {
                // An unknown type maps to null, which leaves the label and sortType unchanged, but
                // the list is still reloaded below.
                val typeText = when (type) {
                    1 -> "A-Z"
                    2 -> "Z-A"
                    3 -> "更新"
                    4 -> "更早"
                    5 -> "最大"
                    6 -> "最小"
                    else -> null
                }

                typeText?.let {
                    mViewBinding.tvScreen.text = it
                    sortType = it
                }

                // Reloads the open folder, or the user's root when at "0", using the new order.
                if (parentFolderId != "0") {
                    viewModel.getFolderFiles(parentFolderId, sortType)
                } else {
                    viewModel.getUserFiles(userId, sortType)
                }
            }
        }

        mViewBinding.tvScreen.setOnClickListener { sortPopup?.showAsDropDown(it) }
        // 切换网格/列表显示
        mViewBinding.imgGrid.setOnClickListener {
            gridMode = !gridMode
            // Assigning the adapter and a fresh layout manager rebinds the rows, so no notify is
            // needed here.
            mViewBinding.recyclerView.adapter = if (gridMode) gridAdapter else linearAdapter
            mViewBinding.recyclerView.layoutManager =
                if (gridMode) GridLayoutManager(requireActivity(), 2) else LinearLayoutManager(requireActivity())
        }

    }

    /**
     * 重新刷新列表
     */
    private fun reloadList() {
        // Shared by the rename, move, delete and upload observers and by onResume.
        if (parentFolderId != "0") {
            viewModel.getFolderFiles(parentFolderId,sortType)
        } else {
            viewModel.getUserFiles(userId,sortType)
        }
    }

    fun getType(): Int? = null

    /**
     * 激励广告之后打开下载弹窗并下载 fileBean
     */
    fun openDownloadDialog(fileBean: HomeFileListBean, type: Int) {
        // The dialog is stored in downloadDialog so the downloadFinished observer can dismiss it.
        val dialog = DialogFactory.create(DownloadDialogSetup(this))
        downloadDialog = dialog
        dialog.show(this)
        // Must be set before prepareDownload, because the downloadTokenReady observer reads it to
        // build the download path.
        selectedFile = fileBean
        viewModel.prepareDownload()
    }

    val requestCodeChoose = 19

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch either yields one path or returns early, so uploadFile runs only when a path
        // was chosen.
        if (resultCode == Activity.RESULT_OK) {
            val path = when (requestCode) {
                requestCodeChoose -> {
                    // 选择回来的结果
                    val selection = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")

                    val selectedPhoto: List<Uri> = selection!!

                    if (selectedPhoto.size > 0) {
                        val uri = Uri.parse(selection[0].toString())

                        FileNameUtil.getPathFromUri(
                            requireActivity(),
                            uri
                        ).toString()
                    } else {
                        return
                    }
                }

                10401 -> {
                    // This branch takes the first path held by FilePickerResult and ignores any
                    // others.
                    val videoPaths = FilePickerResult.getSelectedPaths()
                    if (videoPaths.size > 0) {
                        videoPaths[0]
                    } else {
                        return
                    }
                }

                else -> return
            }

            uploadFile(path)
        }
    }

    fun uploadFile(path: String) {

        val file = File(path)

        // 文件名字
        selectedFileName = file.name

        val selectedList = ArrayList<UploadFileBean>()

        val fileSize = file.length().toString()
        val dataFormatSize = FileSizeFormatter.formatSize(FileSizeFormatter.formatSize(fileSize))

        // At the root, the path is "$userId/" and the parent is "-1". Inside a folder, the parent
        // is parentFolderId and the path joins the breadcrumb names. For example, userId "42" with
        // levels [我的文件, Docs, Work] gives "42/Docs/Work/".
        val selectedBean = if (parentFolderId == "0") {
            /**
             * 默认上传到userId
             */
            // 层级路径
            currentPath = "$userId/"

            UploadFileBean(
                userId,
                file.name,
                "$userId/",
                dataFormatSize,
                FileNameUtil.getFileType(file.name),
                "-1"
            )

        } else {
            var title = ""
            // A single level means only the root is open, so the title stays empty and the path
            // becomes "42/".
            if (fileLevels!!.size == 1) {
                title = ""
            } else {
                val stringBuilder = StringBuilder()
                for (i in 1 until fileLevels!!.size) {
                    stringBuilder.append(fileLevels!![i].name).append("/")
                }
                title = stringBuilder.toString()
            }

            // 层级路径
            currentPath = "$userId/$title"

            UploadFileBean(
                userId,
                file.name,
                currentPath,
                dataFormatSize,
                FileNameUtil.getFileType(file.name),
                parentFolderId
            )
        }

        selectedList.add(selectedBean)

        // 本地文件路径
        localFilePath = path

        // Only records the file. The actual upload starts when addFileSuccess fires.
        viewModel.addFileRecord(
            userId,
            currentPath,
            selectedList,
            sortType
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this@MiddlePageFragment)
    }

    companion object {

        const val DEFAULT_SORT_MODE = 0

        /**
         * 显示更多弹框
         */
        @JvmStatic
        fun showMoreDialog(item: HomeFileListBean, it: MiddlePageFragment) {
            // The dialog is stored on the fragment before it is shown, so other code can reach it
            // through moreDialog.
            it.moreDialog = DialogFactory.bottomDialog(
                FileActionDialogInit(
                    item,
                    it
                )
            )
            it.moreDialog?.show(it)
        }
    }

    /**
     * Any MessageEvent, even a null one, triggers a reload. The MAIN thread mode delivers it on
     * the main thread, where the view model is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // 重新刷新数据
        if (parentFolderId != "0") {
            viewModel.getFolderFiles(parentFolderId, sortType)
        } else {
            viewModel.getUserFiles(userId, sortType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume so that a user who signs in while the tab is hidden is picked up.
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        // The open folder loads on every show of the tab, only when a user is present; otherwise
        // the list stays empty until a reload.
        if (AhzyGlobalLiveData.oAhzyUserLiveData.value != null) {
            reloadList()
        }
    }
}
