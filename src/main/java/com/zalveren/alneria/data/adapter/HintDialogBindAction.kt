/*
 * Builds a centered, full-width hint dialog with fixed title and content text and two buttons,
 * which route to the given cancel and confirm callbacks.
 */
package com.zalveren.alneria.data.adapter

import android.view.Gravity
import com.welsalia.common.module.DialogCancelActionListener
import com.zalveren.alneria.R
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.databinding.DialogHintLayoutBinding

class HintDialogBindAction(
    private val onClickCancel: () -> Unit,
    private val onClickNotarize: () -> Unit,
) : (CommonBindDialog<DialogHintLayoutBinding>) -> Unit {

    /**
     * The texts are fixed, so every dialog built by this action shows the same title and content.
     */
    private val title: String = "平平无奇的提示框"
    private val content: String = "这儿有一些提示"

    override fun invoke(dialog: CommonBindDialog<DialogHintLayoutBinding>) {

        dialog.layoutId = R.layout.dialog_hint_layout
        dialog.setWidthScale(1f)
        dialog.setGravity(Gravity.CENTER)
        dialog.bindAction = { binding, customDialog ->
            binding.title.text = title
            binding.content.text = content
            binding.run {
                // Cancel is handled by DialogCancelActionListener with onClickCancel and this
                // dialog.
                dialogCancel.setOnClickListener(
                    DialogCancelActionListener(
                        onClickCancel,
                        customDialog
                    )
                )
                // Confirm uses ActionClickListener mode 0, so onClickNotarize runs first and the
                // dialog is cancelled afterwards.
                dialogNotarize.setOnClickListener(ActionClickListener(0, onClickNotarize, customDialog))
            }
        }
    }
}
