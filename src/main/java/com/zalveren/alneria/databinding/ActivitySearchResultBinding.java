/*
 * Holds the search-results screen's search box, back icon, empty-state container, result list and
 * SmartRefreshLayout as final fields. The constructor sets them once, and no bindable variable is
 * declared.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ImageView ivBack;
  public final LinearLayout llNoneData;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters are matched by position, so the subclass must pass refreshLayout last even though
   * it is slot 4 and recyclerView is slot 5.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, LinearLayout llNoneData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llNoneData = llNoneData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
