/*
 * Builds device information for DeviceInfoActivity and delivers it group by group. doInBackground
 * builds the basic, memory, CPU, GPU and battery groups in that order. It publishes each group as
 * soon as the group is built and returns the full list at the end. onProgressUpdate appends each
 * published group to the activity's items, shows the list and refreshes the adapter, so cards
 * appear one at a time. onPostExecute then replaces items with the returned list and calls
 * showDeviceInfo. The CPU group is left out when no CPU info is available.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.ItemGroup;
import com.ralrobex.android.boost.phone.bean.NameValuePair;
import com.ralrobex.android.boost.phone.util.DeviceInfoHelper;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DeviceInfoLoadTask extends BackgroundTask {
    final DeviceInfoActivity activity;

    DeviceInfoLoadTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        // A null or empty result leaves items as it was after the progress updates, and
        // showDeviceInfo is not called.
        if (list != null && list.size() > 0) {
            this.activity.items = list;
            this.activity.showDeviceInfo();
        }
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        // Each update carries a single group, and only element 0 is read.
        ItemGroup[] groups = (ItemGroup[]) values;
        if (groups != null && groups.length > 0) {
            this.activity.items.add(groups[0]);
            // The list is shown when the first group arrives instead of waiting for the whole
            // result.
            if (this.activity.recyclerView.getVisibility() != View.VISIBLE) {
                this.activity.recyclerView.setVisibility(View.VISIBLE);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final Object doInBackground() {
        NameValuePair nameValuePair;

        // Groups are added here in the same order in which they are published.
        List arrayList = new ArrayList();
        Context context = this.activity;
        Resources resources = context.getResources();
        ItemGroup itemGroup = new ItemGroup();
        itemGroup.key = "BASIC";
        itemGroup.title = resources.getString(R.string.basic_info);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.brand);
        nameValuePair.value = Build.BRAND;
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.model);
        nameValuePair.value = Build.MODEL;
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.android);
        nameValuePair.value = Build.VERSION.RELEASE;
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.resolution);
        nameValuePair.value = DeviceInfoHelper.getResolution(context);
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.camera);
        // At least two values are expected; the text reads like "13 Mega Pixels/5 Mega Pixels".
        int[] megaPixels = DeviceInfoHelper.getCameraMegaPixels();
        nameValuePair.value = megaPixels[0] + " Mega Pixels/" + megaPixels[1] + " Mega Pixels";
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = "IMEI";
        // getDeviceId needs the READ_PHONE_STATE permission, without which Android throws a
        // SecurityException, and it can return null on devices without telephony.
        nameValuePair.value = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        itemGroup.entries.add(nameValuePair);
        arrayList.add(itemGroup);
        // The basic group is published straight away, so its card can appear before the later
        // groups are built.
        publishProgress(new ItemGroup[]{itemGroup});
        ItemGroup memoryGroup = DeviceInfoHelper.getMemoryInfoGroup(this.activity);
        arrayList.add(memoryGroup);
        publishProgress(new ItemGroup[]{memoryGroup});
        ItemGroup cpuGroup;
        context = this.activity;
        Map cpuInfo = DeviceInfoHelper.getCpuInfo(context);
        // A null or empty map means there is no CPU group at all, so none is listed or published.
        if (cpuInfo == null) {
            cpuGroup = null;
        } else if (cpuInfo.isEmpty()) {
            cpuGroup = null;
        } else {
            resources = context.getResources();
            cpuGroup = new ItemGroup();
            cpuGroup.key = "CPU";
            cpuGroup.title = "CPU";
            nameValuePair = new NameValuePair();
            nameValuePair.name = "CPU " + resources.getString(R.string.model);
            nameValuePair.value = (String) cpuInfo.get("Hardware");
            cpuGroup.entries.add(nameValuePair);
            nameValuePair = new NameValuePair();
            nameValuePair.name = resources.getString(R.string.cores);
            // The "processor" value is treated as a zero-based index, so adding one gives the core
            // count: "7" shows as 8. A missing or non-numeric value makes Integer.valueOf throw a
            // NumberFormatException.
            nameValuePair.value = String.valueOf(Integer.valueOf((String) cpuInfo.get("processor")).intValue() + 1);
            cpuGroup.entries.add(nameValuePair);
            nameValuePair = new NameValuePair();
            nameValuePair.name = resources.getString(R.string.clock_range);
            // A missing frequency appears as the text "null", because string concatenation does
            // not throw.
            nameValuePair.value = ((String) cpuInfo.get("min_freq")) + " - " + ((String) cpuInfo.get("max_freq"));
            cpuGroup.entries.add(nameValuePair);
        }
        if (cpuGroup != null) {
            arrayList.add(cpuGroup);
            publishProgress(new ItemGroup[]{cpuGroup});
        }
        resources = this.activity.getResources();
        itemGroup = new ItemGroup();
        itemGroup.key = "GPU";
        itemGroup.title = "GPU";
        nameValuePair = new NameValuePair();
        nameValuePair.name = "OEM";
        nameValuePair.value = "??";
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.version);
        nameValuePair.value = "??";
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.clock_speed);
        // The file text is treated as a frequency in Hz and divided by 1,000,000 with integer
        // division, so 450000000 gives 450MHZ. An empty or null read shows N/A MHZ, and text that
        // is not a whole number makes parseLong throw.
        String gpuClock = DeviceInfoHelper.readSysFile("/sys/class/kgsl/kgsl-3d0/gpuclk");
        String clockSpeed = TextUtils.isEmpty(gpuClock) ? "N/A MHZ" : Long.parseLong(gpuClock) / 1000000 + "MHZ";
        nameValuePair.value = clockSpeed;
        itemGroup.entries.add(nameValuePair);
        arrayList.add(itemGroup);
        publishProgress(new ItemGroup[]{itemGroup});
        context = this.activity;
        resources = context.getResources();
        itemGroup = new ItemGroup();
        itemGroup.key = "BATTERY";
        itemGroup.title = resources.getString(R.string.battery);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.battery_level);
        StringBuilder stringBuilder = new StringBuilder();
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing to later ones.
        Intent batteryIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The level is level / scale as a percentage, truncated: 37 of 50 gives 74%. If either
        // extra is missing (-1), 50% is shown instead.
        int reading = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        nameValuePair.value = stringBuilder.append(Float.valueOf(
                (reading == -1 || scale == -1) ? 50.0f : (((float) reading) / ((float) scale)) * 100.0f)
                .intValue()).append("%").toString();
        itemGroup.entries.add(nameValuePair);
        nameValuePair = new NameValuePair();
        nameValuePair.name = resources.getString(R.string.temperature);
        // The temperature comes from a second sticky read and defaults to 0 when the extra is
        // absent.
        Intent temperatureIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        reading = temperatureIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // Battery temperature is reported in tenths of a degree Celsius
        float celsius = ((float) reading) / 10.0f;
        // Both units are truncated to whole degrees: a reading of 315 gives 31.5, shown as 31°C /
        // 88°F, since 1.8 × 31.5 + 32 = 88.7.
        nameValuePair.value =
                String.valueOf((int) celsius + "°C / " + (int) ((1.8f * celsius) + 32.0f) +
                        "°F");
        itemGroup.entries.add(nameValuePair);
        arrayList.add(itemGroup);
        publishProgress(new ItemGroup[]{itemGroup});
        // The full list is what onPostExecute receives.
        return arrayList;
    }
}
