/*
 * Turns one View.OnClickListener class into several click behaviours, chosen by the integer mode.
 * target and payload are cast to whatever that mode needs. Mode 0 runs a callback and then cancels
 * a dialog. Mode 1 swaps the file sheet in CollectFileListActivity for a delete confirmation
 * dialog, and mode 2 starts a collect request on DiskFileListActivity's view model. Mode 3 opens
 * an image picker for HomePageFragment, and any other mode opens a video picker for
 * MiddlePageFragment. Both picker branches write the one shared MatisseConfig spec before
 * launching MatisseActivity, so each launch overwrites what the other left there.
 */
package com.zalveren.alneria.data.adapter

import com.zalveren.alneria.R
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.collect.CollectDeleteDialogInit
import com.zalveren.alneria.module.collect.CollectFileListActivity
import com.zalveren.alneria.module.filelist.CollectFileRequest
import com.zalveren.alneria.module.filelist.CollectFileErrorLogger
import com.zalveren.alneria.module.filelist.CollectFileSuccessHandler
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.ui.MatisseActivity
import engine.ImageEngine
import picker.PickerHost
import selection.CaptureStrategy
import selection.MatisseConfig
import app.AppContext
import kotlin.jvm.internal.Ref

/**
 * The mode, target and payload are untyped, and each mode casts them itself, so a mismatched
 * combination fails with ClassCastException on click, not when the listener is built.
 */
class ActionClickListener(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 expects a no-argument lambda and a Dialog or null. The action runs before the
            // cancel, and HintDialogBindAction uses this mode for its confirm button.
            0 -> {
                (target as () -> Unit).invoke()
                (payload as Dialog?)?.cancel()
            }

            1 -> {
                // Mode 1 expects the collect list activity plus the file item whose sheet was
                // open.
                val activity = target as CollectFileListActivity
                val item = payload as HomeFileListBean

                // The file sheet is closed before the delete dialog opens, so only one of them is
                // visible.
                activity.moreDialog?.dismiss()

                // The bind action reaches the dialog through this reference once it exists
                val dialogRef = Ref.ObjectRef<BaseDialog>()
                // CollectDeleteDialogInit is handed the reference while it is still empty, because
                // the dialog it configures exists only after create returns.
                val deleteDialog = DialogFactory.create(
                    CollectDeleteDialogInit(
                        item,
                        activity,
                        dialogRef
                    )
                )
                // The reference is filled before show, so it already holds the dialog when the
                // dialog is displayed.
                dialogRef.element = deleteDialog
                deleteDialog.show(activity)
            }

            2 -> {
                // Mode 2 is the disk list counterpart. It closes that activity's sheet and
                // collects the file with the activity's current user id.
                val activity = target as DiskFileListActivity
                val item = payload as HomeFileListBean

                activity.moreDialog?.dismiss()

                val model = activity.viewModel
                val userId = activity.userId
                // The item must have an id. A null id throws NullPointerException before the
                // collect starts.
                val fileId = item.id!!
                // The collect runs as a coroutine on the view model, and the success and failure
                // handlers are attached to the returned job.
                val job = BaseViewModel.execute(model, CollectFileRequest(model, fileId, userId))
                // The handlers are registered on the job after execute has returned. On success,
                // CollectFileSuccessHandler gets the same view model that ran the request.
                CoroutineJob.onSuccess(job, CollectFileSuccessHandler(model))
                CoroutineJob.onError(job, CollectFileErrorLogger())
            }

            3 -> {
                // Mode 3 expects a Ref to the bottom sheet that offered the choice. If its element
                // is null, the dismiss is skipped and the picker still opens.
                val ref = target as Ref.ObjectRef<*>
                val fragment = payload as HomePageFragment
                (ref.element as CommonBottomDialog<*>?)?.dismiss()

                // The spec is a single shared instance, so this branch writes every field it
                // depends on rather than relying on an earlier launch.
                val spec = MatisseConfig.Holder.instance
                val picker = PickerHost(fragment.activity)
                val mimeTypes: Set<MimeType> = MimeType.ofImage()
                // Reset the shared selection spec, then apply the image picker options
                spec.themeId = R.style.Matisse_Dracula
                spec.countable = false
                spec.maxSelectable = 1
                spec.capture = false
                spec.captureStrategy = null
                spec.spanCount = 3
                spec.gridExpectedSize = 0
                spec.thumbnailScale = 0.5f
                spec.imageEngine = ImageEngine()
                spec.mimeTypeSet = mimeTypes
                spec.mediaTypeExclusive = false
                spec.orientation = -1
                // The second block overrides the reset. For example, capture goes from false to
                // true and thumbnailScale from 0.5f to 0.85f, so the picker ends with camera
                // capture through this file provider authority and one countable selection.
                spec.capture = true
                spec.captureStrategy = CaptureStrategy("com.zalveren.alneria.fileProvider")
                spec.countable = true
                spec.maxSelectable = 1
                // The grid cell size is read from a dimension resource through the app-wide
                // context. The video branch reads the same resource through the fragment.
                spec.gridExpectedSize = AppContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size)
                spec.orientation = -1
                spec.thumbnailScale = 0.85f
                spec.imageEngine = ImageEngine()

                val pickerActivity = picker.activity
                // If the picker host has no activity, nothing is launched and the click only
                // closes the sheet.
                if (pickerActivity != null) {
                    val intent = Intent(pickerActivity, MatisseActivity::class.java)
                    val hostFragment = picker.fragmentReference?.get()
                    val requestCode = fragment.requestCodeChoose
                    // A live fragment reference receives the result; otherwise the activity starts
                    // the picker. Both paths use the fragment's requestCodeChoose so the result
                    // can be matched.
                    if (hostFragment != null) {
                        hostFragment.startActivityForResult(intent, requestCode)
                    } else {
                        pickerActivity.startActivityForResult(intent, requestCode)
                    }
                }
            }

            else -> {
                // Every mode outside 0 to 3, for example 4 or -1, lands here and expects a Ref to
                // the sheet plus a MiddlePageFragment.
                val ref = target as Ref.ObjectRef<*>
                val fragment = payload as MiddlePageFragment
                (ref.element as CommonBottomDialog<*>?)?.dismiss()

                val spec = MatisseConfig.Holder.instance
                val picker = PickerHost(fragment.activity)
                // This branch uses only video mime types. Unlike the image branch, it does not
                // turn capture back on after the reset, so capture stays false with no capture
                // strategy.
                val mimeTypes: Set<MimeType> = MimeType.ofVideo()
                // Reset the shared selection spec, then apply the video picker options
                spec.themeId = R.style.Matisse_Dracula
                spec.countable = false
                spec.maxSelectable = 1
                spec.capture = false
                spec.captureStrategy = null
                spec.spanCount = 3
                spec.gridExpectedSize = 0
                spec.thumbnailScale = 0.5f
                spec.imageEngine = ImageEngine()
                spec.mimeTypeSet = mimeTypes
                spec.mediaTypeExclusive = false
                spec.orientation = -1
                spec.countable = true
                spec.maxSelectable = 1
                spec.gridExpectedSize = fragment.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                spec.orientation = -1
                spec.thumbnailScale = 0.85f
                spec.imageEngine = ImageEngine()

                val pickerActivity = picker.activity
                if (pickerActivity != null) {
                    val intent = Intent(pickerActivity, MatisseActivity::class.java)
                    val hostFragment = picker.fragmentReference?.get()
                    val requestCode = fragment.requestCodeChoose
                    if (hostFragment != null) {
                        hostFragment.startActivityForResult(intent, requestCode)
                    } else {
                        pickerActivity.startActivityForResult(intent, requestCode)
                    }
                }
            }
        }
    }
}
