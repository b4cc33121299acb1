/*
 * Abstract holder for six views of a dialog layout: two editable text fields, an image and three
 * text views. A subclass constructor supplies them once, and callers use the public final fields
 * to fill, read back and wire them.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameFileBinding extends ViewDataBinding {
  public final EditText etSuffix;
  public final EditText etTitle;
  public final ImageView imgX;
  public final TextView tvPoint;
  public final TextView tvSure;
  public final TextView tvTitle;

  public DialogRenameFileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSuffix, EditText etTitle, ImageView imgX, TextView tvPoint, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSuffix = etSuffix;
    this.etTitle = etTitle;
    this.imgX = imgX;
    this.tvPoint = tvPoint;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
}
