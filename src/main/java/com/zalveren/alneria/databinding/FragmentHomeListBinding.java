/*
 * Declares the binding type for the fragment_home_list layout, holding its llNoneData container
 * and recyclerView list as final fields. The static inflate and bind methods create an instance
 * for that layout, and each overload lacking a component argument fills in DataBindingUtil's
 * default component before delegating.
 */
package com.zalveren.alneria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.alneria.R;

public abstract class FragmentHomeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoneData;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoneData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoneData = llNoneData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML root's layout_ attributes are not applied until the caller
    // adds the view to one.
    return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_list, null, false, component);
  }

  public static FragmentHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding, hence the cast to this type.
    return (FragmentHomeListBinding)bind(component, view, R.layout.fragment_home_list);
  }
}
