// Stand-in for the gallery (photo picker) SDK: keeps the application it is started with.
package com.didichuxing.gallery;

import android.app.Application;

public final class GalleryManager {
    private static volatile Application application;

    private GalleryManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
