/*
 * Declares the binding type for the fragment_middle_page layout: final fields for its containers,
 * an image view, a text view, a native ad view and two RecyclerViews, plus bindable page-fragment
 * and view-model variables. The variable setters are abstract and left to a subclass; the getters
 * only read the protected fields those setters fill. Static inflate and bind methods build an
 * instance for this layout, each overload without a component argument passing DataBindingUtil's
 * default component.
 */
package com.zalveren.alneria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.zalveren.alneria.R;
import com.zalveren.alneria.module.middle_page.MiddlePageFragment;
import com.zalveren.alneria.module.middle_page.MiddlePageViewModel;

public abstract class FragmentMiddlePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout horizontalScrollView;

  @NonNull
  public final ImageView imgGrid;

  /**
   * Typed as a plain View, so callers need a cast before using any container-specific method.
   */
  @NonNull
  public final View llNoneData;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final TextView tvScreen;

  @Bindable
  protected MiddlePageFragment mPage;

  @Bindable
  protected MiddlePageViewModel mViewModel;

  public FragmentMiddlePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout horizontalScrollView, ImageView imgGrid, View llNoneData, RelativeLayout llTop,
      ATNativeAdView nativeAdView, RecyclerView recyclerView, RecyclerView recyclerViewHorizontal,
      RelativeLayout rlMiddle, LinearLayout searchLL, TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.imgGrid = imgGrid;
    this.llNoneData = llNoneData;
    this.llTop = llTop;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    this.rlMiddle = rlMiddle;
    this.searchLL = searchLL;
    this.tvScreen = tvScreen;
  }

  /**
   * Abstract so the subclass controls how a new page reaches the views; null is permitted.
   */
  public abstract void setPage(@Nullable MiddlePageFragment page);

  @Nullable
  public MiddlePageFragment getPage() {
    return mPage;
  }

  /**
   * As with setPage, a null view model is permitted and the subclass does the storing.
   */
  public abstract void setViewModel(@Nullable MiddlePageViewModel viewModel);

  @Nullable
  public MiddlePageViewModel getViewModel() {
    // Reads the field directly, so it returns null before setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentMiddlePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiddlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiddlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMiddlePageBinding>inflateInternal(inflater, R.layout.fragment_middle_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMiddlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the XML root's layout_ attributes are ignored until it is
    // added to one.
    return ViewDataBinding.<FragmentMiddlePageBinding>inflateInternal(inflater, R.layout.fragment_middle_page, null, false, component);
  }

  public static FragmentMiddlePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiddlePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding, cast here to this type.
    return (FragmentMiddlePageBinding)bind(component, view, R.layout.fragment_middle_page);
  }
}
