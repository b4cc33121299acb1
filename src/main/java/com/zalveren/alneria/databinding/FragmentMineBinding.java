/*
 * Abstract base for a fragment binding that exposes three views as public final fields and two
 * bindable properties, the page fragment and its view model. The setters are abstract and left to
 * a subclass. The getters return the protected fields, which are null until assigned.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.anythink.nativead.api.ATNativeAdView;
import com.zalveren.alneria.module.mine.MineFragment;
import com.zalveren.alneria.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final ATNativeAdView nativeAdView;
  public final ProgressBar progressBar;
  public final TextView tvSize;
  @Bindable
  protected MineFragment mPage;
  @Bindable
  protected MineViewModel mViewModel;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ATNativeAdView nativeAdView, ProgressBar progressBar, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.tvSize = tvSize;
  }

  /**
   * The concrete binding decides what setting the page triggers.
   */
  public abstract void setPage(MineFragment page);

  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(MineViewModel viewModel);

  public MineViewModel getViewModel() {
    return mViewModel;
  }
}
