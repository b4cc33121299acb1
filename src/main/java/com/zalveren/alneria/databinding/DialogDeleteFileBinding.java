/*
 * Exposes the delete-file dialog's cancel and delete text views as final fields set once in the
 * constructor. No bindable variables are declared.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteFileBinding extends ViewDataBinding {
  public final TextView tvCancel;
  public final TextView tvDelete;

  public DialogDeleteFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }
}
