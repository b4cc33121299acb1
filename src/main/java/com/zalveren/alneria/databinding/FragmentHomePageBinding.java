/*
 * Declares the binding type for the fragment_home_page layout: final fields for its image views,
 * text views, containers, a native ad view and a RecyclerView, plus two bindable variables for the
 * page fragment and its view model. Setting those variables is left abstract for a subclass, while
 * the getters return whatever was last stored in the protected fields. Static inflate and bind
 * methods create an instance for this layout, and overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.zalveren.alneria.module.home_page.HomePageFragment;
import com.zalveren.alneria.module.home_page.HomePageViewModel;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llNoneData;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleRL;

  @NonNull
  public final TextView tvCloseTips;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ImageView vipBtn;

  @Bindable
  protected HomePageFragment mPage;

  @Bindable
  protected HomePageViewModel mViewModel;

  public FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEye, ImageView imgScan, ImageView imgUpload, LinearLayout llCover,
      LinearLayout llNoneData, LinearLayout llScan, ATNativeAdView nativeAdView,
      RecyclerView recyclerView, RelativeLayout titleRL, TextView tvCloseTips, TextView tvScan,
      TextView tvUpload, ImageView vipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEye = imgEye;
    this.imgScan = imgScan;
    this.imgUpload = imgUpload;
    this.llCover = llCover;
    this.llNoneData = llNoneData;
    this.llScan = llScan;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.titleRL = titleRL;
    this.tvCloseTips = tvCloseTips;
    this.tvScan = tvScan;
    this.tvUpload = tvUpload;
    this.vipBtn = vipBtn;
  }

  /**
   * Abstract: the subclass decides how storing a page updates views; null is allowed by the
   * annotation.
   */
  public abstract void setPage(@Nullable HomePageFragment page);

  @Nullable
  public HomePageFragment getPage() {
    // Returns the field as last stored, null if nothing has been stored yet.
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout_ attributes on the XML root are not applied until the view is added to
    // one.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding the base call returns to this type.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
