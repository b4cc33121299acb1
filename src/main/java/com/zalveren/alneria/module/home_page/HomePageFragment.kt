/*
 * Shows the signed-in user's cloud file list and runs upload, download, rename, delete and
 * favorite flows through HomePageViewModel. initView ties the RecyclerView to fileList and
 * registers LiveData observers that turn view-model flags into UI work: refilling the list,
 * reloading after changes, and showing or closing progress dialogs. An upload has two phases.
 * uploadLocalFile stores fileName, filePath and parentPath in fields and registers the file, and
 * only when uploadReady fires does the observer show the dialog and send the bytes using those
 * fields. sourceType chooses which of two list loads every refresh uses.
 */
package com.zalveren.alneria.module.home_page

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.common.AhzyCommonHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.util.AdUtil
import com.welsalia.common.topon.InterstitialAdHelper
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding
import com.zalveren.alneria.databinding.FragmentHomePageBinding
import com.zalveren.alneria.module.base.MYBaseFragment
import com.zalveren.alneria.module.filelist.DiskFileLinearAdapter
import com.zalveren.alneria.util.FileNameUtil
import com.zalveren.alneria.util.FileSizeFormatter
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.huifualipay.PayHelper
import filepicker.FilePickerResult
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper
import java.io.File

class HomePageFragment : MYBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {
    override val viewModel: HomePageViewModel by viewModel()

    var uploadProgressBar: ProgressBar? = null
    var uploadPercentText: TextView? =  null
    var downloadProgressBar: ProgressBar? = null
    var downloadPercentText: TextView? =  null

    // 模式状态
    var isSelectionMode = false
    /**
     * A value of 0 makes every reload in this fragment call loadFileList; any other value makes it
     * call loadSourceFileList.
     */
    var sourceType = 0

    /**
     * The download observer reads this file for the object key and file name; it must be set
     * before downloadTokenReady turns true, because its name is force-unwrapped there.
     */
    var selectedFile: HomeFileListBean?= null
    var countDownTimer: CountDownTimer?=null

    var moreDialog: CommonBottomDialog<DialogFileMoreBinding> ? =  null

    var uploadDialog: CommonBindDialog<DialogUploadFileProgerssBinding>?=null
    var downloadDialog: CommonBindDialog<DialogUploadFileProgerssBinding>? = null

    var fileAdapter: DiskFileLinearAdapter ? =null
    /**
     * This is the same list instance handed to the adapter, so the observer refills it in place
     * with clear and addAll rather than replacing it.
     */
    var fileList : ArrayList<HomeFileListBean> ? = null
    //权限列表

     val permissions = arrayOf<String>(
         Manifest.permission.READ_EXTERNAL_STORAGE,
         Manifest.permission.WRITE_EXTERNAL_STORAGE,
         Manifest.permission.CAMERA
     )

    /**
     * onActivityResult checks for this request code; a result under it carries Uri entries in the
     * extra_result_selection extra.
     */
    val requestCodeChoose = 19
    /**
     * userId is re-read in initView and onResume; when no user is loaded, it becomes the text
     * "null".
     */
    var userId = ""
   var parentPath = ""
    /**
     * filePath, fileName and parentPath hold the pending upload between uploadLocalFile and the
     * uploadReady observer.
     */
    var filePath = ""
    var fileName = ""

    /**
     * The helper is created on first access, which happens only inside the native ad branch of
     * initView.
     */
    val adLoader by lazy { NativeAdHelper(requireActivity()) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Exposes the fragment and view model to the layout's binding expressions; setting the
        // lifecycle owner lets bound LiveData refresh the views.
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.setLifecycleOwner(this)

        //获取本地存储的Userinfo中的userId
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        // The dialog is created once here, shown by the uploadReady observer and closed by the
        // uploadFinished observer.
        uploadDialog=DialogFactory.create<DialogUploadFileProgerssBinding>(UploadProgressDialogConfigurer(
            fragment = this))  //上传文件加载弹窗
        fileList = ArrayList()
        fileAdapter = DiskFileLinearAdapter(context = requireActivity(),fileList!!).apply {
            onItemClickListener = HomeFileItemClickListener(this@HomePageFragment)
            // Both click paths go to a HomeFileItemClickListener bound to this fragment; the more
            // button ignores its second argument and calls it with the bean alone.
            onMoreClickListener = { bean, _ -> HomeFileItemClickListener(this@HomePageFragment)(bean) }
        }
        mViewBinding.recyclerView.adapter = fileAdapter
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        fileAdapter?.notifyDataSetChanged() //刷新





        // The native ad appears only when the native_main place is enabled, ads are not hidden and
        // the user is not ad-free.
        if (AdUtil.isAdPlaceEnabled("native_main") && !AdUtil.isAdHidden()){
            //广告布局加载
            if (!AhzyCommonHelper.isAdFree(requireContext())){
                adLoader.showNativeAd(
                    "YOUR_NATIVE_AD_PLACEMENT_ID",
                    mViewBinding.nativeAdView
                )
            }
        }







        // Only a true value refreshes the list, copying it from viewModel.homeFiles. For example,
        // 0 files hides the RecyclerView and shows llNoneData, while 3 files does the reverse.
        viewModel.fileListLoaded.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    //更新ui列表
                    fileList!!.clear()
                    fileList!!.addAll(viewModel.homeFiles)
                    fileAdapter?.notifyDataSetChanged()

                    mViewBinding.recyclerView.visibility=if(viewModel.homeFiles.size>0){
                        View.VISIBLE
                    }else{View.GONE}
                    mViewBinding.llNoneData.visibility=if(viewModel.homeFiles.size>0){View.GONE}else{View.VISIBLE}
                }
            }
        )



          // Rename success and general request success both reload through the same sourceType
          // choice that onResume uses.
          viewModel.renameSuccess.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    if (sourceType == 0){
                        viewModel.loadFileList(userId)
                    }else{
                        viewModel.loadSourceFileList(userId)
                    }
                }
            }
        )
         viewModel.requestSuccess.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    if (sourceType == 0){
                        viewModel.loadFileList(userId)
                    }else{
                        viewModel.loadSourceFileList(userId)
                    }
                }
            }
        )


        viewModel.collectSuccess.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    ToastHelper.show(this, "收藏成功")
                }
            }
        )

        //上传文件成功
         viewModel.uploadFinished.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    // The toast appears only when uploading is exactly false; with null or true it
                    // is skipped, but the dialog is still closed and the list reloaded.
                    if (viewModel.uploading.value == false) ToastHelper.show(this, "上传成功")
                    uploadDialog!!.dismiss() //取消对话框
                    if (sourceType == 0){
                        viewModel.loadFileList(userId)
                    }else{
                        viewModel.loadSourceFileList(userId)
                    }
                }
            }
        )


        //进度
         viewModel.uploadProgressChanged.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    // A progress of 42 is shown as "42%". The bar update force-unwraps
                    // uploadProgress, so this flag must turn true only after a progress value is
                    // set.
                    uploadPercentText?.text=viewModel.uploadProgress.value.toString()+"%"
                    uploadProgressBar?.progress = viewModel.uploadProgress.value!!
                }
            }
        )
        //上传文件
         viewModel.uploadReady.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    // 显示进度对话框
                    uploadDialog!!.show(this)
                    // The upload uses the fields set by uploadLocalFile, so calling
                    // uploadLocalFile again before this fires replaces the pending file.
                    viewModel.uploadFile(requireContext(), filePath, parentPath, userId, fileName)
                }
            }
        )

        //取消提示框
         viewModel.dismissProgressDialog.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    // Only the download dialog is closed here; the upload dialog is closed by the
                    // uploadFinished observer.
                    downloadDialog?.dismiss() //取消对话框
                }
        })
        //下载进度
         viewModel.downloadProgressChanged.observe(viewLifecycleOwner,
            Observer {
               if (it){
                   downloadPercentText?.text=viewModel.downloadProgress.value.toString()+"%"
                   downloadProgressBar?.progress = viewModel.downloadProgress.value!!
               }
        })
        //完成文件的拉取
        viewModel.downloadTokenReady.observe(viewLifecycleOwner,
            Observer {
                if (it){
                    // The download needs tokenResponse to be set in the view model. The object key
                    // is the selected file's filePath followed directly by its name.
                    viewModel.downloadFile(
                        context = requireContext(),
                        tokenResponse = viewModel.tokenResponse!!,
                        objectKey = selectedFile?.filePath + selectedFile?.name,
                        fileName = selectedFile?.name!!
                    )
                }
            }
        )




        // Inside the interstitial callback, goods are fetched in the view model's scope only when
        // ads are enabled and the user is not ad-free. Success goes to GoodsListHandler and errors
        // go to an empty handler; any exception is only printed.
        InterstitialAdHelper(requireActivity(), "inter_entry_main", null, null).show({
            try {
                if (AdUtil.isAdEnabled()) {
                    if (!AhzyCommonHelper.isAdFree(requireContext())) {
                        val job = viewModel.execute(block = {
                            PayHelper.loadGoods(GoodInfo::class.java)
                        })
                        job.onSuccess(GoodsListHandler(this))
                        job.onError(EmptySuspendLambda())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, false, 12)

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks end here, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == requestCodeChoose && resultCode == Activity.RESULT_OK) {
            // Only the first selected Uri is uploaded, after FileNameUtil resolves it to a path.
            val selectList = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")!!
            if (selectList.isNotEmpty()) {
                val path = FileNameUtil.getPathFromUri(requireActivity(), Uri.parse(selectList[0].toString()))

                uploadLocalFile(path.toString())
            }
            return
        }
        else if (requestCode == 10401) {
                // Here the paths come from FilePickerResult rather than from the intent; again,
                // only the first one is uploaded.
                val paths = FilePickerResult.getSelectedPaths()
                if (paths.isNotEmpty()) {
                    val path = paths[0]
                    uploadLocalFile(path)
                }
            }
        }






    //上传文件
    fun uploadLocalFile(path:String){
        // Records the pending upload and registers one UploadFileBean under the user's root
        // folder, where parentPath is userId followed by a slash, e.g. "42/"; fType is fixed at
        // "-1".
        var file = File(path)
        fileName = file.name
        val uploadList = ArrayList<UploadFileBean>() //接收需要上传的文件
        val size = FileSizeFormatter.formatSize(FileSizeFormatter.formatSize(file.length().toString()))

        parentPath = "$userId/"
        uploadList.add(
            UploadFileBean(
            uid = userId,
            fileName = file.name,
            parentPath = parentPath,
            fileSize = size,
            fileType = FileNameUtil.getFileType(file.name),
            fType = "-1"
        )
        )

        filePath=path
        // This call only registers the file; the bytes are sent later by the uploadReady observer,
        // which reads filePath and fileName.
        viewModel.uploadListFile(userId = userId, filePath = parentPath, fileBean = uploadList, screenType = "")

    }

    /**
     * A public, read-only view of mViewBinding.
     */
    val binding: FragmentHomePageBinding get() = mViewBinding

    //删除文件或文件夹
    fun deleteFile(fileBean: HomeFileListBean) {
        // The id is force-unwrapped, so a bean without an id throws here. An isFolder value of "1"
        // picks the folder action; any other value removes the item as a file through the api
        // directly. Both paths send success to SuccessResultPoster and errors to
        // DeleteErrorLogger.
        val ids = listOf(fileBean.id!!)
        if (fileBean.isFolder == "1") {
            viewModel.execute(RemoveFolderAction(viewModel, userId, ids, "", "", ""))
                .onSuccess(SuccessResultPoster(viewModel))
                .onError(DeleteErrorLogger())
        } else {
            viewModel.execute { viewModel.api.doRemoveFile(userId, ids, "", "", "", "1", "10") }
                .onSuccess(SuccessResultPoster(viewModel))
                .onError(DeleteErrorLogger())
        }
    }

    override fun isNeedToolbar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so the list load below and later actions use the current user's
        // id.
        userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        // The list the choice shows loads on every show of the tab, only when a user is present,
        // so the "null" id is never used for it.
        if (AhzyGlobalLiveData.oAhzyUserLiveData.value!=null) {
            if (sourceType == 0) viewModel.loadFileList(userId) else viewModel.loadSourceFileList(userId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The offer's countdown would otherwise tick on into a page that has no activity.
        countDownTimer?.cancel()
    }

}
