/*
 * Exposes the splash layout's single FrameLayout, adContainer, as a final field that the
 * constructor sets once. No bindable variables are declared.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}
