/*
 * Gives typed access to the views of a grid file item: its icon, name, tips and time texts, a menu
 * icon and the enclosing LinearLayout. It has no bindable variables, so callers fill the views
 * themselves.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonGridFileBinding extends ViewDataBinding {
  public final TextView fileTime;
  public final ImageView imageViewItemDiskFile;
  public final ImageView ivFileMenu;
  public final LinearLayout layoutItemGrid;
  public final TextView textViewFileTips;
  public final TextView textViewGridFileName;

  /**
   * Each field is set once here and is final. A binding therefore keeps pointing at the views of
   * the tree it was built from.
   */
  public ItemCommonGridFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fileTime, ImageView imageViewItemDiskFile, ImageView ivFileMenu, LinearLayout layoutItemGrid, TextView textViewFileTips, TextView textViewGridFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileTime = fileTime;
    this.imageViewItemDiskFile = imageViewItemDiskFile;
    this.ivFileMenu = ivFileMenu;
    this.layoutItemGrid = layoutItemGrid;
    this.textViewFileTips = textViewFileTips;
    this.textViewGridFileName = textViewGridFileName;
  }
}
