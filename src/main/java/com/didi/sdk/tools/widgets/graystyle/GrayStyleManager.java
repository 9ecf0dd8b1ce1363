/*
 * Desaturates each activity window when it resumes, following a switch fetched from the network.
 * init starts the fetch, which stores every answer in the StateProvider, and registers lifecycle
 * callbacks that read that state on each resume, so a change reaches an activity the next time it
 * resumes. Each call to init registers another set of callbacks, so it belongs in Application
 * setup and should run once.
 */
package com.didi.sdk.tools.widgets.graystyle;

import android.app.Activity;
import android.app.Application;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

/** Renders every resumed activity desaturated while the gray mode is on. */
public final class GrayStyleManager {

    /** Fetches the gray-mode switch; calls back now and on each later change. */
    public interface NetProvider {
        /**
         * The callback may fire several times, and each call overwrites the stored state.
         */
        void fetchGrayMode(Callback callback);

        interface Callback {
            void onGrayMode(boolean on);
        }
    }

    /** Holds the current gray-mode state. */
    public interface StateProvider {
        boolean isGrayMode();

        void setGrayMode(boolean on);
    }

    public static final class Config {
        /** 0 = fully gray, 1 = original colours. */
        public final float saturation;

        public Config(float saturation) {
            this.saturation = saturation;
        }
    }

    private GrayStyleManager() {
    }

    public static void init(Application app, NetProvider net, final StateProvider state, final Config config) {
        net.fetchGrayMode(state::setGrayMode);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Reads the state afresh on every resume, so the latest fetched value is the one
                // applied.
                apply(activity.getWindow().getDecorView(), state.isGrayMode(), config.saturation);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static void apply(View decor, boolean gray, float saturation) {
        if (!gray) {
            // Turning gray mode off removes the layer, and the filter goes with it, instead of
            // applying a saturation of 1.
            decor.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 maps each pixel to its luminance, 0.5 keeps half the colour, and 1
        // leaves the colours unchanged.
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A hardware layer draws the whole decor view through the paint's colour filter, so every
        // child view is desaturated.
        decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
