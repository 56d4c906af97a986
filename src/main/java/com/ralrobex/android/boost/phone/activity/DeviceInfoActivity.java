package com.ralrobex.android.boost.phone.activity;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.ItemGroup;
import com.ralrobex.android.boost.phone.bean.NameValuePair;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DeviceInfoActivity extends BaseActivity implements GLSurfaceView.Renderer {
    private Toolbar toolbar;

    RecyclerView recyclerView;

    DeviceInfoAdapter adapter;
    List items = new ArrayList<>();
    private DeviceInfoLoadTask loadTask;
    HashMap iconMap = new HashMap<>();
    private String gpuVendor;
    private String gpuRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);
        // The "GPU" key is also the group key that fillGpuInfo looks for.
        iconMap.put("BASIC", R.drawable.device_basic_info);
        iconMap.put("STORAGE", R.drawable.device_storage);
        iconMap.put("CPU", R.drawable.device_cpu);
        iconMap.put("GPU", R.drawable.device_gpu);
        iconMap.put("BATTERY", R.drawable.device_battery);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
        this.toolbar.setNavigationOnClickListener(new DeviceInfoCloseListener(this));
        setTitle(getString(R.string.device_info));

        // Hidden GL surface used only to read the GPU vendor and renderer
        GLSurfaceView surfaceView = new GLSurfaceView(this);
        surfaceView.setRenderer(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.temp_surface);
        root.addView(surfaceView);

        adapter = new DeviceInfoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        this.loadTask = new DeviceInfoLoadTask(this);
        this.loadTask.execute(new Void[0]);

        UserBehaviorTracker.trackUserBehavior(this, "deviceinfo", "null");
    }

    // Called with the full list once loading has finished
    final void showDeviceInfo() {
        // The GPU strings may have come before the GPU group
        if (gpuVendor != null) {
            fillGpuInfo();
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gpuVendor = gl.glGetString(GL10.GL_VENDOR);
        gpuRenderer = gl.glGetString(GL10.GL_RENDERER);
        // The list is filled on the UI thread, so it is read there too
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fillGpuInfo();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    /**
     * Writes the GPU strings into the first group whose key is "GPU"; its first two pairs must
     * exist. Index 0 takes the vendor and index 1 the renderer. If the group is not loaded yet,
     * nothing is written here and showDeviceInfo writes it once the list is complete.
     */
    final void fillGpuInfo() {
        if (items != null && !items.isEmpty()) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                ItemGroup group = (ItemGroup) iterator.next();
                if (group.key.equals("GPU")) {
                    ((NameValuePair) group.entries.get(0)).value = gpuVendor;
                    ((NameValuePair) group.entries.get(1)).value = gpuRenderer;
                    if (adapter != null) {
                        // Waits one second, then redraws on the UI thread.
                        recyclerView.postDelayed(new DeviceInfoRefreshRunnable(this), 1000L);
                    }
                    return;
                }
            }

        }
    }
}
