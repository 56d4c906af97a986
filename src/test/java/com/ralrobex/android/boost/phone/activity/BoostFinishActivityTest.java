/*
 * Drives the boost result page under Robolectric. A plain activity calls AppUtils.openBoostFinish,
 * and the intent that call starts is used to build the result page. The test steps the page's
 * check-mark animation by drawing it, then idles the main looper so the later phases run. It
 * checks the shown size and tip, and that one list card opens LargeFilesActivity. A second test
 * checks the page title when the intent carries no extras.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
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
public class BoostFinishActivityTest {

    @Test
    public void cleanResultShowsTheSizeAndTheLargeFilesCardOpensLargeFiles() {
        Activity clean = Robolectric.buildActivity(Activity.class).setup().get();
        // 50L * 1024 * 1024 is 52428800 bytes, which the page must show as "50.0 MB". The L keeps
        // the product a long.
        AppUtils.openBoostFinish(clean, 50L * 1024 * 1024, "PAGE_CLEAN", true);
        // The intent is read from the launching activity's shadow, so the result page gets exactly
        // the extras openBoostFinish put in.
        Intent intent = shadowOf(clean).getNextStartedActivity();
        BoostFinishActivity page = Robolectric.buildActivity(BoostFinishActivity.class, intent).setup().get();

        // The check mark is drawn a step per frame; then the size fades in and the cards come.
        View hook = page.findViewById(R.id.hook_view);
        // The hook view needs a real canvas to draw on. A 200 by 200 bitmap is enough for it to
        // advance a step on each draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // 80 draws are taken as enough steps for the check mark to complete and hand over to the
        // next phase.
        for (int i = 0; i < 80; i++) {
            hook.draw(canvas);
        }
        // Ten seconds of looper time lets the fade-in and the card delays finish before anything
        // is asserted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals("50.0 MB", ((TextView) page.findViewById(R.id.clean_files_size)).getText().toString());
        assertEquals(page.getString(R.string.cleaned),
                ((TextView) page.findViewById(R.id.clean_complete_tip)).getText().toString());
        ListView cards = page.findViewById(R.id.clean_complete_lv);
        View largeFiles = null;
        // Cards are matched by title, not by position, so the card order can change. If no title
        // matches, largeFiles stays null and the click throws.
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            View card = cards.getAdapter().getView(i, null, cards);
            TextView title = card.findViewById(R.id.default_func_entry_title);
            if (page.getString(R.string.large_files).equals(title.getText().toString())) {
                largeFiles = card;
            }
        }
        largeFiles.performClick();
        assertEquals(LargeFilesActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The page must close itself when it hands off to the large files screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageWithoutASourceShowsTheBoostTitle() {
        // The activity is built with no intent, so it gets no PAGE_FROM value.
        BoostFinishActivity page = Robolectric.buildActivity(BoostFinishActivity.class).setup().get();
        assertEquals(page.getString(R.string.phone_boost), page.getTitle().toString());
    }
}
