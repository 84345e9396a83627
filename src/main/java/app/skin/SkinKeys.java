/*
 * Holds the string keys that name the home-screen items a skin can style: the five tab bar
 * entries, the top avatar frame and the hospital info background.
 */
package app.skin;

public class SkinKeys {
    public static final String tabBarFirstKey = "homeTabBarFirst";
    public static final String tabBarSecondKey = "homeTabBarSecond";
    public static final String tabBarThirdKey = "homeTabBarThird";
    public static final String tabBarFourthKey = "homeTabBarFourth";
    public static final String tabBarFifthKey = "homeTabBarFifth";

    public static final String topAvatarFrameKey = "homeTopAvatarFrame";
    public static final String hospitalInfoBackgroundKey = "homeHospitalInfoBackground";

    /**
     * Builds a new array on each call, in order from first to fifth, so a caller that changes it
     * does not affect other callers.
     */
    public static String[] getTabBarKeys() {
        return new String[]{tabBarFirstKey, tabBarSecondKey, tabBarThirdKey, tabBarFourthKey, tabBarFifthKey};
    }
}
