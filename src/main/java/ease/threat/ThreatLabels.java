/*
 * Threat label tables in which each array holds a Chinese entry at index 0 and its English
 * counterpart at index 1, so both languages share one index.
 */
package ease.threat;

public class ThreatLabels {

    public static final String[] NAMES = {"良性", "Android.Benign"};
    public static final String[] UNWANTED_DESCRIPTIONS = {"应用可能包含收集用户信息, 扰人广告或引诱付费等行为",
            "This app may contain various unwanted behaviors"};

    public static final String[] MALICIOUS_DESCRIPTIONS = {"应用可能包含恶意代码, 例如文件或系统损坏或开启后门",
            "This app could cause multiple issues like files and system damages or creates backdoor"};

    public static final String[] NO_DESCRIPTION = {"暂无描述", "No description for this family"};

}
