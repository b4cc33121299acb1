/*
 * Gives the file-search screen typed access to its search box, back and delete icons, search text
 * view and result list. The fields are final and set once in the constructor, and the class adds
 * no bindable state.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchFileBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ImageView ivBack;
  public final ImageView ivDelete;
  public final RecyclerView recyclerView;
  public final TextView tvSearch;

  public ActivitySearchFileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivDelete, RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }
}
