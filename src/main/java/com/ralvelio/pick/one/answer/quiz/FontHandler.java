/*
 * Loads a Typeface from a font file in the app's assets; both methods read the same file and
 * create a new Typeface on each call.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.content.Context;
import android.graphics.Typeface;

public class FontHandler {
  public static Typeface getTypeFace(Context context) {
    return Typeface.createFromAsset(context.getAssets(),
        "fonts/PUSAB___.otf");
  }
  
  public static Typeface getLevelTypeFace(Context context) {
    return Typeface.createFromAsset(context.getAssets(),
        "fonts/PUSAB___.otf");
  }
}
