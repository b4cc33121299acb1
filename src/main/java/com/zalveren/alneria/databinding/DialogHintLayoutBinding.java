/*
 * Abstract holder for four text views of a dialog layout, passed in by a subclass and kept in
 * public final fields. The binding assigns no text or listeners, so callers fill and wire each
 * view.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHintLayoutBinding extends ViewDataBinding {
  public final TextView content;
  public final TextView dialogCancel;
  public final TextView dialogNotarize;
  public final TextView title;

  public DialogHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView dialogCancel, TextView dialogNotarize, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogNotarize = dialogNotarize;
    this.title = title;
  }
}
