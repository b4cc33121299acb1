/*
 * Abstract holder for one image view and nine text views of a dialog layout. A subclass
 * constructor passes each view in once, and it stays in a public final field. Nothing here sets
 * text or listeners, so callers fill and wire the views.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFileMoreBinding extends ViewDataBinding {
  public final ImageView imgLogo;
  public final TextView tvCollect;
  public final TextView tvCopy;
  public final TextView tvDelete;
  public final TextView tvDownlaod;
  public final TextView tvMove;
  public final TextView tvName;
  public final TextView tvRename;
  public final TextView tvSize;
  public final TextView tvTime;

  /**
   * Parameters run in alphabetical field order, with tvDownlaod fifth, not in layout order.
   */
  public DialogFileMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo, TextView tvCollect, TextView tvCopy, TextView tvDelete, TextView tvDownlaod, TextView tvMove, TextView tvName, TextView tvRename, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDownlaod = tvDownlaod;
    this.tvMove = tvMove;
    this.tvName = tvName;
    this.tvRename = tvRename;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }
}
