/*
 * Collects feedback text and hands it to a mail app through a mailto: SENDTO intent, closing the
 * screen once a mail app has started.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melnodex.base.util.ToastUtils;
import com.melnodex.child.story.BuildVariantConfig;
import com.melnodex.child.story.R;
import com.melnodex.child.story.util.GameAdSlot;

/**
 * 意见反馈：把填写的内容交给邮件应用发送
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        final EditText contentView = findViewById(R.id.et_feedback);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentView.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and shows
                // the empty-feedback toast.
                if (content.length() == 0) {
                    ToastUtils.show(getString(R.string.feedback_empty));
                    return;
                }

                String pkg = getPackageName();
                // SENDTO with a mailto: URI resolves only to apps that handle mail, not to general
                // share targets.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
                // The subject reads "Feedback <id> <package> <version>", where the id comes from
                // GameAdSlot for this package.
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + GameAdSlot.parse(pkg).getFeedbackId()
                        + " " + pkg + " " + BuildVariantConfig.VERSION_NAME);
                intent.putExtra(Intent.EXTRA_TEXT, content);
                try {
                    startActivity(intent);
                    // finish runs only if startActivity did not throw, so when no mail app exists
                    // the typed text stays on screen.
                    finish();
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(getString(R.string.feedback_no_mail));
                }
            }
        });
    }
}
