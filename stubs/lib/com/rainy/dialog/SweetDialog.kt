// Stands in for com.rainy.dialog SweetDialog (dialog library): the shown dialog and its button settings.
package com.rainy.dialog

import android.app.Dialog

class SweetDialog {
    var dialog: Dialog? = null

    class Wrapper(var dismissOnClick: Boolean = true, var clickAction: (() -> Unit)? = null)
}
