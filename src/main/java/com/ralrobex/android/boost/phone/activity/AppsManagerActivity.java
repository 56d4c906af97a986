/*
 * Lists installed apps from AppsProvider in a cursor-backed list and lets the user select apps to
 * open, uninstall or back up, with backup progress shown in a bottom sheet. Selection changes from
 * AppSelection arrive through the SelectionListener callbacks, which all post SELECTION_CHANGED to
 * backupHandler so the UI is refreshed from one place. A backup runs one app at a time:
 * startBackup totals the selected sizes and posts BACKUP_START, and backupNext starts a BackupTask
 * per index and posts BACKUP_FINISHED once the index reaches the list size. EventBus registration
 * and the listeners for ad slots 4 and 12 are set up in onCreate and released in onDestroy.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.appsmanager.BackupTask;
import com.ralrobex.android.boost.phone.bean.AppBean;
import com.ralrobex.android.boost.phone.holder.AppsReloadEvent;
import com.ralrobex.android.boost.phone.holder.BackupFinishEvent;
import com.ralrobex.android.boost.phone.holder.StringHolder;
import com.ralrobex.android.boost.phone.model.AppListForceRefreshTask;
import com.ralrobex.android.boost.phone.model.AppListManager;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.selection.AppSelection;
import com.ralrobex.android.boost.phone.selection.SelectionListener;
import com.ralrobex.android.boost.phone.util.DialogHelper;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.BaseDialog;
import com.ralrobex.android.boost.phone.view.ScrollDetectableListView;
import com.ralrobex.android.boost.phone.view.SortOrderDialog;
import com.facebook.ads.NativeAd;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fw.basemodules.ad.core.AdEvent;
import com.fw.basemodules.ad.core.AdListener;
import com.fw.basemodules.ad.core.AdManager;
import com.fw.basemodules.ad.core.NativeAdEvent;
import com.fw.basemodules.ad.view.AdBigImgStyle;
import com.fw.basemodules.ad.view.AdListTopStyle;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 应用管理，备份安装应用
 */
public class AppsManagerActivity extends BaseActivity implements OnClickListener, SelectionListener{

  private Toolbar toolbar;
  /**
   * Sort key index read by buildSortOrder, which handles 0 to 5; onCreate sets 5, which sorts by
   * last-modified value, newest first.
   */
  public int sortType = 0;

  /**
   * Pixel sizes read from dimension resources in onCreate.
   */
  private int searchBoxHeight = 0;
  private int topMargin = 0;
  private int bottomMargin = 0;

  /**备份应用总量**/
  int backupCount = 0;
  /**
   * Reset to zero in onCreate, alongside the other backup counters.
   */
  int failCount= 0;
  /**备份列表应用总量**/
  int totalCount = 0;
  /** Number (from 1) and name of the app being backed up. */
  int currentIndex = 0;
  String currentAppName = "";
  /**关键词搜索**/
  String searchKeyword = "";

  /**
   * Sum of sizeValue over the selected apps. For example, selecting apps of 10 and 20 gives 30.
   * toggleSelectAll, onAppSelected and startBackup each recompute or adjust it.
   */
  long selectedSize = 0;
  /**
   * Reset when a backup starts and when the back key leaves selection mode.
   */
  long processedSize = 0;

  /**
   * Raw HashSet, created in onCreate.
   */
  HashSet backupKeys;
  /**全选**/

  boolean allSelected = false;
  /**正在备份**/
  boolean backingUp = false;
  /**选择模式**/
  boolean selectionMode = false;
  /**
   * Same text buildSortOrder(0) produces; onCreate overwrites it before the first query.
   */
  String sortOrder = "APP_TYPE ASC, APP_NAME  COLLATE LOCALIZED ASC ";

  ScrollDetectableListView listView;
  TextView emptyView;

  RelativeLayout searchBoxLayout;
  EditText searchEdit;
  ImageView searchDelete;

  LinearLayout initProgressLayout;

  LinearLayout actionLayout, openLayout, uninstallLayout, backupLayout;
  TextView fileCountText;

  /**备份中，备份完成**/
  LinearLayout backupProgressLayout, backupCompleteLayout;
  TextView progressText;
  SmoothProgressBar progressBar;
  TextView completeNumText;
  TextView backupPathText;

  AppsManagerAdapter adapter;
  /**备份列表**/
  AppSelection selection;
  /**下层备份侧滑层**/
  BottomSheetLayout bottomSheet;

  View bottomSheetView;

  View blankView;
  /**广告**/
  AdBigImgStyle backupAd;

  AdEvent adEvent;

  /**
   * Message codes for backupHandler. sendUpdate posts SELECTION_CHANGED, startBackup posts
   * BACKUP_START and backupNext posts BACKUP_FINISHED.
   */
  static final int SELECTION_CHANGED = 2;
  static final int BACKUP_START = 3;
  static final int BACKUP_PROGRESS = 4;
  static final int BACKUP_FINISHED = 5;

  BaseDialog cancelDialog;
  BackupStatusHandler backupHandler;
  BackupListLoader listLoader;

  BackupTask backupTask;

  /**备份查看按钮**/
  TextView backupViewButton;
  /**广告管理**/
  private AdManager adManager;
  private ImageView closeButton;
  AdListTopStyle topAdView;
  View headerView, headerDivider;

  /**
   * Each ad slot gets its own listener instance, so onDestroy can remove slot 4 and slot 12
   * separately.
   */
  private AdListener adLoadListener = new AppsAdListener(this);
  private AdListener appsAdListener = new AppsAdListener(this);



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // screenLayout packs several fields, so it is masked with SCREENLAYOUT_SIZE_MASK before the
    // size class is compared.
    boolean isLayoutXLarge = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    boolean isLayoutLarge = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        == Configuration.SCREENLAYOUT_SIZE_LARGE;

    boolean isTablet = isLayoutXLarge || isLayoutLarge;
    // Normal and small screens are locked to portrait; large and xlarge screens keep the default
    // orientation.
    if(!isTablet) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setContentView(R.layout.activity_apps_manager);

    // Created before loadApps runs below, because loadApps calls selection.clear() and the
    // callbacks post to this handler.
    backupHandler = new BackupStatusHandler(this);
    selection = new AppSelection(AppsManagerActivity.this);
    backupKeys = new HashSet();

    /**设置导航**/
    toolbar = (Toolbar)findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.actionbar_back);
    this.setTitle(getString(R.string.apps_manager));


    searchBoxHeight = getResources().getDimensionPixelSize(R.dimen.search_box_layout_height);
    topMargin = getResources().getDimensionPixelSize(R.dimen.margin_48);
    bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_48);

    sortType = 5;

    allSelected = false;
    backingUp = false;
    failCount = 0;

    selectedSize = processedSize = 0;
    backupCount = totalCount = 0;
    searchKeyword = "";

    /**初始化App列表**/
    listView = (ScrollDetectableListView)findViewById(R.id.installed_app_lv);
    emptyView = (TextView)findViewById(R.id.select_file_empty);

    searchBoxLayout = (RelativeLayout) findViewById(R.id.apk_search_box_layout);
    searchEdit = (EditText)findViewById(R.id.app_search_edit);
    searchDelete = (ImageView)findViewById(R.id.app_search_delete);

    actionLayout = (LinearLayout)findViewById(R.id.action_layout);
    fileCountText = (TextView)findViewById(R.id.file_count);
    openLayout = (LinearLayout)findViewById(R.id.action_open_layout);
    uninstallLayout = (LinearLayout)findViewById(R.id.action_uninstall_layout);
    backupLayout = (LinearLayout)findViewById(R.id.action_backup_layout);

    uninstallLayout.setOnClickListener(this);
    backupLayout.setOnClickListener(this);
    openLayout.setOnClickListener(this);

    /**备份view**/
    bottomSheet = (BottomSheetLayout)findViewById(R.id.backup_bottom_sheet);
    // Sets how far the sheet rises when it first peeks, using a dimension resource.
    bottomSheet.setPeekSheetTranslation(
        getResources().getDimensionPixelSize(R.dimen.backup_apps_bottomsheet_peek_height));/**侧滑距离**/
    // The sheet does not consume touches or the back key; onKeyDown handles back while the sheet
    // is showing.
    bottomSheet.setIgnoreTouchEventAndBackKeyEvent(true);

    // Inflated with no parent; its child views are looked up here so later code can switch between
    // the progress and complete states.
    bottomSheetView = LayoutInflater.from(this).inflate(R.layout.apps_backup_bottom_sheet, null);
    backupProgressLayout = (LinearLayout)bottomSheetView.findViewById(R.id.backup_progress_layout);
    backupCompleteLayout = (LinearLayout)bottomSheetView.findViewById(R.id.backup_complete_layout);
    progressText = (TextView)bottomSheetView.findViewById(R.id.progress_text);
    progressBar = (SmoothProgressBar)bottomSheetView.findViewById(R.id.backup_progressbar);
    completeNumText = (TextView)bottomSheetView.findViewById(R.id.complete_num);
    backupPathText = (TextView)bottomSheetView.findViewById(R.id.backup_path_text);
    blankView = bottomSheetView.findViewById(R.id.blank_view);
    backupAd = (AdBigImgStyle)bottomSheetView.findViewById(R.id.backup_ad);
    backupAd.findViewById(R.id.ad_action).setBackgroundResource(R.drawable.guide_start_btn_bg);

    backupViewButton = (TextView)bottomSheetView.findViewById(R.id.backup_view_btn);
    closeButton = (ImageView)bottomSheetView.findViewById(R.id.close_btn);

    initProgressLayout = (LinearLayout)findViewById(R.id.init_apk_progress_layout);
    // The loading indicator stays visible until the app list has loaded.
    initProgressLayout.setVisibility(View.VISIBLE);

    /**设置初始化查询类型**/
    buildSortOrder(sortType);
    Cursor cursor = queryInstalledApps();

    /**填充App列表**/
    if(adapter == null) {
      adapter = new AppsManagerAdapter(AppsManagerActivity.this, this, cursor);
    }

    /**添加广告**/
    headerView = LayoutInflater.from(this).inflate(R.layout.apps_manager_lv_headerview_layout, null, false);
    topAdView = (AdListTopStyle) headerView.findViewById(R.id.top_list_ad);
    topAdView.findViewById(R.id.ad_action).setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color_accent));
    headerDivider = headerView.findViewById(R.id.top_list_ad_divider);
    
    // The header is added before setAdapter because older ListView versions only accept header
    // views before an adapter is set.
    listView.addHeaderView(headerView);
    listView.setAdapter(adapter);
    // The list registers no row click handlers itself.
    listView.setOnItemClickListener(null);
    listView.setOnItemLongClickListener(null);

    // Not a refresh, so this starts BackupListLoader instead of a forced rescan.
    loadApps(false);

    /**监听输入框文本**/
    searchEdit.addTextChangedListener(new AppsSearchTextWatcher(AppsManagerActivity.this));
    searchEdit.setOnKeyListener(new SearchKeyListener(AppsManagerActivity.this));
    searchDelete.setOnClickListener(new ClearSearchClickListener(AppsManagerActivity.this));
    listView.setOnTouchListener(new HideKeyboardTouchListener(AppsManagerActivity.this));

    /**备份按钮**/
    backupViewButton.setOnClickListener(new BackupHistoryClickListener(AppsManagerActivity.this));
    closeButton.setOnClickListener(new CancelClickListener(AppsManagerActivity.this));

    /**加载广告**/
    adManager = AdManager.getInstance(this);

    // The listener is registered before loadAd, so it is in place when the slot 4 load result
    // arrives.
    adManager.addListener(4, adLoadListener);
    adManager.loadAd(4);

    // 置顶广告
    adManager.addListener(12, appsAdListener);
    adManager.loadAd(12);


    // 初始化EventBus
    EventBus.getDefault().register(AppsManagerActivity.this);

  }

  
  
  
  

  @Override
  public void onClick(View v) {
    /**判断是否有选择列表**/
    if(!selection.getSelectedApps().isEmpty()) {
      switch (v.getId()) {
        case R.id.action_open_layout :
          /**点击打开按钮，打开App**/
          if(selection.selectedApps.size() == 1) {
            AppBean app = (AppBean) selection.getSelectedApps().get(0);
            AppFileHelper.openApp(this, app.packageName);
            UserBehaviorTracker.trackUserBehavior(this, "appsmanager", "open");
          }
          clearSelection();
          break;
        case R.id.action_uninstall_layout :
          /**点击卸载按钮，卸载App**/
          if(selection.selectedApps.size() == 1) {
            AppBean app = (AppBean) selection.getSelectedApps().get(0);
            AppFileHelper.uninstallApp(this, app.packageName);
            UserBehaviorTracker.trackUserBehavior(this, "appsmanager", "uninstall");
          }
          clearSelection();
          break;

        // startBackup reads the selected apps, so it must run before clearSelection empties the
        // selection.
        case R.id.action_backup_layout :
          startBackup();
          clearSelection();
          break;

        default: break;
      }
      // Runs after every branch, including default, so any click with a selection leaves it
      // cleared.
      clearSelection();
    }
  }

  /**
   * For three selected apps of 5, 10 and 15, this sets totalCount to 3, selectedSize to 30 and
   * processedSize to 0, then begins with index 0. Nothing happens when the selection is empty.
   */
  final void startBackup() {
    if(selection.selectedApps.size() > 0) {
      List<AppBean> apps = selection.getSelectedApps();
      int size = apps.size();
      String userEvent = "(" + size + ")";
      /**加载备份UI**/
      backupHandler.sendMessage(backupHandler.obtainMessage(BACKUP_START));
      totalCount = size;
      backupCount = 0;
      processedSize = 0;
      selectedSize = 0;
      for(int i = 0; i < size; i++) {
        selectedSize += apps.get(i).sizeValue;
      }
      backupNext(apps, 0);
      UserBehaviorTracker.trackUserBehavior(this, "appsmanager", "backup" + userEvent);
    }
  }

  /**清除App列表选择**/
  public final void clearSelection() {
    selection.clear();
    sendUpdate();
  }

  void backupNext(List<AppBean> apps, int index) {
    // Indexes past the end give null, so no task is started.
    AppBean app = (index < apps.size()) ? apps.get(index) : null;
    if(app != null) {
      // The progress listener is given the index, the full list and the current app, so it can
      // track where the run is.
      backupTask = new BackupTask(
          AppsManagerActivity.this, app.apkPath, app.appName, app.version,
          new AppsBackupProgressListener(AppsManagerActivity.this, index, apps, app));
      backupTask.execute(new Void[0]);
    }
    // When the index equals the list size, every app has been handed to a task and BACKUP_FINISHED
    // is posted.
    if(index == apps.size()) {
      backupHandler .sendMessage(backupHandler.obtainMessage(BACKUP_FINISHED));
    }
  }

  /**查询所有安装的App**/
  final Cursor queryInstalledApps() {
    // Limits the query to rows whose APP_IS_UNINSTALL flag is 0.
    return queryApps("APP_IS_UNINSTALL = 0");


  }

  /**查询所有App**/
  private Cursor queryApps(String selection) {
    // Returns null if the query throws. refreshList passes that null on to changeCursor, while
    // searchApps checks for it.
    Cursor cursor = null;
    try {
      cursor = getContentResolver().query(AppsProvider.CONTENT_URI, null, selection, null, sortOrder);
    }catch (Exception e) {
      e.printStackTrace();
    }
    return cursor;
  }

  /**设置查询类型**/
  final String buildSortOrder(int sortType) {
    // APP_TYPE always sorts first, so apps stay grouped by type and the second key orders them
    // within each group. For example, sortType 3 gives "APP_TYPE ASC, APP_SIZE_VALUE DESC ".
    sortOrder = "APP_TYPE ASC, ";
    switch (sortType) {
      case 0 :
        sortOrder += "APP_NAME  COLLATE LOCALIZED ASC ";
        break;

      case 1 :
        sortOrder += "APP_NAME  COLLATE LOCALIZED DESC ";
        break;

      case 2 :
        sortOrder += "APP_SIZE_VALUE ASC ";
        break;

      case 3 :
        sortOrder += "APP_SIZE_VALUE DESC ";
        break;

      case 4 :
        sortOrder += "APP_LAST_MODI_VALUE ASC ";
        break;

      case 5 :
        sortOrder += "APP_LAST_MODI_VALUE DESC ";
        break;

      default:
        break;
    }
    return sortOrder;
  }
  
  /**刷新App列表**/
  public final void refreshList() {
    // Queries again with the current sortOrder, so a changed sort takes effect here.
    Cursor cursor = queryInstalledApps();
    if(adapter != null) {
      adapter.changeCursor(cursor);
      adapter.notifyDataSetChanged();
    }
  }
  
  /**加载列表**/
  public final void loadApps(boolean isRefresh) {
    // Resets the bottom sheet to its progress state, hides the ad, clears the selection, and hides
    // the list until loading finishes.
    backupProgressLayout.setVisibility(View.VISIBLE);
    backupCompleteLayout.setVisibility(View.GONE);
    searchBoxLayout.setVisibility(View.GONE);
    // Reads "cancel" while a backup runs; otherwise it offers to view backups.
    backupViewButton.setText(backingUp ? R.string.cancel : R.string.backup_view);
    backupAd.setVisibility(View.GONE);
    blankView.setVisibility(View.VISIBLE);
    selection.clear();
    selectedSize = 0;
    
    listView.setVisibility(View.GONE);
    initProgressLayout.setVisibility(View.VISIBLE);
    // A refresh empties the adapter, registers a scan-start listener on AppListManager and runs a
    // forced refresh on a new cached thread pool. Otherwise BackupListLoader loads the list.
    if(isRefresh) {
      adapter.changeCursor(null);
      AppListManager manager = AppListManager.getInstance(AppsManagerActivity.this);
      AppsScanStartListener scanStartListener = new AppsScanStartListener(this);
      manager.listeners.add(scanStartListener);
      Executors.newCachedThreadPool().execute(new AppListForceRefreshTask(manager));
    }else {
      listLoader = new BackupListLoader(AppsManagerActivity.this);
      listLoader.execute(new Void[0]);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onSelectionChanged() {
    sendUpdate();
  }

  @Override
  public final void onSelectionAdded() {
    sendUpdate();
  }

  @Override
  public final void onSelectionRemoved() {
    sendUpdate();
  }

  @Override
  public final void onSelectionCleared() {
    sendUpdate();
  }

  /**
   * All four selection callbacks end here; the UI changes are applied by backupHandler rather than
   * inside the callback.
   */
  private void sendUpdate() {
    backupHandler.sendMessage(backupHandler.obtainMessage(SELECTION_CHANGED));
  }

  final void showCancelBackupDialog() {
    String content = getString(R.string.cancel_backup_dialog_msg);
    // One button is labelled cancel and the other ok, each with its own click listener.
    cancelDialog = DialogHelper.showConfirmDialog(AppsManagerActivity.this, null, content, R.string.cancel,
        new BackupCancelClickListener(this),R.string.ok,
        new BackupDismissClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK :
        // Back while the sheet shows asks for confirmation during a backup, or else dismisses the
        // sheet and reloads. Back in selection mode clears the selection. Any other case falls
        // through to the default handling.
        if(bottomSheet.isSheetShowing()) {
          // 备份界面
          if(backingUp) {
            showCancelBackupDialog();
          } else {
            bottomSheet.dismissSheet(null);
            loadApps(false);

          }
          return true;
        } else if(selectionMode) {
          clearSelection();
          processedSize = 0;
          return true;
        }
        break;

      default: break;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    UserBehaviorTracker.trackUserBehavior(this, "appsmanager", "null");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.apps_manager_menu, menu);
    return true;
  }


  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    /**设置全选文本**/
    MenuItem selectAll = menu.findItem(R.id.menu_backup_select_all);
    if(selectAll != null) {
      selectAll.setTitle(allSelected ? R.string.unselect_all : R.string.select_all);
    }
    return true;
  }



  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Menu items are ignored while the backup sheet is showing.
    if(bottomSheet.isSheetShowing()) {
      return false;
    }else {

      int id = item.getItemId();
      /**toolbar返回上一页**/
      if (id == android.R.id.home) {

        this.finish();

      }else if(id == R.id.menu_backup_hitsory) {
        /**备份记录**/
        startActivity(new Intent(AppsManagerActivity.this, AppsBackupHistoryActivity.class));

      }else if(id == R.id.menu_backup_refresh) {
        /**重新刷新**/
        if(bottomSheet.isSheetShowing()) {
          bottomSheet.dismissSheet(null);
        }
        loadApps(true);

      }else if(id == R.id.menu_backup_select_all) {

        toggleSelectAll();

      }else if(id == R.id.menu_backup_sort) {
        /**排序对话框**/
        SortOrderDialog dialog = new SortOrderDialog(AppsManagerActivity.this, new SortChangeListener(AppsManagerActivity.this));
        dialog.dialog.setContentView(dialog.contentView);
        dialog.dialog.show();

        Window dialogWindow = dialog.dialog.getWindow();
        // The dialog is 4/5 of the screen width; for example, 1080 px gives 864 px.
        dialogWindow.setLayout(dialog.screenWidth * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
      }
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Each call flips allSelected. Turning it on enters selection mode and builds one AppBean per
   * row of the adapter's current cursor, so only the rows currently listed (such as search
   * results) are selected. selectedSize is then recomputed from those beans.
   */
  private void toggleSelectAll() {
    selectionMode = true;
    allSelected = !allSelected;

    if(allSelected) {
      List<AppBean> beans = new ArrayList<>();
      Cursor cursor = adapter.getCursor();
      if(cursor!= null){
        // Walks the cursor from its first row; a null or empty cursor gives an empty selection.
        if(cursor.moveToFirst()) {
          do {
            AppBean bean = new AppBean();
            bean.appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
            bean.version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));
            bean.sizeValue = cursor.getLong(cursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
            bean.apkPath = cursor.getString(cursor.getColumnIndexOrThrow("APP_APK_PATH"));
            bean.packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
            bean.type = cursor.getInt(cursor.getColumnIndexOrThrow("APP_TYPE"));
            beans.add(bean);
          } while (cursor.moveToNext());
        }
      }
      selection.selectAll(beans);
      selectedSize = 0;
      for(int i = 0; i < beans.size(); i++) {
        selectedSize += beans.get(i).sizeValue;
      }
    } else {
      // Deselecting all also leaves selection mode and resets selectedSize to 0.
      selectionMode = false;
      selection.clear();
      selectedSize = 0;
    }
    adapter.notifyDataSetChanged();
  }

  /**更新checkbox或者more按钮**/
  final void updateCheckbox(View view, String title) {
    // Only rows tagged with an AppViewHolder are updated. In selection mode, the more button gives
    // way to a checkbox, shown as checked when the title is in the selection.
    if(view.getTag() instanceof AppViewHolder) {
      AppViewHolder holder = (AppViewHolder)view.getTag();
      if(selectionMode) {
        holder.moreButton.setVisibility(View.GONE);
        holder.checkbox.setVisibility(View.VISIBLE);
        if(holder.optionLayout != null && selection != null && selection.isSelected(title)) {
          holder.checkbox.setImageResource(R.drawable.checkbox_selected);
        }else {
          holder.checkbox.setImageResource(R.drawable.checkbox_normal);
        }
      }else {
        holder.moreButton.setVisibility(View.VISIBLE);
        holder.checkbox.setVisibility(View.GONE);
      }
    }
  }

  /** 选择列表**/
  public final void onAppSelected(String name, String version, long size, String apkPath, String packageName, int type) {
    if(selection != null) {
      /**判断是否选择模式**/
      if(selectionMode) {
        AppBean bean = createBean(name, version, size, apkPath, packageName, type);
        // toggle returns true when the bean was added. Selecting an app of size 12 adds 12, and
        // toggling it again subtracts 12.
        if(selection.toggle(bean)) {
          selectedSize += size;
        }else {
          selectedSize -= size;
        }
        adapter.notifyDataSetChanged();
      }else {
        // Outside selection mode, the bean is toggled but selectionMode stays false and
        // selectedSize is unchanged.
        AppBean bean = createBean(name, version, size, apkPath, packageName, type);
        selectionMode = false;
        selection.toggle(bean);
      }
    }
  }

  /**新建AppBean **/
  static AppBean createBean(String name, String version, long size, String apkPath, String packageName, int type) {
    AppBean bean = new AppBean();
    bean.appName = name;
    bean.version = version;
    bean.sizeValue = size;
    bean.apkPath = apkPath;
    bean.packageName = packageName;
    bean.type = type;
    return bean;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the selection list, cancels the loader if one was started, and releases both ad
    // slots.
    if(selection != null) { selection.selectedApps.clear(); }
    if(listLoader != null) { listLoader.cancel(); }

    if (adManager != null) {
      adManager.removeListener(4, adLoadListener);
      adManager.releaseAd(4);

      adManager.removeListener(12, appsAdListener);
      adManager.releaseAd(12);

    }

    EventBus.getDefault().unregister(this);
  }



  /**
   * EventBus事件，重新加载列表
   */
  public void onEventMainThread(AppsReloadEvent event) {
    // Delivered on the main thread, so loadApps can touch views directly.
    loadApps(false);

  }

  public void onEvent(BackupFinishEvent event) {

    if (event != null) {
      // Runs BackupFinishRunnable 300 ms later, on a Handler bound to the Looper of the thread
      // that delivers the event.
      new Handler().postDelayed(new BackupFinishRunnable(this), 300L);

    }
  }

  public void onEvent(StringHolder stringHolder) {
    if (stringHolder != null) {
      // Runs RefreshRunnable 300 ms later, through the same kind of delayed Handler.
      new Handler().postDelayed(new RefreshRunnable(this), 300L);

    }

  }

  /**按关键词搜索App**/
  final void searchApps(String keyword) {
    // An empty keyword leaves where null, so the query applies no filter at all, not even
    // APP_IS_UNINSTALL.
    String where = null;
    if(!TextUtils.isEmpty(keyword)) {
      // 转义单引号，避免拼接进查询条件
      where = "(APP_IS_UNINSTALL = 0) AND (APP_NAME LIKE '%" + keyword.replace("'", "''") + "%' )";
    }
    if(adapter != null) {
      Cursor cursor = queryApps(where);
      // With no matches, the new cursor is closed and the empty view is shown; the adapter keeps
      // its previous cursor.
      if(cursor != null && cursor.getCount() > 0) {
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
      }else {
        if (cursor != null) {
          cursor.close();
        }
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
      }
    }
  }

  /**显示置顶广告**/
  final void showTopAd(AdEvent ad) {
    // The event is cast to NativeAdEvent. The header, divider and ad view are shown together only
    // when a native ad is present, and hidden together otherwise.
    if(ad != null) {
      NativeAd nativeAd = ((NativeAdEvent) ad).getNativeAd();
      if(nativeAd != null) {
        headerView.setVisibility(View.VISIBLE);
        headerDivider.setVisibility(View.VISIBLE);
        topAdView.setVisibility(View.VISIBLE);
        topAdView.bindAd(nativeAd, 12, ad.getSource());
      }else {
        headerView.setVisibility(View.GONE);
        headerDivider.setVisibility(View.GONE);
        topAdView.setVisibility(View.GONE);
      }
    }else {
      headerView.setVisibility(View.GONE);
      headerDivider.setVisibility(View.GONE);
      topAdView.setVisibility(View.GONE);
    }
  }



}
