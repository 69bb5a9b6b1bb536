/*
 * Stores Serializable values with Java serialization, one file per key under the cache directory,
 * and reads them back leniently: missing or unreadable entries give null, and write failures only
 * print a stack trace. Each get builds a new instance over the same folder.
 */
package com.ixlador.ngj.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存（缓存目录下的ACache文件夹，每个key一个文件）
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so key "a" maps to file "97"; a null key
        // throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    public void clear() {
        // Deletes the folder's direct entries without recursing; listFiles gives null if the
        // folder is missing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 缓存大小，如"0.0KB"
     */
    public static String getTotalCacheSize(Context context) {
        // Measures the whole app cache directory, not just this folder. For example, 1536 bytes
        // gives 1.5KB and 2097152 bytes gives 2.0MB.
        double kb = sizeOf(context.getCacheDir()) / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fKB", kb);
        }
        return kb < 1024 * 1024 ? String.format("%.1fMB", kb / 1024) : String.format("%.1fGB", kb / 1024 / 1024);
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so its length is the leaf case; an empty
        // directory sums to 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += sizeOf(f);
        }
        return size;
    }
}
