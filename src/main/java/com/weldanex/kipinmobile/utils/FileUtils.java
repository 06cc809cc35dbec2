package com.weldanex.kipinmobile.utils;

import android.os.Environment;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Folders of the downloaded books, videos and book thumbnails, and their removal.
 */
public final class FileUtils {

    public static final String APP_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Kipin";
    public static final String DATA_DIR = APP_DIR + "/data";
    public static final String VIDEO_DIR = APP_DIR + "/video";
    public static final String CACHE_DIR = APP_DIR + "/cache";

    private FileUtils() {
    }

    /**
     * Deletes a book's file from DATA_DIR and its thumbnail from CACHE_DIR. Emits true when the
     * book file is gone afterwards.
     */
    public static Observable<Boolean> deleteFile(final String identifier) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                File file = new File(DATA_DIR, getFilenameFromPath(identifier));
                new File(CACHE_DIR, getFilenameFromPath(identifier) + ".jpg").delete();
                return !file.exists() || file.delete();
            }
        });
    }

    /**
     * Deletes a video's file from VIDEO_DIR. Emits true when it is gone afterwards.
     */
    public static Observable<Boolean> deleteVideo(final String identifier) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                File file = new File(VIDEO_DIR, getFilenameFromPath(identifier));
                return !file.exists() || file.delete();
            }
        });
    }

    /**
     * The last segment of a path or URL: "a/b/c.mp4" gives "c.mp4".
     */
    public static String getFilenameFromPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
