// Stand-in for the identity-verification SDK: keeps the application it is started with.
package com.didiglobal.verify;

import android.app.Application;

public final class VerifyInitializer {
    private static volatile Application application;

    private VerifyInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
