/*
 * Shows the tools page as a grid of six entries: app locker, notification cleaner, apps manager,
 * CPU cooler, device info and large files. onCreateView inflates the layout and keeps the
 * GridView. onActivityCreated then builds one ToolItem per entry with its title, icon, background
 * and click listener, and hands the list to a new ToolsGridAdapter. The list order is the
 * on-screen order, and the adapter gives positions 0 and 1 a top spacer, so reordering the entries
 * changes which two of them get it.
 */
package com.ralrobex.android.boost.phone.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;
import java.util.List;

public final class ToolsFragment extends android.support.v4.app.Fragment {
    private GridView gridView;
    private ToolsGridAdapter toolsAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View tools = inflater.inflate(R.layout.fragment_tools, container, false);
        // Kept for onActivityCreated(Bundle), which attaches the adapter once the entries are built.
        gridView = (GridView) tools.findViewById(R.id.gridview);
        return tools;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Raw list: the adapter casts each element back to ToolItem, so only ToolItem objects may
        // be added.
        List itemList = new ArrayList();
        // Every entry follows the same pattern: the title comes from a string resource, the icon
        // and background are drawable ids, and a click listener receives this fragment to start
        // its screen.
        ToolItem appLock = new ToolItem(this);
        appLock.title = getString(R.string.apps_locker);
        appLock.iconRes = R.drawable.ic_home_entry_apps_locker;
        appLock.backgroundRes = R.drawable.home_tool_applock_bg;
        appLock.clickListener = new LockAppClickListener(this);
        itemList.add(appLock);
        ToolItem notifCleaner = new ToolItem(this);
        notifCleaner.title = getString(R.string.notification_cleaner);
        notifCleaner.iconRes = R.drawable.ic_home_entry_notification_clean;
        notifCleaner.backgroundRes = R.drawable.home_tool_notification_clean_bg;
        notifCleaner.clickListener = new NotificationToolClickListener(this);
        itemList.add(notifCleaner);
        ToolItem appManager = new ToolItem(this);
        appManager.title = getString(R.string.apps_manager);
        appManager.iconRes = R.drawable.ic_home_entry_app_manager;
        appManager.backgroundRes = R.drawable.home_tool_app_manager_bg;
        appManager.clickListener = new AppsManagerClickListener(this);
        itemList.add(appManager);
        ToolItem cpuCooler = new ToolItem(this);
        cpuCooler.title = getString(R.string.cpu_cooler);
        cpuCooler.iconRes = R.drawable.ic_home_entry_cpu_cooler;
        cpuCooler.backgroundRes = R.drawable.home_tool_cooler_bg;
        cpuCooler.clickListener = new CpuCoolerClickListener(this);
        itemList.add(cpuCooler);
        ToolItem deviceInfo = new ToolItem(this);
        deviceInfo.title = getString(R.string.device_info);
        deviceInfo.iconRes = R.drawable.ic_home_entry_device_info;
        deviceInfo.backgroundRes = R.drawable.home_tool_device_info_bg;
        deviceInfo.clickListener = new DeviceInfoClickListener(this);
        itemList.add(deviceInfo);
        ToolItem largeFile = new ToolItem(this);
        largeFile.title = getString(R.string.large_files);
        largeFile.iconRes = R.drawable.ic_home_entry_file;
        largeFile.backgroundRes = R.drawable.home_tool_large_file_bg;
        largeFile.clickListener = new LargeFilesClickListener(this);
        itemList.add(largeFile);
        // A new adapter is built every time onActivityCreated runs, for example after the view is
        // recreated, and it replaces any adapter on the current GridView.
        toolsAdapter = new ToolsGridAdapter(this, itemList);
        gridView.setAdapter(toolsAdapter);
    }
}
