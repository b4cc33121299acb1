package click

import android.view.View

object ClickBinder {
    fun bind(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener?.let { View.OnClickListener { v -> if (ClickUtils.isValidClick(v)) it.onClick(v) } })
    }
}

fun View.setOnSingleClickListener(block: (View) -> Unit) = ClickBinder.bind(this, View.OnClickListener(block))
