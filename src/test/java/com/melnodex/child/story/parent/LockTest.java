/*
 * Checks the parent lock screen end to end under Robolectric. One test opens the lock through
 * NativeInteraction, answers the multiplication question wrong and then right, and saves a time
 * limit. The other test sets a ten-minute limit and advances the main looper until the rest lock
 * starts. The helpers read the question text and the option grid of LockActivity.
 */
package com.melnodex.child.story.parent;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;
import com.melnodex.child.story.util.PrefConstants;
import com.melnodex.child.story.util.TimeLimitPrefs;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Joins every option's text with commas so that two option sets can be compared as strings.
     */
    private static String options(GridView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            sb.append(((TextView) grid.getAdapter().getView(i, null, grid)).getText()).append(',');
        }
        return sb.toString();
    }

    /** Clicks the right option when right is true, else a wrong one. */
    private static void answer(LockActivity lock, boolean right) {
        // Splitting on runs of non-digits pulls out the two factors; for example, "7×8=?" gives 7
        // and 8, so product is "56".
        String[] factors = ((TextView) lock.findViewById(R.id.tv_ques)).getText().toString().split("\\D+");
        String product = String.valueOf(Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]));
        GridView grid = lock.findViewById(R.id.gv_options);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView option = (TextView) grid.getAdapter().getView(i, null, grid);
            // When right is true this clicks the option equal to the product; when right is false
            // it clicks the first option that differs.
            if (option.getText().toString().equals(product) == right) {
                grid.performItemClick(option, i, i);
                return;
            }
        }
    }

    @Test
    public void parentControlSavesChosenLimit() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        NativeInteraction.showParentControl();
        // Robolectric records started activities instead of launching them, so the test builds
        // LockActivity from the recorded intent by hand.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        View setting = lock.findViewById(R.id.ll_setting_time);
        GridView grid = lock.findViewById(R.id.gv_options);

        String before = options(grid);
        answer(lock, false);
        // A wrong answer must change the options and keep the settings hidden.
        assertNotEquals(before, options(grid));
        assertEquals(View.GONE, setting.getVisibility());

        answer(lock, true);
        assertEquals(View.VISIBLE, setting.getVisibility());
        // Back is ignored while the settings are showing.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        ((RadioGroup) lock.findViewById(R.id.rg_time_limit)).check(R.id.rb_thirty_mins);
        lock.findViewById(R.id.bt_ok).performClick();
        // OK saves the checked radio button as the limit and closes the lock.
        assertEquals(PrefConstants.THIRTY_MINS, TimeLimitPrefs.getTimeLimit());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void restLockStartsWhenLimitPasses() {
        TimeLimitPrefs.setTimeLimit(PrefConstants.TEN_MINS);
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Nine minutes of looper time pass without any start; the tenth minute reaches the
        // 10-minute timer that onResume posted.
        ShadowLooper.idleMainLooper(Duration.ofMinutes(9).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(game).getNextStartedActivity());
        ShadowLooper.idleMainLooper(Duration.ofMinutes(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(game).getNextStartedActivity();
        // isAuto set to true marks this start as opened by the timer, which gives the rest title.
        assertTrue(intent.getBooleanExtra("isAuto", false));

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        assertEquals(lock.getString(R.string.have_rest), ((TextView) lock.findViewById(R.id.tv_title)).getText().toString());
    }
}
