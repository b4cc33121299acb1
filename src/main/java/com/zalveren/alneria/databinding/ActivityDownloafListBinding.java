/*
 * Holds typed references to the download-list layout's views (an empty-state LinearLayout, an
 * ATNativeAdView and a RecyclerView) plus one bindable MyDownloadFragment. A concrete subclass
 * supplies the views and implements setPage.
 */
package com.zalveren.alneria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.zalveren.alneria.module.download.MyDownloadFragment;

public abstract class ActivityDownloafListBinding extends ViewDataBinding {
  public final LinearLayout llNoneData;
  public final ATNativeAdView nativeAdView;
  public final RecyclerView recyclerView;
  /**
   * getPage reads this field and only setPage in the subclass assigns it, so it stays null until
   * setPage is called.
   */
  @Bindable
  protected MyDownloadFragment mPage;

  public ActivityDownloafListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoneData, ATNativeAdView nativeAdView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoneData = llNoneData;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(MyDownloadFragment page);

  public MyDownloadFragment getPage() {
    return mPage;
  }
}
