/*
 * Holds the app's string keys, identifiers and counters as public static fields that any class can
 * read. None of them is final, so any class can reassign one at run time. vAdapter relies on this
 * for clickNot, which it increments and resets between taps. shared_pref_file_name names the
 * preferences file that vAdapter writes to.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.others;

public class ConstantFile {


    //Shared Pref Values for Api

    public static String shared_pref_file_name = "GfxSharedFile";
    /**
     * Field names and their string values differ, e.g. var_rateArray holds "MoreApps", so search
     * by value when tracing where a key is read.
     */
    public static String var_controlArray = "Json_Data";
    public static String var_rateArray = "MoreApps";
    public static String var_wallpaperArray = "wallpapers";
    public static String var_guideArray = "GuideContent";

    /**
     * Several values repeat ("name", "image" and "icon" each appear twice), so changing one
     * field's value leaves its twin unchanged.
     */
    public static String var_rateName = "name";
    public static String var_rateIcon = "icon";
    public static String var_ratepackage = "package";
    public static String var_rateStars = "stars";
    public static String var_wallpaperImage = "image";
    public static String var_wallpaperId = "id";
    public static String var_wallpaperName = "name";
    public static String var_guideText = "text";
    public static String var_guideText2 = "text2";
    public static String var_guideTitle = "title";
    public static String var_guideImage = "image";
    public static String var_guideLike = "likes";
    public static String var_guideDisLike = "dislikes";
    public static String var_guideIcon = "icon";

    /**
     * Key text in mixed case; the value is what counts, not the field name, e.g.
     * Constant_enableInterstital holds "Enable_interstitial".
     */
    public static String Constant_active_AdsNetwork = "Active_Ad_network";
    public static String Constant_livePackageName = "Active_PackageName";
    public static String Constant_json_check = "Json_Checker";
    public static String Constant_suspendApp = "App_suspended";
    public static String Constant_adsCounter = "ClicksTo_showAd";
    public static String Constant_cpaActivate = "Cpa_activate";
    public static String Constant_cpaImage = "Cpa_image";
    public static String Constant_cpaText = "Cpa_text";
    public static String Constant_cpaUrl = "Cpa_url";
    public static String Constant_gdprActivate = "Gdpr_activate";
    public static String Constant_gdprId = "Gdpr_id";
    public static String Constant_enableBackgroundAds = "Enable_backgroundAds";
    public static String Constant_2activities_click = "CustomActivities_showAd";

    public static String Constant_enableInterstital = "Enable_interstitial";
    public static String Constant_enableBanner = "Enable_banner";
    public static String Constant_enableRectangle = "Enable_rectangle";
    public static String Constant_enableNative = "Enable_native";

    public static String Constant_facebook_banner_id = "Facebook_banner";
    public static String Constant_facebook_native_id = "Facebook_native";
    public static String Constant_facebook_interstitial_id = "Facebook_interstitial";
    public static String Constant_facebook_rectangle = "Facebook_rectangle";

    public static String Constant_admob_banner_id = "Admob_banner";
    public static String Constant_admob_interstitial_id = "Admob_interstitial";
    public static String Constant_admob_250_id = "Admob_250";
    public static String Constant_admob_native = "Admob_native";

    public static String Constant_appodeal_id = "Appodeal_id";
    public static String Constant_unity_id = "Unity_id";
    public static String Constant_startapp_id = "Startapp_id";

    public static String Constant_newAppTitle = "NewApp_title";
    public static String Constant_newAppMessage = "NewApp_message";
    public static String Constant_newAppPackage = "NewApp_package";



    //Shared Pref Values for Api
    public static String string_active_AdsNetwork = "strActive_Ad_network";
    /**
     * Each value here is its Constant_ partner with "str" in front, e.g. "ClicksTo_showAd" becomes
     * "strClicksTo_showAd", so the two sets never hold the same string.
     */
    public static String string_livePackageName = "strActive_PackageName";
    public static String string_json_check = "strJson_Checker";
    public static String string_suspendApp = "strApp_suspended";
    public static String string_adsCounter = "strClicksTo_showAd";
    public static String string_cpaActivate = "strCpa_activate";
    public static String string_cpaImage = "strCpa_image";
    public static String string_cpaText = "strCpa_text";
    public static String string_cpaUrl = "strCpa_url";
    public static String string_gdprActivate = "strGdpr_activate";
    public static String string_gdprId = "strGdpr_id";
    public static String string_enableBackgroundAds = "strEnable_backgroundAds";
    public static String string_2activities_click = "strCustomActivities_showAd";

    public static String string_enableInterstital = "strEnable_interstitial";
    public static String string_enableBanner = "strEnable_banner";
    public static String string_enableRectangle = "strEnable_rectangle";
    public static String string_enableNative = "strEnable_native";

    public static String string_facebook_banner_id = "strFacebook_banner";
    public static String string_facebook_native_id = "strFacebook_native";
    public static String string_facebook_interstitial_id = "strFacebook_interstitial";
    public static String string_facebook_rectangle = "strFacebook_rectangle";

    public static String string_admob_banner_id = "strAdmob_banner";
    public static String string_admob_interstitial_id = "strAdmob_interstitial";
    public static String string_admob_250_id = "strAdmob_250";
    public static String string_admob_native = "strAdmob_native";

    public static String string_appodeal_id = "strAppodeal_id";
    public static String string_unity_id = "strUnity_id";
    public static String string_startapp_id = "strStartapp_id";

    public static String string_newAppTitle = "strNewApp_title";
    public static String string_newAppMessage = "strNewApp_message";
    public static String string_newAppPackage = "strNewApp_package";

    // ALL Ads Network
    public static String adAdmob = "admob";
    /**
     * Six lowercase identifiers, one per network, all distinct from one another.
     */
    public static String adAppodeal = "appodeal";
    public static String adUnity = "unity";
    public static String adStartapp = "startapp";
    public static String adFacebook = "facebook";
    public static String adHouseAds = "house";



    // Click counters used to decide when an ad is shown
    public static int clickNot = 2;
    /**
     * Because clickNot starts equal to this value, the first cycle of opens after launch is as
     * long as every later one.
     */
    public static int clickNotx = 2; // Value clickNot is reset to
    /**
     * A second counter and reset pair with the same starting value of 2; vAdapter reads and writes
     * only clickNot and clickNotx.
     */
    public static int cust_clickNot = 2;
    public static int cust_clickNotx = 2;

    /**
     * Holds "yes"; vAdapter's isit_Custom writes the literal "no" rather than a field from this
     * class.
     */
    public static String trueValue = "yes";
    // SqliteHelper Wallpaper
    public static String DBSqliteWallpaper = "WallpapersGfxDb.sqlite";
}
