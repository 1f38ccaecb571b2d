/*
 * Reads a whole file into a String, deletes a file and tests whether one exists, all by path.
 * Failures come back as null or false instead of as exceptions.
 */
package com.melnodex.base.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 读取整个文件，文件不存在或读取失败时返回 null
     */
    public static String readString(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                // toString decodes the collected bytes with the platform default charset.
                return out.toString();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // An IOException thrown by close in the finally block also lands here and discards the
            // text already read, so any failure yields null.
            return null;
        }
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
