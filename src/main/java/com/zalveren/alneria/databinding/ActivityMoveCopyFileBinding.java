/*
 * Holds final references to the move/copy screen's views: back icon, empty-state container, list,
 * title, and cancel and confirm text views. The constructor assigns them once from views the
 * subclass looks up, and the class declares no bindable variables.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMoveCopyFileBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final LinearLayout llNoneData;
  public final RecyclerView recyclerView;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, so the subclass must pass tvTitle last even though it is
   * slot 2 in the subclass's id table.
   */
  public ActivityMoveCopyFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llNoneData, RecyclerView recyclerView, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llNoneData = llNoneData;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
