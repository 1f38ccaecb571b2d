/*
 * Joins a directory and a name with the platform file separator.
 */
package com.melnodex.base.io;

import java.io.File;

public class PathUtils {

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
