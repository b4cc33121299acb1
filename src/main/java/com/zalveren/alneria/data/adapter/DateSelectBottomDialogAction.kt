/*
 * Configures a full-width bottom dialog that hosts a date-time picker. It copies the display
 * types, default time, bounds and title into the binding. Cancel goes to DialogCancelListener, and
 * confirm goes to DateSelectConfirmListener, which formats the chosen time with parsingFormat and
 * passes it to onClickNotarize.
 */
package com.zalveren.alneria.data.adapter

import android.graphics.Color
import com.welsalia.huifualipay.DialogCancelListener
import com.zalveren.alneria.R
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.databinding.DialogDateSelectBinding

/**
 * The default, maximum and minimum times are millisecond values. The confirm listener later
 * formats the picked value with SimpleDateFormat.
 */
class DateSelectBottomDialogAction(
    private val layout: Int,
    private val displayList: List<Int>,
    private val defaultDate: Long,
    private val maxDate: Long,
    private val minDate: Long,
    private val title: String,
    private val parsingFormat: String,
    private val onClickNotarize: (String) -> Unit
) : (CommonBottomDialog<DialogDateSelectBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogDateSelectBinding>) {
        dialog.setLayoutId(R.layout.dialog_date_select)
        dialog.widthScale = 1.0f
        dialog.gravity = 1
        // The settings are applied inside the bind action, so they take effect each time the
        // dialog binds its inflated view.
        dialog.bindAction = { binding, customDialog ->
            binding.dateTimePicker.layout = layout
            binding.dateTimePicker.displayType = displayList.toIntArray()
            binding.dateTimePicker.defaultMillisecond = defaultDate
            binding.dateTimePicker.maxMillisecond = maxDate
            binding.dateTimePicker.minMillisecond = minDate
            binding.dateTimePicker.wrapSelectorWheel = false
            binding.dateTimePicker.selectedTextBold = true
            binding.dateTimePicker.themeColor = Color.parseColor("#0F5FE9")
            binding.dateTimePicker.showLabel(true)
            binding.tvTitle.text = title

            binding.tvCancel.setOnClickListener(DialogCancelListener(customDialog, 1))

            binding.tvConfirm.setOnClickListener(
                DateSelectConfirmListener(
                    binding,
                    parsingFormat,
                    onClickNotarize,
                    customDialog
                )
            )
        }
    }
}
