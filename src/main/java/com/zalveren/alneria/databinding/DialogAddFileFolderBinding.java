/*
 * Holds the add-file/folder dialog's four LinearLayouts (llImg, llMakeDir, llVideo and llWord) as
 * final fields set once in the constructor. No bindable variables are declared.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddFileFolderBinding extends ViewDataBinding {
  public final LinearLayout llImg;
  public final LinearLayout llMakeDir;
  public final LinearLayout llVideo;
  public final LinearLayout llWord;

  /**
   * Argument order is llImg, llMakeDir, llVideo, llWord, which differs from the slot order in the
   * subclass's table.
   */
  public DialogAddFileFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llImg, LinearLayout llMakeDir, LinearLayout llVideo, LinearLayout llWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImg = llImg;
    this.llMakeDir = llMakeDir;
    this.llVideo = llVideo;
    this.llWord = llWord;
  }
}
