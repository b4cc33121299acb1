/*
 * Holds the date-select dialog's DateTimePicker and its cancel, confirm and title text views as
 * final fields set once in the constructor. The class declares no bindable variables.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.loper7.date_time_picker.DateTimePicker;

public abstract class DialogDateSelectBinding extends ViewDataBinding {
  public final DateTimePicker dateTimePicker;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvTitle;

  /**
   * The picker comes first here, although it is the last slot in the subclass's id table.
   */
  public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, DateTimePicker dateTimePicker, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimePicker = dateTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
