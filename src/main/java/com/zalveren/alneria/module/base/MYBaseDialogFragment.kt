/*
 * Dialog fragment base that installs a BackKeyBlocker key listener on its dialog, if one exists,
 * each time it starts.
 */
package com.zalveren.alneria.module.base

import androidx.fragment.app.DialogFragment

open class MYBaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.setOnKeyListener(BackKeyBlocker(this))
    }
}
