/*
 * Builds dir_<type> under getFilesDir, for example dir_11 for type 11; mkdirs leaves an existing
 * directory unchanged.
 */
package com.melnodex.video.storage;

import java.io.File;

import org.cocos2dx.javascript.App;

public class DirManager {

    /**
     * 应用私有存储下该类型的目录，不存在时创建；类型 11 存放游戏的文件
     */
    public static String getDir(int type) {
        File dir = new File(App.getContext().getFilesDir(), "dir_" + type);
        dir.mkdirs();
        return dir.getPath();
    }
}
