/*
 * Builds a full-width bottom input dialog with a fixed title and an optional input type. The close
 * button cancels the dialog, and the confirm button hands the text to InputConfirmListener for its
 * empty check.
 */
package com.zalveren.alneria.data.adapter

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.zalveren.alneria.R
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.databinding.DialogEtLayoutBinding

/**
 * A null inputType keeps whatever input type the inflated layout declares.
 */
class InputDialogBindAction(
    private val activity: FragmentActivity,
    private val  inputType: Int?,
    private val onClickNotarize: (String) -> Unit,
) : (CommonBindDialog<DialogEtLayoutBinding>) -> Unit {

    private val title: String = "输入框"

    override fun invoke(dialog: CommonBindDialog<DialogEtLayoutBinding>) {

        dialog.layoutId = R.layout.dialog_et_layout
        dialog.setWidthScale(1f)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.bindAction = { binding, customDialog ->
            binding.title.text = title
            inputType?.let {
                binding.content.inputType=it
            }

            binding.run {
                // DismissDialogListener mode 0 casts its target to Dialog and cancels it.
                dialogClose.setOnClickListener(DismissDialogListener(customDialog, 0))
                // The activity is passed through only so that InputConfirmListener can show its
                // empty-input toast.
                dialogNotarize.setOnClickListener(
                    InputConfirmListener(
                        binding, onClickNotarize,
                        customDialog,activity
                    )
                )
            }

        }
    }
}
