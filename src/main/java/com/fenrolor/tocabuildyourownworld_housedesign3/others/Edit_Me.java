package com.fenrolor.tocabuildyourownworld_housedesign3.others;

import android.os.Environment;

public class Edit_Me {


    // Test ads mode for Appodeal
    public static boolean testAds_appodeal = true;
    // Test ads mode for Unity
    public static boolean testAds_unity = true;

    // Link to the privacy policy
    public static String GdprPolicy = "https://www.website.com/privacypolicy";

    // Whether toasts are shown ("yes" / "no")
    public static String toast_notification = "no";

    // Link to the json configuration file
    public static String file_Link = "https://config-host.example/1.Tocabid/80/3.json";

    // This Edit_Me is used to set the Custom Loading Screen while Loading the data from the network or accessing our json file
    public static int menu_screen_loading = 8000; // 1sec = 1000 8sec = 8000

    // This Edit_Me is used to set the Loading Screen while Loading the Create House Screen ADS
    public static int house_ads_loading = 10;

    // This is used to save the downloaded Wallpaper to the directory with the personal app name dirs
    public static String Wallpapers_SavedPath = Environment.getExternalStorageDirectory().toString() + "/GfxCodeApp//HDWallPapers/";

    // This is used to show the Snow Animation Background Theme
    public static String animation_snow = "no";


    // This is used to set the background ads timer.

    public static int backgroundAdsTimer = 2600000;


}
