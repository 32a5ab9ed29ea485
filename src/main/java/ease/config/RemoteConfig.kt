/*
 * Answers typed lookups from a fixed private map of default values keyed by string. The three
 * getters read that map directly, so each lookup returns the built-in default for its key. A
 * caller must pick the getter that matches the stored type, or the lookup throws.
 */
package ease.config

/**
 *
 * 远程配置及默认值
 */

object RemoteConfig {

    /**
     * Values are of mixed types (Int, String, Boolean), and several strings hold escaped JSON or
     * markup as plain text. Keys such as "main_ad_enable" store 1 rather than true, so they can be
     * read only through getLong.
     */
    private val DEFAULTS: Map<String, Any> = mapOf(
        "new_user_p" to 24,
        "main_ad_enable" to 1,
        "ad_content" to "{\"data\":{\"splashAds\":{\"splash\":{\"list\":[{\"id\":\"YOUR_SPLASH_AD_UNIT_ID\",\"source\":\"max\",\"type\":\"inter\"}]}},\"interstitialAds\":{\"result_inter\":{\"list\":[{\"id\":\"YOUR_RESULT_INTER_AD_UNIT_ID\",\"source\":\"max\",\"type\":\"inter\"}]},\"result_back_inter\":{\"list\":[{\"id\":\"YOUR_RESULT_BACK_INTER_AD_UNIT_ID\",\"source\":\"max\",\"type\":\"inter\"}]}},\"nativeAds\":{\"result_native\":{\"list\":[{\"id\":\"YOUR_RESULT_NATIVE_AD_UNIT_ID\",\"source\":\"max\",\"type\":\"native_manual\"}]}}}}",
        "ad_content_control" to "{\"data\":{\"splashAds\":{\"splash\":{\"silenceTime_s\":0,\"requestInterval_s\":0,\"timeout_s\":5,\"enable\":true}},\"interstitialAds\":{\"result_inter\":{\"silenceTime_s\":0,\"requestInterval_s\":0,\"timeout_s\":10,\"enable\":true},\"result_back_inter\":{\"silenceTime_s\":0,\"requestInterval_s\":0,\"timeout_s\":10,\"enable\":true}},\"nativeAds\":{\"result_native\":{\"silenceTime_s\":0,\"timeout_s\":5,\"requestInterval_s\":0,\"enable\":true}}}}",
        "result_native_button_click_only" to 1,
        "result_inter_nee_alter_tip_network" to "Facebook",
        "hot_splash_open_interval_m" to 1,
        "all_notification_duration" to 300,
        "each_notification_junk_duration" to 300,
        "each_notification_boost_duration" to 300,
        "each_notification_cool_duration" to 300,
        "each_notification_battery_duration" to 300,
        "notification_priority_sort" to "phone_boost,junk,cpu_cooler,battery_saver",
        "notification_junk_enable_status" to true,
        "notification_boost_enable_status" to true,
        "notification_cool_enable_status" to true,
        "notification_battery_enable_status" to true,
        "notification_update_enable_status" to true,
        "real_virus_scan_interval" to 0,
        "notification_charge_enable_status" to true,
        "notification_junk_day_total" to 0,
        "notification_boost_day_total" to 0,
        "notification_cool_day_total" to 0,
        "notification_battery_day_total" to 0,
        "install_no_use_delay" to 2,
        "subscription_skus" to "subs_monthly_trial,subs_3_months_trial,subs_yearly_trial",
        "default_skus_index" to 1,
        "native_down_delay_show_ads_type" to 0,
        "native_down_delay_show_ads_ms" to 3000,
        "native_down_ads_tips_text" to "<![CDATA[<font color='#0083FF'>ADs break</font> will come soon]]>",
        "native_down_ads_dialog_has_skip_button" to false,
        "upgrade_dialog" to "{\"versionName\":\"1.2.10\",\"versionCode\":1,\"frequency\":0,\"content\":\"one \\n two \\n three \\n four \\n\"}",
        "app_rating_dialog_guide_enable" to false
    )

    /**
     * The `!!` throws NullPointerException for a key that is not in the map. The cast throws
     * ClassCastException when the stored value is not a String, e.g. "new_user_p" holds Int 24.
     */
    @JvmStatic
    fun getString(key: String): String = DEFAULTS[key]!! as String

    /**
     * Any Number, such as the Int 300 under "all_notification_duration", converts to 300L. The
     * else branch is reached only for a missing key (NullPointerException from `!!`) or a String
     * or Boolean value (ClassCastException).
     */
    @JvmStatic
    fun getLong(key: String): Long =
        when (val value = DEFAULTS[key]) {
            is Number -> value.toLong()
            else -> DEFAULTS[key]!! as Long
        }

    /**
     * Only keys stored as true or false succeed. An Int flag like "default_skus_index" throws
     * ClassCastException here.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = DEFAULTS[key]!! as Boolean
}
