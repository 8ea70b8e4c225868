// Stand-in for the push SDK's cn.jpush.android.api.JPushInterface (the SDK is not served).
// It is not a push service: it only keeps what the app gives it, in static fields a run or test
// reads through the getters, and answers every tag/alias call with success (code 0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean inited;
    private static Set<String> tags;
    private static String alias;
    private static Set<Integer> pushDays;
    private static int pushStartHour;
    private static int pushEndHour;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    /**
     * Keeps the tags and answers the callback at once with code 0.
     */
    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = newTags;
        callback.gotResult(0, null, newTags);
    }

    /**
     * Keeps the alias and answers the callback at once with code 0.
     */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        callback.gotResult(0, newAlias, null);
    }

    /**
     * @param days      days of the week push may arrive on; null means every day, empty means none
     * @param startHour first hour of the day push may arrive in
     * @param endHour   last hour of the day push may arrive in
     */
    public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
        pushDays = days;
        pushStartHour = startHour;
        pushEndHour = endHour;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInited() {
        return inited;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<Integer> getPushDays() {
        return pushDays;
    }

    public static int getPushStartHour() {
        return pushStartHour;
    }

    public static int getPushEndHour() {
        return pushEndHour;
    }
}
