/*
 * Abstract holder for a dialog layout's ProgressBar and two text views, supplied by a subclass;
 * callers update the bar and the text through the public final fields.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUploadFileProgerssBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final TextView tvProgrssDialog;
  public final TextView tvTitle;

  public DialogUploadFileProgerssBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvProgrssDialog, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgrssDialog = tvProgrssDialog;
    this.tvTitle = tvTitle;
  }
}
