package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes of the game screen, in pixels (text sizes in sp), worked out from the activity's display
 * so that a row of 10 answer boxes plus the hint button and a row of 6 letter tiles fit the width,
 * and the 2x2 clue grid, the boxes, two tile rows and the banner fit the height.
 */
public class ScreenSizeClass {
    public int reduceScaleHeight;
    public int mainImageWidth;
    public int mainImageHeight;
    public int topMarginSize;
    public int reduceInnerWidth;
    public int reduceInnerHeight;
    public int upperBoxSize;
    public int lowerBoxSize;
    public int textSize;
    public int textSize1;

    public ScreenSizeClass(RefrenceWrapper refrenceWrapper, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int margin = PxToDp.pxToDpConverter(activity, 10);
        int inset = PxToDp.pxToDpConverter(activity, 8);

        // Each box has a left margin of 3; the rows are padded by 3 and 1 on each side.
        upperBoxSize = (width - 8) / 11 - 3;
        lowerBoxSize = (width - 8) / 6 - 3;
        textSize = Math.max(1, (int) (lowerBoxSize / metrics.scaledDensity / 2));
        textSize1 = Math.max(1, (int) (upperBoxSize / metrics.scaledDensity / 2));

        // The top bar (48), the system and action bars (80) and the banner (50) are taken off
        // the height together with the boxes; the grid gets what is left, at most the width.
        topMarginSize = PxToDp.pxToDpConverter(activity, 48);
        int reserved = topMarginSize + PxToDp.pxToDpConverter(activity, 80 + 50) + margin
                + (upperBoxSize + 8) + (2 * lowerBoxSize + 10);
        reduceScaleHeight = Math.max(0, width - (height - reserved));

        // A clue image is square and fits inside its cell.
        int cellWidth = (width - 3 * margin) / 2;
        int cellHeight = (width - reduceScaleHeight) / 2;
        mainImageWidth = Math.max(inset, cellWidth - cellHeight + inset);
        mainImageHeight = mainImageWidth;

        // The enlarged image is square and fits inside the enlarged layout.
        reduceInnerHeight = reduceScaleHeight + 2 * margin;
        reduceInnerWidth = reduceInnerHeight;
    }
}
