/*
 * Abstract holder for two text views of a dialog layout, tvDelete and tvRestore, set once by a
 * subclass and read by callers to attach actions.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRecyleFileMoreBinding extends ViewDataBinding {
  public final TextView tvDelete;
  public final TextView tvRestore;

  public DialogRecyleFileMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvRestore = tvRestore;
  }
}
