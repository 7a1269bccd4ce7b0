package com.fenrolor.tocabuildyourownworld_housedesign3.interstitals;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Static helpers around the UnityAds SDK. Initialization is retried from show_UnityAds whenever no
 * ad is ready.
 */
public class UnityInterstitals {
    private static listener_UnityAds listener;
    // The activity that showed the ad, until the ad finishes and the user moves on from it.
    private static Activity shownFrom;

    public static void init_UnityAds(Context context){
        // The listener is registered once, so retries do not handle every SDK event again.
        if (listener == null) {
            listener = new listener_UnityAds();
            UnityAds.addListener(listener);
        }
        // Edit_Me.testAds_unity is passed as the SDK test-mode flag. The toasts appear only when
        // toast_notification equals trueValue.
        UnityAds.initialize(context,MenuActivity.unity_id,  Edit_Me.testAds_unity, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(context, "unity initialize done", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(context, "unity initialize error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    static void load_UnityAds(Context context){
        if (! UnityAds.isReady()){
            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                Toast.makeText(context, "unity not ready", Toast.LENGTH_SHORT).show();
            }
            init_UnityAds(context);
        }
    }
    /**
     * When no ad is ready, the user is moved on at once while initialization is retried. When an
     * ad is shown, the user is moved on once it finishes.
     */
    public static void show_UnityAds(Activity activity){
        if (UnityAds.isReady()){
            shownFrom = activity;
            UnityAds.show(activity);
        }else {
            load_UnityAds(activity);
            filemethod.gotoNextActivity(activity);
        }
    }
    public static class listener_UnityAds implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {
            Log.e("TAGGER___",  " : UnityAds Ready =  "+ s);
        }
        @Override
        public void onUnityAdsStart(String s) {
            Log.e("TAGGER___",  " : UnityAds ____Start_ #__  "+ s);
        }
        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            Log.e("TAGGER___",  " : UnityAds ____Finshed_ *__  "+ s);
            if (shownFrom != null) {
                filemethod.gotoNextActivity(shownFrom);
                shownFrom = null;
            }
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.e("TAGGER___",  " :  UnityAds error\n"+ unityAdsError);
        }
    }
}
