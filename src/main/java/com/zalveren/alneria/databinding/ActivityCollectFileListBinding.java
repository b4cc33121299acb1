/*
 * Holds the layout's ivBack, tvTitle, llNoneData and recyclerView as final fields set once by the
 * constructor, so callers reach them without findViewById; the other three arguments go straight
 * to the ViewDataBinding base.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectFileListBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final LinearLayout llNoneData;
  public final RecyclerView recyclerView;
  public final TextView tvTitle;

  public ActivityCollectFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llNoneData, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llNoneData = llNoneData;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
}
