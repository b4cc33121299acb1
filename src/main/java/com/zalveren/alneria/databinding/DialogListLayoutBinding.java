/*
 * Abstract holder for a dialog layout's single RecyclerView, set by a subclass constructor;
 * callers attach any adapter and layout manager themselves.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogListLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DialogListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
