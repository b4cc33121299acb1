/*
 * Translates between Android layout resource ids, root-view tag strings and binding property
 * names, so a data binding object can be built for an inflated layout. getLayoutId turns a root
 * view's tag string into an R.layout id through InnerLayoutIdLookup. getDataBinder maps that id to
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one string expected for that layout, and constructs the matching binding class.
 * convertBrIdToString reads InnerBrLookup to turn a numeric property id back into its name. Each
 * table is filled by a static initializer when its class is first loaded, and the methods here
 * only read them afterward. The tables must agree with each other and with the switch cases; a
 * layout present in one but not another leads to null results or exceptions.
 */
package com.zalveren.alneria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.alneria.databinding.ActivityCollectFileListBindingImpl;
import com.zalveren.alneria.databinding.ActivityDiskFileListBindingImpl;
import com.zalveren.alneria.databinding.ActivityDownloafListBindingImpl;
import com.zalveren.alneria.databinding.ActivityMoveCopyFileBindingImpl;
import com.zalveren.alneria.databinding.ActivityRecycleListBindingImpl;
import com.zalveren.alneria.databinding.ActivitySearchFileBindingImpl;
import com.zalveren.alneria.databinding.ActivitySearchResultBindingImpl;
import com.zalveren.alneria.databinding.ActivitySplashBindingImpl;
import com.zalveren.alneria.databinding.BaseFragmentListBindingImpl;
import com.zalveren.alneria.databinding.BaseItemRecyclerBindingImpl;
import com.zalveren.alneria.databinding.DialogAddFileFolderBindingImpl;
import com.zalveren.alneria.databinding.DialogBaseLayoutBindingImpl;
import com.zalveren.alneria.databinding.DialogDateSelectBindingImpl;
import com.zalveren.alneria.databinding.DialogDeleteFileBindingImpl;
import com.zalveren.alneria.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.zalveren.alneria.databinding.DialogEtLayoutBindingImpl;
import com.zalveren.alneria.databinding.DialogFileMoreBindingImpl;
import com.zalveren.alneria.databinding.DialogHintLayoutBindingImpl;
import com.zalveren.alneria.databinding.DialogListLayoutBindingImpl;
import com.zalveren.alneria.databinding.DialogMakeFileBindingImpl;
import com.zalveren.alneria.databinding.DialogRecyleFileMoreBindingImpl;
import com.zalveren.alneria.databinding.DialogRenameFileBindingImpl;
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBindingImpl;
import com.zalveren.alneria.databinding.DialogVipDiscountBindingImpl;
import com.zalveren.alneria.databinding.EmptyListLayoutBindingImpl;
import com.zalveren.alneria.databinding.FragmentHomeListBindingImpl;
import com.zalveren.alneria.databinding.FragmentHomePageBindingImpl;
import com.zalveren.alneria.databinding.FragmentMiddlePageBindingImpl;
import com.zalveren.alneria.databinding.FragmentMineBindingImpl;
import com.zalveren.alneria.databinding.FragmentTabHomeBindingImpl;
import com.zalveren.alneria.databinding.FragmentTestBindingImpl;
import com.zalveren.alneria.databinding.FragmentTestTabBindingImpl;
import com.zalveren.alneria.databinding.FragmentVipBindingImpl;
import com.zalveren.alneria.databinding.ItemCollectGridFileBindingImpl;
import com.zalveren.alneria.databinding.ItemCollectLinearFileBindingImpl;
import com.zalveren.alneria.databinding.ItemCommonGridFileBindingImpl;
import com.zalveren.alneria.databinding.ItemCommonLinearFileBindingImpl;
import com.zalveren.alneria.databinding.ItemDialogBindingImpl;
import com.zalveren.alneria.databinding.ItemGoodBindingImpl;
import com.zalveren.alneria.databinding.ItemHomeFileBindingImpl;
import com.zalveren.alneria.databinding.ItemHomeLinearFileBindingImpl;
import com.zalveren.alneria.databinding.ItemHomeRecentlyFileBindingImpl;
import com.zalveren.alneria.databinding.ItemRecycleFileBindingImpl;
import com.zalveren.alneria.databinding.ItemTestBindingImpl;
import com.zalveren.alneria.databinding.MineItemBindingImpl;
import com.zalveren.alneria.databinding.TestFragmentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper and answers purely from the static tables below,
 * so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run 1 through 46 with no gaps or repeats, and each one is both a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and a case label in getDataBinder. None may be 0. A SparseIntArray
   * lookup returns 0 for a missing key, and getDataBinder treats any result not above 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCOLLECTFILELIST = 1;

  private static final int LAYOUT_ACTIVITYDISKFILELIST = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOAFLIST = 3;

  private static final int LAYOUT_ACTIVITYMOVECOPYFILE = 4;

  private static final int LAYOUT_ACTIVITYRECYCLELIST = 5;

  private static final int LAYOUT_ACTIVITYSEARCHFILE = 6;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_BASEFRAGMENTLIST = 9;

  private static final int LAYOUT_BASEITEMRECYCLER = 10;

  private static final int LAYOUT_DIALOGADDFILEFOLDER = 11;

  private static final int LAYOUT_DIALOGBASELAYOUT = 12;

  private static final int LAYOUT_DIALOGDATESELECT = 13;

  private static final int LAYOUT_DIALOGDELETEFILE = 14;

  private static final int LAYOUT_DIALOGDELETESEARCHHISTORY = 15;

  private static final int LAYOUT_DIALOGETLAYOUT = 16;

  private static final int LAYOUT_DIALOGFILEMORE = 17;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 18;

  private static final int LAYOUT_DIALOGLISTLAYOUT = 19;

  private static final int LAYOUT_DIALOGMAKEFILE = 20;

  private static final int LAYOUT_DIALOGRECYLEFILEMORE = 21;

  private static final int LAYOUT_DIALOGRENAMEFILE = 22;

  private static final int LAYOUT_DIALOGUPLOADFILEPROGERSS = 23;

  private static final int LAYOUT_DIALOGVIPDISCOUNT = 24;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTHOMELIST = 26;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 27;

  private static final int LAYOUT_FRAGMENTMIDDLEPAGE = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTTABHOME = 30;

  private static final int LAYOUT_FRAGMENTTEST = 31;

  private static final int LAYOUT_FRAGMENTTESTTAB = 32;

  private static final int LAYOUT_FRAGMENTVIP = 33;

  private static final int LAYOUT_ITEMCOLLECTGRIDFILE = 34;

  private static final int LAYOUT_ITEMCOLLECTLINEARFILE = 35;

  private static final int LAYOUT_ITEMCOMMONGRIDFILE = 36;

  private static final int LAYOUT_ITEMCOMMONLINEARFILE = 37;

  private static final int LAYOUT_ITEMDIALOG = 38;

  private static final int LAYOUT_ITEMGOOD = 39;

  private static final int LAYOUT_ITEMHOMEFILE = 40;

  private static final int LAYOUT_ITEMHOMELINEARFILE = 41;

  private static final int LAYOUT_ITEMHOMERECENTLYFILE = 42;

  private static final int LAYOUT_ITEMRECYCLEFILE = 43;

  private static final int LAYOUT_ITEMTEST = 44;

  /**
   * LAYOUT_MINEITEM (45) is the one layout whose binding is built from an array of views, so it is
   * also the only case in the multi-view getDataBinder.
   */
  private static final int LAYOUT_MINEITEM = 45;

  /**
   * 46 is the highest number and matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. Adding a layout takes a new constant, a put in each of those
   * two tables, and a case in getDataBinder.
   */
  private static final int LAYOUT_TESTFRAGMENTLIST = 46;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 46 passed in is an
   * initial capacity, not a limit; the array grows if more entries are put. Being static, the one
   * table is shared by every instance and every call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put links one layout resource to its local number. The switch in getDataBinder branches
    // on the local number rather than the resource id, so this block is the only place the two are
    // tied together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_collect_file_list, LAYOUT_ACTIVITYCOLLECTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_disk_file_list, LAYOUT_ACTIVITYDISKFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_downloaf_list, LAYOUT_ACTIVITYDOWNLOAFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_move_copy_file, LAYOUT_ACTIVITYMOVECOPYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_recycle_list, LAYOUT_ACTIVITYRECYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_search_file, LAYOUT_ACTIVITYSEARCHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_add_file_folder, LAYOUT_DIALOGADDFILEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_delete_file, LAYOUT_DIALOGDELETEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_delete_search_history, LAYOUT_DIALOGDELETESEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_et_layout, LAYOUT_DIALOGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_file_more, LAYOUT_DIALOGFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_list_layout, LAYOUT_DIALOGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_make_file, LAYOUT_DIALOGMAKEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_recyle_file_more, LAYOUT_DIALOGRECYLEFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_rename_file, LAYOUT_DIALOGRENAMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_upload_file_progerss, LAYOUT_DIALOGUPLOADFILEPROGERSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.dialog_vip_discount, LAYOUT_DIALOGVIPDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_middle_page, LAYOUT_FRAGMENTMIDDLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_test_tab, LAYOUT_FRAGMENTTESTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_collect_grid_file, LAYOUT_ITEMCOLLECTGRIDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_collect_linear_file, LAYOUT_ITEMCOLLECTLINEARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_common_grid_file, LAYOUT_ITEMCOMMONGRIDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_common_linear_file, LAYOUT_ITEMCOMMONLINEARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_home_file, LAYOUT_ITEMHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_home_linear_file, LAYOUT_ITEMHOMELINEARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_home_recently_file, LAYOUT_ITEMHOMERECENTLYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_recycle_file, LAYOUT_ITEMRECYCLEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.item_test, LAYOUT_ITEMTEST);
    // mine_item maps to 45, and that number routes to the View[]-taking binding constructor in
    // both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveren.alneria.R.layout.test_fragment_list, LAYOUT_TESTFRAGMENTLIST);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the view's tag is missing
   * or wrong. For example, R.layout.item_good gives local number 39. Case LAYOUT_ITEMGOOD then
   * accepts only the tag "layout/item_good_0" and returns a new ItemGoodBindingImpl over the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so any layout id outside the
    // static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results name a layout this mapper knows. A 0 skips every check below,
    // including the tag check, and goes straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views from unknown
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not a null result, so
      // the caller gets a RuntimeException instead of a silently missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block either returns a new binding or throws, so no case falls into the next. A
      // positive local number with no case would leave the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLLECTFILELIST: {
          // equals is called on the string literal, so a tag of any type is compared without a
          // cast, and a non-String tag simply never matches and reaches the throw. The match is
          // exact, including the "layout/" prefix and the "_0" suffix. These are the same strings
          // InnerLayoutIdLookup uses as keys.
          if ("layout/activity_collect_file_list_0".equals(tag)) {
            return new ActivityCollectFileListBindingImpl(component, view);
          }
          // The message concatenates the received tag's string form. So if a view tagged
          // "layout/item_test_0" is passed with the activity_collect_file_list id, that tag text
          // appears in the exception.
          throw new IllegalArgumentException("The tag for activity_collect_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISKFILELIST: {
          if ("layout/activity_disk_file_list_0".equals(tag)) {
            return new ActivityDiskFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAFLIST: {
          if ("layout/activity_downloaf_list_0".equals(tag)) {
            return new ActivityDownloafListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloaf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVECOPYFILE: {
          if ("layout/activity_move_copy_file_0".equals(tag)) {
            return new ActivityMoveCopyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_copy_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLELIST: {
          if ("layout/activity_recycle_list_0".equals(tag)) {
            return new ActivityRecycleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFILE: {
          if ("layout/activity_search_file_0".equals(tag)) {
            return new ActivitySearchFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTLIST: {
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFILEFOLDER: {
          if ("layout/dialog_add_file_folder_0".equals(tag)) {
            return new DialogAddFileFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_file_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEFILE: {
          if ("layout/dialog_delete_file_0".equals(tag)) {
            return new DialogDeleteFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETESEARCHHISTORY: {
          if ("layout/dialog_delete_search_history_0".equals(tag)) {
            return new DialogDeleteSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGETLAYOUT: {
          if ("layout/dialog_et_layout_0".equals(tag)) {
            return new DialogEtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_et_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEMORE: {
          if ("layout/dialog_file_more_0".equals(tag)) {
            return new DialogFileMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTLAYOUT: {
          if ("layout/dialog_list_layout_0".equals(tag)) {
            return new DialogListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEFILE: {
          if ("layout/dialog_make_file_0".equals(tag)) {
            return new DialogMakeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECYLEFILEMORE: {
          if ("layout/dialog_recyle_file_more_0".equals(tag)) {
            return new DialogRecyleFileMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recyle_file_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMEFILE: {
          if ("layout/dialog_rename_file_0".equals(tag)) {
            return new DialogRenameFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADFILEPROGERSS: {
          if ("layout/dialog_upload_file_progerss_0".equals(tag)) {
            return new DialogUploadFileProgerssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_file_progerss is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPDISCOUNT: {
          if ("layout/dialog_vip_discount_0".equals(tag)) {
            return new DialogVipDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIST: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new FragmentHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIDDLEPAGE: {
          if ("layout/fragment_middle_page_0".equals(tag)) {
            return new FragmentMiddlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_middle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTAB: {
          if ("layout/fragment_test_tab_0".equals(tag)) {
            return new FragmentTestTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTGRIDFILE: {
          if ("layout/item_collect_grid_file_0".equals(tag)) {
            return new ItemCollectGridFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_grid_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTLINEARFILE: {
          if ("layout/item_collect_linear_file_0".equals(tag)) {
            return new ItemCollectLinearFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_linear_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONGRIDFILE: {
          if ("layout/item_common_grid_file_0".equals(tag)) {
            return new ItemCommonGridFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_grid_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLINEARFILE: {
          if ("layout/item_common_linear_file_0".equals(tag)) {
            return new ItemCommonLinearFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_linear_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFILE: {
          if ("layout/item_home_file_0".equals(tag)) {
            return new ItemHomeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELINEARFILE: {
          if ("layout/item_home_linear_file_0".equals(tag)) {
            return new ItemHomeLinearFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_linear_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECENTLYFILE: {
          if ("layout/item_home_recently_file_0".equals(tag)) {
            return new ItemHomeRecentlyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recently_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEFILE: {
          if ("layout/item_recycle_file_0".equals(tag)) {
            return new ItemRecycleFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // Unlike the other cases, mine_item's binding constructor takes an array of root
            // views. The single view is wrapped in a one-element array so both overloads reach the
            // same constructor.
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTFRAGMENTLIST: {
          if ("layout/test_fragment_list_0".equals(tag)) {
            return new TestFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0 in INTERNAL_LAYOUT_ID_LOOKUP; for every local number
    // from 1 to 46 the switch has already returned or thrown.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several root views, checking the tag of the first
   * view only. Only mine_item is handled. Any other layoutId, known or not, returns null rather
   * than throwing, so those layouts must go through the single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case, so a positive local number other than 45 finds no match and
      // falls through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // The whole array is handed to the binding, so every root view is passed on, not just
            // views[0].
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/item_good_0" becomes
   * R.layout.item_good through InnerLayoutIdLookup.sKeys. It returns 0 both for a null tag and for
   * any string not in the table, so callers cannot tell those two cases apart.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The early return gives the same 0 that a lookup miss would, without consulting the map at
    // all.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a miss comes back as null and must be tested before
    // unboxing to avoid a NullPointerException. A tag that differs only in its suffix, such as
    // "layout/item_good_1", is a miss and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name through InnerBrLookup.sKeys; for example, 27
   * gives "title" and 0 gives "_all". Unlike getLayoutId it has no default value. SparseArray.get
   * returns null for an id outside 0 through 30, and that null is returned as is.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new empty list, so a caller that adds to the result changes nothing held by
   * this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // No library mapper is part of this build, so the list is empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Table from property id to property name, filled once when this nested class is first loaded.
   * Ids run 0 through 30 with no gaps, matching the initial capacity of 31.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 holds "_all", and ids 1 to 30 each hold one property name. The names are stored in
      // ascending character order, so the ids follow that order as well.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "countDown");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "goodIndex");
      sKeys.put(8, "goodInfoWrap");
      sKeys.put(9, "icon");
      sKeys.put(10, "imgRs");
      sKeys.put(11, "isGone");
      sKeys.put(12, "lineColor");
      sKeys.put(13, "loadMoreState");
      sKeys.put(14, "onClickAd");
      sKeys.put(15, "onClickAliPay");
      sKeys.put(16, "onClickBack");
      sKeys.put(17, "onClickCancel");
      sKeys.put(18, "onClickClose");
      sKeys.put(19, "onClickConfirm");
      sKeys.put(20, "onClickJump");
      sKeys.put(21, "onClickListener");
      sKeys.put(22, "onClickNext");
      sKeys.put(23, "onClickWechat");
      sKeys.put(24, "onItemClickListener");
      sKeys.put(25, "page");
      sKeys.put(26, "position");
      sKeys.put(27, "title");
      sKeys.put(28, "titleColor");
      sKeys.put(29, "url");
      // viewModel at 30 is the highest id, so convertBrIdToString returns null for 31 and above
      // and for any negative id.
      sKeys.put(30, "viewModel");
    }
  }

  /**
   * Table from root-view tag string to R.layout id, read only by getLayoutId. It lists the same 46
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact string the matching case in
   * getDataBinder accepts, so a tag resolved here and passed back as a layout id passes that
   * case's tag check.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Lookups go through String equals and hashCode, so they are exact and case-sensitive. The 46
     * is only an initial capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys are "layout/" plus the resource name plus "_0". If a key here is changed without
      // changing the matching string in getDataBinder, getLayoutId would succeed and getDataBinder
      // would then throw IllegalArgumentException for the same tag.
      sKeys.put("layout/activity_collect_file_list_0", com.zalveren.alneria.R.layout.activity_collect_file_list);
      sKeys.put("layout/activity_disk_file_list_0", com.zalveren.alneria.R.layout.activity_disk_file_list);
      sKeys.put("layout/activity_downloaf_list_0", com.zalveren.alneria.R.layout.activity_downloaf_list);
      sKeys.put("layout/activity_move_copy_file_0", com.zalveren.alneria.R.layout.activity_move_copy_file);
      sKeys.put("layout/activity_recycle_list_0", com.zalveren.alneria.R.layout.activity_recycle_list);
      sKeys.put("layout/activity_search_file_0", com.zalveren.alneria.R.layout.activity_search_file);
      sKeys.put("layout/activity_search_result_0", com.zalveren.alneria.R.layout.activity_search_result);
      sKeys.put("layout/activity_splash_0", com.zalveren.alneria.R.layout.activity_splash);
      sKeys.put("layout/base_fragment_list_0", com.zalveren.alneria.R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", com.zalveren.alneria.R.layout.base_item_recycler);
      sKeys.put("layout/dialog_add_file_folder_0", com.zalveren.alneria.R.layout.dialog_add_file_folder);
      sKeys.put("layout/dialog_base_layout_0", com.zalveren.alneria.R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_date_select_0", com.zalveren.alneria.R.layout.dialog_date_select);
      sKeys.put("layout/dialog_delete_file_0", com.zalveren.alneria.R.layout.dialog_delete_file);
      sKeys.put("layout/dialog_delete_search_history_0", com.zalveren.alneria.R.layout.dialog_delete_search_history);
      sKeys.put("layout/dialog_et_layout_0", com.zalveren.alneria.R.layout.dialog_et_layout);
      sKeys.put("layout/dialog_file_more_0", com.zalveren.alneria.R.layout.dialog_file_more);
      sKeys.put("layout/dialog_hint_layout_0", com.zalveren.alneria.R.layout.dialog_hint_layout);
      sKeys.put("layout/dialog_list_layout_0", com.zalveren.alneria.R.layout.dialog_list_layout);
      sKeys.put("layout/dialog_make_file_0", com.zalveren.alneria.R.layout.dialog_make_file);
      sKeys.put("layout/dialog_recyle_file_more_0", com.zalveren.alneria.R.layout.dialog_recyle_file_more);
      sKeys.put("layout/dialog_rename_file_0", com.zalveren.alneria.R.layout.dialog_rename_file);
      sKeys.put("layout/dialog_upload_file_progerss_0", com.zalveren.alneria.R.layout.dialog_upload_file_progerss);
      sKeys.put("layout/dialog_vip_discount_0", com.zalveren.alneria.R.layout.dialog_vip_discount);
      sKeys.put("layout/empty_list_layout_0", com.zalveren.alneria.R.layout.empty_list_layout);
      sKeys.put("layout/fragment_home_list_0", com.zalveren.alneria.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_home_page_0", com.zalveren.alneria.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_middle_page_0", com.zalveren.alneria.R.layout.fragment_middle_page);
      sKeys.put("layout/fragment_mine_0", com.zalveren.alneria.R.layout.fragment_mine);
      sKeys.put("layout/fragment_tab_home_0", com.zalveren.alneria.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_test_0", com.zalveren.alneria.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_tab_0", com.zalveren.alneria.R.layout.fragment_test_tab);
      sKeys.put("layout/fragment_vip_0", com.zalveren.alneria.R.layout.fragment_vip);
      sKeys.put("layout/item_collect_grid_file_0", com.zalveren.alneria.R.layout.item_collect_grid_file);
      sKeys.put("layout/item_collect_linear_file_0", com.zalveren.alneria.R.layout.item_collect_linear_file);
      sKeys.put("layout/item_common_grid_file_0", com.zalveren.alneria.R.layout.item_common_grid_file);
      sKeys.put("layout/item_common_linear_file_0", com.zalveren.alneria.R.layout.item_common_linear_file);
      sKeys.put("layout/item_dialog_0", com.zalveren.alneria.R.layout.item_dialog);
      sKeys.put("layout/item_good_0", com.zalveren.alneria.R.layout.item_good);
      sKeys.put("layout/item_home_file_0", com.zalveren.alneria.R.layout.item_home_file);
      sKeys.put("layout/item_home_linear_file_0", com.zalveren.alneria.R.layout.item_home_linear_file);
      sKeys.put("layout/item_home_recently_file_0", com.zalveren.alneria.R.layout.item_home_recently_file);
      sKeys.put("layout/item_recycle_file_0", com.zalveren.alneria.R.layout.item_recycle_file);
      sKeys.put("layout/item_test_0", com.zalveren.alneria.R.layout.item_test);
      // mine_item is listed like every other layout here. This table does not distinguish
      // single-view from multi-view roots; only getDataBinder does.
      sKeys.put("layout/mine_item_0", com.zalveren.alneria.R.layout.mine_item);
      sKeys.put("layout/test_fragment_list_0", com.zalveren.alneria.R.layout.test_fragment_list);
    }
  }
}
