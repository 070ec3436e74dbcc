package com.ralvelio.pick.one.answer.quiz;

import android.content.Context;

/**
 * Scales a size given for density 1 by the display density: 10 gives 15 at density 1.5.
 */
public class PxToDp {
    public static int pxToDpConverter(Context context, int size) {
        return (int) (size * context.getResources().getDisplayMetrics().density);
    }
}
