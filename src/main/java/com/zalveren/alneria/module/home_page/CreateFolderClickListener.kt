package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.databinding.DialogMakeFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import toast.ToastHelper

/**
 * Handles the confirm button of the new-folder dialog. It creates a folder under parentFolderId
 * from the typed title.
 */
class CreateFolderClickListener
    (
    var binding:DialogMakeFileBinding,
    var dialog: CommonBindDialog<DialogMakeFileBinding>,
    var dialogRef: Ref.ObjectRef<CommonBindDialog<DialogMakeFileBinding>>,
    var fragment: HomePageFragment,parentFolderId:String
):View.OnClickListener{
    private val parentFolderId:String
    init {
        this.parentFolderId=parentFolderId
    }
    override fun onClick(it: View) {
        // An empty title keeps the dialog open and shows a prompt. Nothing is sent.
        if (TextUtils.isEmpty(
                binding.etTitle.text)) {
            ToastHelper.show(dialog,"请输入文件夹名称")
        } else {
            // The dialog is dismissed before the request starts. A null ref skips the dismiss, but
            // the request still runs.
            dialogRef.element?.dismiss()
            val model = fragment.viewModel
            // The last three arguments are always empty strings.
            val job = BaseViewModel.execute(model,
                MakeFileDirCoroutine(model, binding.etTitle.text.toString(), parentFolderId, fragment.userId, "" ,"",""))
            CoroutineJob.onSuccess(job, ResultSuccessHandler(model))
            CoroutineJob.onError(job, FreeSpaceErrorLogger4())
        }

    }
}
