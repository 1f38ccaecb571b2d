/*
 * Looks up the "cid" extra in video_ids and plays the URL at the same index of video_urls in a
 * VideoView that fills the window.
 */
package com.melnodex.video.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.melnodex.base.util.ToastUtils;
import com.melnodex.child.story.R;

/**
 * 全屏播放 "cid" 对应的动画片，列表中没有该 id 时提示并关闭
 */
public class VideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as -1, which matches only if video_ids contains -1.
        int cid = getIntent().getIntExtra("cid", -1);
        int[] ids = getResources().getIntArray(R.array.video_ids);
        for (int i = 0; i < ids.length; i++) {
            // When ids repeat, the first matching index wins.
            if (ids[i] == cid) {
                VideoView videoView = new VideoView(this);
                setContentView(videoView);
                videoView.setVideoURI(Uri.parse(getResources().getStringArray(R.array.video_urls)[i]));
                videoView.start();
                return;
            }
        }
        ToastUtils.show(getString(R.string.video_not_found));
        finish();
    }
}
