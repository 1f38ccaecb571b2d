/*
 * Reads the pkglist.txt asset fully into memory and parses it as a JSON list of strings. An I/O
 * error returns an empty list instead of throwing.
 */
package com.melnodex.child.story.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.melnodex.video.util.JsonUtils;

import org.cocos2dx.javascript.App;

public class PkgListLoader {

    public static List<String> loadPackageList() {
        List<String> dataList = new ArrayList<>();
        try {
            // 获得assets资源管理器
            InputStream inStream = App.getContext().getAssets().open("pkglist.txt");
            // 读取文件内容
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // Reads in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            // The bytes are decoded with the platform default charset.
            String pkgFile = outStream.toString();
            inStream.close();

            return JsonUtils.parseList(pkgFile, String.class);

        } catch (IOException e) {
            // The error is only printed; control then reaches the empty-list return below.
            e.printStackTrace();
        }

        return dataList;
    }
}
