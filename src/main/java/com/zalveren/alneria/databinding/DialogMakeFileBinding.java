/*
 * Abstract holder for a dialog layout's editable title field, two image views and a text view,
 * passed in by a subclass. They are kept in public final fields that callers read and wire, and
 * the binding binds no data of its own.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMakeFileBinding extends ViewDataBinding {
  public final EditText etTitle;
  public final ImageView imgClear;
  public final ImageView imgX;
  public final TextView tvSure;

  public DialogMakeFileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTitle, ImageView imgClear, ImageView imgX, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.imgClear = imgClear;
    this.imgX = imgX;
    this.tvSure = tvSure;
  }
}
