/*
 * Checks the input field on confirm. Non-empty text goes to the callback and closes the dialog,
 * while empty text shows a toast and leaves the dialog open.
 */
package com.zalveren.alneria.data.adapter

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalveren.alneria.databinding.DialogEtLayoutBinding
import toast.ToastHelper

class InputConfirmListener(val binding: DialogEtLayoutBinding, val onClickNotarize: (String) -> Unit, val dialog: Dialog?,val activity:FragmentActivity ) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val content = binding.content.text.toString()
        // Only an empty string is rejected, so whitespace counts as content; for example, " " is
        // accepted and passed on.
        if (content.isNotEmpty()) {
            onClickNotarize(content)
            dialog?.cancel()
        } else {
            ToastHelper.show(activity, "请输入内容!")
        }
    }

}
