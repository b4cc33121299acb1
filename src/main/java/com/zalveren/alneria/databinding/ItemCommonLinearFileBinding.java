/*
 * Gives typed access to the views of a linear file item: its icon, name, tips and time texts, a
 * menu icon and the enclosing RelativeLayout. It has no bindable variables, so callers fill the
 * views directly.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonLinearFileBinding extends ViewDataBinding {
  public final TextView fileTime;
  public final ImageView imageViewItemDiskFile;
  public final ImageView ivFileMenu;
  public final RelativeLayout layoutItemLinear;
  public final TextView textViewFileName;
  public final TextView textViewFileTips;

  /**
   * Each field is set once here and is final. A binding therefore always refers to the views of
   * the tree it was built from.
   */
  public ItemCommonLinearFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fileTime, ImageView imageViewItemDiskFile, ImageView ivFileMenu, RelativeLayout layoutItemLinear, TextView textViewFileName, TextView textViewFileTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileTime = fileTime;
    this.imageViewItemDiskFile = imageViewItemDiskFile;
    this.ivFileMenu = ivFileMenu;
    this.layoutItemLinear = layoutItemLinear;
    this.textViewFileName = textViewFileName;
    this.textViewFileTips = textViewFileTips;
  }
}
