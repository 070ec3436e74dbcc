/*
 * Activity showing the help layout; on creation it gets the shared RefrenceWrapper and, while its
 * GAME_NOT_FOUND flag is true, loads level 1 into the shared GameHandler so levelDataArray is
 * filled.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class HelpScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_screen);

        RefrenceWrapper refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
        if (refrenceWrapper.GAME_NOT_FOUND) {
            refrenceWrapper.getGameHandler().level(this, 1);
        }

        adsLoad();
    }

    private void adsLoad() {
        LinearLayout adsBanner = (LinearLayout) findViewById(R.id.gametimeAdsLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
