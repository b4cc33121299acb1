/*
 * Gives the home tab screen typed, final references to its tab host, the tab strip inside it and
 * the frame that holds tab content, so callers reach those views without lookups; it declares no
 * binding variables.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import androidx.databinding.ViewDataBinding;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  public final FrameLayout tabcontent;
  public final StableFragmentTabHost tabhost;
  public final TabWidget tabs;

  public FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout tabcontent, StableFragmentTabHost tabhost, TabWidget tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }
}
