// Stand-in for the Unity Ads SDK: initialization makes the video placement ready; a show completes it.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INTERNAL_ERROR, SHOW_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    private static final String PLACEMENT = "video";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener initializationListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            initializationListener.onInitializationComplete();
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) listener.onUnityAdsReady(PLACEMENT);
        });
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing and always finishes COMPLETED, even before initialization; the real SDK plays
     * a video and can report SKIPPED or ERROR.
     */
    public static void show(Activity activity) {
        List<IUnityAdsListener> current = new ArrayList<>(listeners);
        for (IUnityAdsListener listener : current) listener.onUnityAdsStart(PLACEMENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : current) listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        });
    }
}
