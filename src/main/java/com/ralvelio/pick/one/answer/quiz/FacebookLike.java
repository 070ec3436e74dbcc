package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;

/**
 * Created once by RefrenceWrapper with the first activity; it keeps both references.
 */
public class FacebookLike {
    RefrenceWrapper refrenceWrapper;
    Activity activity;

    public FacebookLike(RefrenceWrapper refrenceWrapper, Activity activity) {
        this.refrenceWrapper = refrenceWrapper;
        this.activity = activity;
    }
}
