/*
 * Abstract binding base that MineItemBindingImpl extends; it only passes its constructor arguments
 * through to ViewDataBinding.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemBinding extends ViewDataBinding {

  public MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
