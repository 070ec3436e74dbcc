package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;

/**
 * Stand-in for the LeadBolt ad glue that MainActivity starts; the LeadBolt SDK is not served
 * here, so it shows nothing.
 */
public class AdLeadBoltClass {
    public static void leadBoltAds(Activity activity) {
    }
}
