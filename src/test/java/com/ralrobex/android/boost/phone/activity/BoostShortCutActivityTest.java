package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoostShortCutActivityTest {

    @Test
    public void shortcutBoostsShowsTheResultAndFinishesByItself() throws Exception {
        BoostShortCutActivity activity = Robolectric.buildActivity(BoostShortCutActivity.class).setup().get();
        for (int i = 0; i < 50 && AppUtils.getLastShortcutBoostCleanTime(activity) == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(AppUtils.getLastShortcutBoostCleanTime(activity) > 0);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.boost_icon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        String result = ((TextView) activity.findViewById(R.id.result_text)).getText().toString();
        assertTrue(result, result.endsWith("freed"));
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
