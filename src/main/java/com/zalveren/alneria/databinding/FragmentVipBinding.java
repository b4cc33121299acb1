/*
 * Holds, for the VIP purchase screen, final references to its views and to four nested bindings
 * for repeated goods items. It also holds two bindable variables: the fragment used as click
 * listener and the view model. Subclasses implement the setters; the getters here only return the
 * stored fields, which are null until a setter runs.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalveren.alneria.module.mine.vip.VipFragment;
import com.zalveren.alneria.module.mine.vip.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {
  public final TextView autoRenewTips;
  public final ImageView backBtn;
  public final LinearLayout benefitsLL;
  public final ImageView crownImg;
  /**
   * Each goodsN is the binding of an included goods item layout. Its tvName, tvPrice and variables
   * are reached through that binding rather than through this class.
   */
  public final ItemGoodBinding goods0;
  public final ItemGoodBinding goods1;
  public final ItemGoodBinding goods2;
  public final ItemGoodBinding goods3;
  public final TextView payTips;
  public final TextView protocol;
  public final RelativeLayout purchaseBtn;
  public final HorizontalScrollView purchaseOptionHSV;
  public final LinearLayout purchaseOptionLL;
  public final TextView reCheckVip;
  public final RelativeLayout titleRL1;
  public final RelativeLayout titleRL2;
  public final RelativeLayout topRL;
  public final TextView vipTitle;
  @Bindable
  protected VipFragment mOnClickListener;
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * The arguments are assigned in the same order as the fields. Passing views in a different order
   * would silently swap which field points at which view.
   */
  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoRenewTips, ImageView backBtn, LinearLayout benefitsLL, ImageView crownImg,
      ItemGoodBinding goods0, ItemGoodBinding goods1, ItemGoodBinding goods2,
      ItemGoodBinding goods3, TextView payTips, TextView protocol, RelativeLayout purchaseBtn,
      HorizontalScrollView purchaseOptionHSV, LinearLayout purchaseOptionLL, TextView reCheckVip,
      RelativeLayout titleRL1, RelativeLayout titleRL2, RelativeLayout topRL, TextView vipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRenewTips = autoRenewTips;
    this.backBtn = backBtn;
    this.benefitsLL = benefitsLL;
    this.crownImg = crownImg;
    this.goods0 = goods0;
    this.goods1 = goods1;
    this.goods2 = goods2;
    this.goods3 = goods3;
    this.payTips = payTips;
    this.protocol = protocol;
    this.purchaseBtn = purchaseBtn;
    this.purchaseOptionHSV = purchaseOptionHSV;
    this.purchaseOptionLL = purchaseOptionLL;
    this.reCheckVip = reCheckVip;
    this.titleRL1 = titleRL1;
    this.titleRL2 = titleRL2;
    this.topRL = topRL;
    this.vipTitle = vipTitle;
  }

  /**
   * This method is abstract, so storing the value and any rebinding are left to the implementing
   * subclass.
   */
  public abstract void setOnClickListener(VipFragment onClickListener);

  public VipFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(VipViewModel viewModel);

  public VipViewModel getViewModel() {
    return mViewModel;
  }
}
