/*
 * Lock screen that a parent must unlock before changing the screen-time limit. A VerifyView quiz
 * is shown first, and a correct answer swaps it for the time-setting layout. The radio group
 * starts on the type stored in TimeLimitPrefs. OK saves the checked type and closes the screen.
 * Back presses are ignored, so OK is the only exit this class handles.
 */
package com.melnodex.child.story.parent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.util.PrefConstants;
import com.melnodex.child.story.util.TimeLimitPrefs;

public class LockActivity extends Activity implements VerifyView.OptionClickListener {

    private VerifyView verifyView = null;
    /**
     * Layout made visible once the quiz is answered correctly; it is never hidden again here.
     */
    private View timeSettingLayout = null;
    private RadioGroup timeRadioGroup = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);

        verifyView = findViewById(R.id.verifyView);
        verifyView.setOnOptionClickedListener(this);
        timeSettingLayout = findViewById(R.id.ll_setting_time);
        timeRadioGroup = findViewById(R.id.rg_time_limit);
        // Callers pass isAuto as true when the lock fires on its own; the title then changes to
        // the rest message, and a missing extra counts as false.
        boolean isAutoLock = getIntent().getBooleanExtra("isAuto", false);
        if (isAutoLock) {
            verifyView.setTitle(R.string.have_rest);
        }
        // TimeLimitPrefs returns TWENTY_MINS when nothing is stored, so the middle button is
        // checked on a first visit; any other stored value leaves no button checked.
        int timeType = TimeLimitPrefs.getTimeLimit();
        switch (timeType) {
            case PrefConstants.TEN_MINS: {
                timeRadioGroup.check(R.id.rb_ten_mins);
                break;
            }

            case PrefConstants.TWENTY_MINS: {
                timeRadioGroup.check(R.id.rb_twenty_mins);
                break;
            }

            case PrefConstants.THIRTY_MINS: {
                timeRadioGroup.check(R.id.rb_thirty_mins);
                break;
            }
        }

        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1, the default branch runs, and no value is
                // saved.
                int checkedId = timeRadioGroup.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.rb_ten_mins: {
                        TimeLimitPrefs.setTimeLimit(PrefConstants.TEN_MINS);
                        break;
                    }

                    case R.id.rb_twenty_mins: {
                        TimeLimitPrefs.setTimeLimit(PrefConstants.TWENTY_MINS);
                        break;
                    }

                    case R.id.rb_thirty_mins: {
                        TimeLimitPrefs.setTimeLimit(PrefConstants.THIRTY_MINS);
                        break;
                    }

                    default: {
                        break;
                    }
                }

                // Runs after every branch, so the screen closes even when nothing was saved.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 锁屏页不允许通过返回键退出
    }

    @Override
    public void onOptionClicked(boolean isRight) {
        // A wrong answer needs nothing here, because VerifyView then builds a new question itself.
        if (isRight) {
            timeSettingLayout.setVisibility(View.VISIBLE);
            verifyView.setVisibility(View.GONE);
        }
    }
}
