/*
 * Abstract base for a dialog binding that exposes six views as public final fields. It also holds
 * seven bindable properties: a LiveData countdown, five click listeners and a GoodInfo model. Each
 * property has an abstract setter left to a subclass and a getter that returns the protected
 * field, which is null until something assigns it. The views are fixed at construction, while the
 * properties can be set any time after.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.welsalia.common.data.bean.GoodInfo;

public abstract class DialogVipDiscountBinding extends ViewDataBinding {
  public final TextView adCountDownTV;
  public final LinearLayout choosePayWayLL;
  public final TextView discountPrice;
  public final ImageView ivQq;
  public final ImageView ivWechat;
  public final TextView vipName;
  /**
   * Holds a MutableLiveData of Long rather than a plain number, so the holder can stay the same
   * object while its value changes.
   */
  @Bindable
  protected MutableLiveData<Long> mCountDown;
  @Bindable
  protected View.OnClickListener mOnClickAd;
  /**
   * Each listener field is independent and stays null until its own setter is called.
   */
  @Bindable
  protected View.OnClickListener mOnClickAliPay;
  @Bindable
  protected View.OnClickListener mOnClickClose;
  @Bindable
  protected View.OnClickListener mOnClickNext;
  @Bindable
  protected View.OnClickListener mOnClickWechat;
  @Bindable
  protected GoodInfo mViewModel;

  /**
   * Only the views are taken here; the properties are assigned later through the setters.
   */
  public DialogVipDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCountDownTV, LinearLayout choosePayWayLL, TextView discountPrice, ImageView ivQq,
      ImageView ivWechat, TextView vipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCountDownTV = adCountDownTV;
    this.choosePayWayLL = choosePayWayLL;
    this.discountPrice = discountPrice;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.vipName = vipName;
  }

  /**
   * Abstract: the concrete binding supplies the storage and any view update, and getCountDown only
   * reads mCountDown.
   */
  public abstract void setCountDown(MutableLiveData<Long> countDown);

  public MutableLiveData<Long> getCountDown() {
    return mCountDown;
  }

  public abstract void setOnClickAd(View.OnClickListener onClickAd);

  public View.OnClickListener getOnClickAd() {
    return mOnClickAd;
  }

  public abstract void setOnClickAliPay(View.OnClickListener onClickAliPay);

  public View.OnClickListener getOnClickAliPay() {
    return mOnClickAliPay;
  }

  public abstract void setOnClickClose(View.OnClickListener onClickClose);

  public View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickNext(View.OnClickListener onClickNext);

  public View.OnClickListener getOnClickNext() {
    return mOnClickNext;
  }

  public abstract void setOnClickWechat(View.OnClickListener onClickWechat);

  public View.OnClickListener getOnClickWechat() {
    return mOnClickWechat;
  }

  public abstract void setViewModel(GoodInfo viewModel);

  public GoodInfo getViewModel() {
    return mViewModel;
  }
}
