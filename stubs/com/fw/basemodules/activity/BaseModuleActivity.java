// Stand-in for com.fw.basemodules.activity.BaseModuleActivity, the maker's base SDK's base activity.
package com.fw.basemodules.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class BaseModuleActivity extends AppCompatActivity {
    /** Makes the toolbar the page's action bar. */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
