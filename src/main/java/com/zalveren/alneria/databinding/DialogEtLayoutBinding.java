/*
 * Abstract holder for four views of a dialog layout, an editable text field, an image and two text
 * views. A subclass constructor passes each one in, and it is kept in a public final field that
 * callers read and wire themselves.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEtLayoutBinding extends ViewDataBinding {
  public final EditText content;
  public final ImageView dialogClose;
  public final TextView dialogNotarize;
  public final TextView title;

  public DialogEtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText content, ImageView dialogClose, TextView dialogNotarize, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
    this.title = title;
  }
}
