/*
 * Robolectric tests that call NativeInteraction's static entry points the way the game would, then
 * check which screen each call opens and what that screen shows. Before each test the game
 * activity is built and resumed. The open helper then takes the next started-activity intent from
 * the application's shadow, checks which class it targets, and launches that class with the same
 * intent. The content helper gives the root view each screen set, and tests cast it to the view
 * they expect.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;
import com.melnodex.child.story.util.PrivacyPolicy;
import com.melnodex.video.ui.activity.VideoListActivity;
import com.melnodex.video.ui.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Rebuilt before every test. It is also the context used to look up the expected privacy and
     * agreement URLs.
     */
    private AppActivity game;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so the game activity is live before any
        // NativeInteraction call.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Starts the activity that the game asked for last, as Android would. */
    private static <T extends Activity> T open(Class<T> cls) {
        // This removes the intent from the queue, so each launch can be opened only once. If
        // nothing was started it returns null, and the next line then throws NullPointerException.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built from the same intent so that getIntent() keeps its extras, such as
        // the "cid" read in videoListPlaysTappedCartoon.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the view passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void policyPagesShowInApp() {
        NativeInteraction.starPolicyActivity();
        WebViewActivity privacy = open(WebViewActivity.class);
        assertEquals("隐私政策", privacy.getTitle().toString());
        // getLastLoadedUrl records the loadUrl call without fetching anything, so this compares
        // only the URL.
        assertEquals(PrivacyPolicy.getPrivacyUrl(game), shadowOf((WebView) content(privacy)).getLastLoadedUrl());

        NativeInteraction.startAgreementActivity();
        WebViewActivity agreement = open(WebViewActivity.class);
        assertEquals("用户协议", agreement.getTitle().toString());
        assertEquals(PrivacyPolicy.getUserPolicyUrl(game), shadowOf((WebView) content(agreement)).getLastLoadedUrl());
    }

    @Test
    public void feedbackSendsMail() {
        NativeInteraction.startFeedbackActivity();
        FeedbackActivity form = open(FeedbackActivity.class);
        // The first send has empty text: it must show the feedback_empty toast and keep the form
        // open.
        form.findViewById(R.id.bt_send).performClick();
        assertEquals(form.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_feedback)).setText("声音太小了");
        form.findViewById(R.id.bt_send).performClick();
        // This intent was started by the form, so it is read from the form's shadow.
        Intent mail = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + form.getString(R.string.feedback_email), mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("301"));
        assertEquals("声音太小了", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The form closes itself only after a send that has text.
        assertTrue(form.isFinishing());
    }

    @Test
    public void videoListPlaysTappedCartoon() {
        NativeInteraction.PlayVideo();
        VideoListActivity list = open(VideoListActivity.class);
        ListView listView = list.getListView();
        String[] titles = list.getResources().getStringArray(R.array.video_titles);
        // The adapter must hold exactly the video_titles array, in the same order.
        assertEquals(titles.length, listView.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], listView.getAdapter().getItem(i));
        }
        // Clicks position 1 with id 1, the second row. The next assertions then expect index 1 of
        // both video_ids and video_urls, so the three arrays must stay aligned.
        listView.performItemClick(null, 1, 1);
        VideoPlayActivity play = open(VideoPlayActivity.class);
        // -1 is the value when "cid" is missing, so a missing extra fails this check unless
        // video_ids[1] is -1.
        assertEquals(list.getResources().getIntArray(R.array.video_ids)[1], play.getIntent().getIntExtra("cid", -1));
        assertEquals(list.getResources().getStringArray(R.array.video_urls)[1],
                shadowOf((VideoView) content(play)).getVideoURIString());
    }

    @Test
    public void unknownVideoClosesWithToast() {
        // Relies on 999 not being in video_ids. The play screen is still started, then shows a
        // toast and finishes itself.
        NativeInteraction.PlayVideoById(999);
        VideoPlayActivity play = open(VideoPlayActivity.class);
        assertEquals(play.getString(R.string.video_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }
}
