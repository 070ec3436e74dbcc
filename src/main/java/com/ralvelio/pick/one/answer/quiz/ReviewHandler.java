/*
 * Builds store-specific links from the static StoreType flags and opens them through ACTION_VIEW
 * intents. SAMSUNG is checked before AMAZON, so if both were true the SAMSUNG link wins, and when
 * neither is set the review and app links keep their first URL.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ReviewHandler {

  private static String googleReviewURL = "market://details?id=com.ralvelio.pick.one.answer.quiz";
  private static String amazonReviewURL = "http://www.amazon.com/gp/mas/dl/android?p=com.ralvelio.pick.one.answer.quiz";
  private static String samsungReviewUrl = "samsungapps://ProductDetail/com.ralvelio.pick.one.answer.quiz";
  public static void startReview(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getReviewURL()));
    // setFlags replaces any flags with FLAG_ACTIVITY_CLEAR_TOP, and the URI read and write grants
    // are then added with addFlags.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    context.startActivity(intent);
  }
  
  public static void downloadFreeApps(Activity activity) {
    Intent intent =null;
    // One of the four flags must be true, since intent is used unconditionally below and would
    // otherwise be null.
    if(StoreType.GOOGLE || StoreType.OTHERS) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev&hl=en"));
    } else if(StoreType.SAMSUNG) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://goo.gl/Cq7H2O"));
    } else if(StoreType.AMAZON) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://goo.gl/yFngSk"));
    }
    
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    activity.startActivity(intent);
  }
  
  public static String playStoreLink() {
    String url = "https://play.google.com/store/apps/details?id=com.example.fourpicsoneword.quiz";
    if(StoreType.SAMSUNG) {
      url =  "http://goo.gl/Cq7H2O";
    } else if(StoreType.AMAZON) {
      url =  "http://www.amazon.com/gp/mas/dl/android?p=com.example.fourpicsoneword.quiz";
    }
    return url; 
  }
  
  public static String getReviewURL() {
    String url = googleReviewURL;
    if(StoreType.SAMSUNG) {
      url =  samsungReviewUrl;
    } else if(StoreType.AMAZON) {
      url =  amazonReviewURL;
    }
    return url; 
  }
}
