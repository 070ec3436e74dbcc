package com.ralvelio.pick.one.answer.quiz;

/**
 * Which store this build is for, and the ad unit ids. This is the Google build; the flags are
 * plain static fields so that another store's build can set its own.
 */
public class StoreType {
    public static boolean GOOGLE = true;
    public static boolean SAMSUNG = false;
    public static boolean AMAZON = false;
    public static boolean OTHERS = false;

    public static String admob_id_small = "admob-banner-unit";
    public static String admob_id_medium = "admob-rectangle-unit";
    public static String admob_id_large = "admob-interstitial-unit";
}
