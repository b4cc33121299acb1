/*
 * Handles no key itself: onKey reports each event as consumed, whatever its key code or action.
 */
package com.zalveren.alneria.module.base

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Dialog按键拦截器
 * 消费所有按键事件，返回键等不会关闭Dialog
 */
class BackKeyBlocker(private val fragment: MYBaseDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
