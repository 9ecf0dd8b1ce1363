/*
 * Creates and remembers a "feedback" folder inside the app's cache directory; getFeedbackDir
 * returns null until initFeedbackDir has run with a non-null context.
 */
package com.didichuxing.afanty.params.util;

import android.content.Context;

import java.io.File;

public class FeedbackCacheDir {
    private static File feedbackDir;

    /**
     * 初始化反馈缓存目录
     */
    public static void initFeedbackDir(Context context){
        // A null context leaves any folder set by an earlier call unchanged.
        if(context == null){
            return;
        }

        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir,"feedback");
        ensureDir(feedbackDir);
    }

    /**
     * 获取缓存目录
     */
    public static File getFeedbackDir(){
        return feedbackDir;
    }

    /**
     * 确保文件目录存在
     */
    public static void ensureDir(File destinationFile){
        if(!destinationFile.exists()){
            // mkdirs also creates any missing parent folders.
            destinationFile.mkdirs();
        }
    }

}
