/*
 * On confirm, reads the picker's current millisecond value and formats it with a new
 * SimpleDateFormat built from the pattern in the default locale. It hands the string to the
 * callback and then cancels the dialog if there is one.
 */
package com.zalveren.alneria.data.adapter

import android.app.Dialog
import android.view.View
import com.zalveren.alneria.databinding.DialogDateSelectBinding
import java.text.SimpleDateFormat

class DateSelectConfirmListener(
    val binding: DialogDateSelectBinding,
    val format: String,
    val onClickNotarize: (String) -> Unit,
    val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val millisecond = binding.dateTimePicker.millisecond
        // An invalid pattern throws IllegalArgumentException here, before either the callback or
        // the cancel runs.
        val selectTimeFormat = SimpleDateFormat(format).format(millisecond)
        onClickNotarize(selectTimeFormat)
        dialog?.cancel()
    }
}
