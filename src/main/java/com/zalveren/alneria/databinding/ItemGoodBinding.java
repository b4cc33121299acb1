/*
 * Describes one goods item view: a name text and a price text, plus three bindable variables. The
 * variables are an index, the wrapped goods info to show and the VIP view model. The setters are
 * abstract; the getters return the stored values, which are null until set.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.data.bean.GoodInfoWrap;
import com.zalveren.alneria.module.mine.vip.VipViewModel;

public abstract class ItemGoodBinding extends ViewDataBinding {
  public final TextView tvName;
  public final TextView tvPrice;
  @Bindable
  protected Integer mGoodIndex;
  @Bindable
  protected GoodInfoWrap mGoodInfoWrap;
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * Only the two text views get fields. The root is reached through getRoot().
   */
  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setGoodIndex(Integer goodIndex);

  public Integer getGoodIndex() {
    return mGoodIndex;
  }

  public abstract void setGoodInfoWrap(GoodInfoWrap goodInfoWrap);

  public GoodInfoWrap getGoodInfoWrap() {
    return mGoodInfoWrap;
  }

  public abstract void setViewModel(VipViewModel viewModel);

  public VipViewModel getViewModel() {
    return mViewModel;
  }
}
