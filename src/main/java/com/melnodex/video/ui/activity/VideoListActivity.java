/*
 * Fills a plain list from the video_titles array and, on a tap, opens VideoPlayActivity with the
 * tapped row's id as the "cid" extra.
 */
package com.melnodex.video.ui.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melnodex.child.story.R;

/**
 * 动画片列表，数据来自 res/values/arrays.xml，点击后播放该动画片
 */
public class VideoListActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.video_titles)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        // Titles and ids are paired by index, so video_ids must hold at least as many entries as
        // video_titles, in the same order.
        intent.putExtra("cid", getResources().getIntArray(R.array.video_ids)[position]);
        startActivity(intent);
    }
}
