package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into the given layout and asks for an ad: the small unit on the game screens,
 * the large one in the exit overlay. The small banner is returned, so its screen can destroy it.
 */
public class AdsHandler {
    public static AdView showSmallAd(Activity activity, LinearLayout layout) {
        return showAd(activity, layout, StoreType.admob_id_small);
    }

    public static void showLargeAd(Activity activity, LinearLayout layout) {
        showAd(activity, layout, StoreType.admob_id_medium);
    }

    private static AdView showAd(Activity activity, LinearLayout layout, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
