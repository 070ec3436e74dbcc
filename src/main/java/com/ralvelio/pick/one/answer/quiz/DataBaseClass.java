/*
 * Keeps the quiz player's progress as text in the key-value record store reached through
 * RefrenceWrapper.getRecordStore and addRecordStore. It stores a per-level counter under the keys
 * in imageCount, a per-level digit string under LEVEL1 to LEVEL6 with one '0' or '1' per position,
 * a coin total under COINCOUNT, and a two-digit reward record under RATE_FREEDOWNLOAD. Each getter
 * reads its key, and all but the reward getter write a default back when the key is missing, so
 * the first read also creates the record. The show methods parse what the getters return, and the
 * update methods read, change and write the whole value back.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;

public class DataBaseClass {
    /**
     * Record keys for the per-level counters; a level value of 1 to 6 picks entry levelValue - 1,
     * so level 3 uses the third key, and any other level throws ArrayIndexOutOfBoundsException.
     */
    String[] imageCount = {"IMAGE_ID1", "IMAGE_ID2", "IMAGE_ID3", "IMAGE_ID4", "IMAGE_ID5", "IMAGE_ID6"};//count the image id in which level 
    RefrenceWrapper refrenceWrapper;
    /**
     * Used only by resetData; every other method uses the Activity passed to it.
     */
    Activity activity;

    public DataBaseClass(RefrenceWrapper ref, Activity act) {
        refrenceWrapper = ref;
        activity = act;
    }

    /**
     * Returns the stored counter text; a missing record is first stored as "0", so later reads
     * find it.
     */
    public String getImageIdCount(Activity activity, int levelValue) {
        String countString = refrenceWrapper.getRecordStore(activity, imageCount[levelValue - 1]);//imagename and number of string
        if (countString == null) {
            countString = "0";
            setImageIdCount(activity, countString, levelValue);
        }
        return countString;
    }

    public void setImageIdCount(Activity activity, String countString, int levelValue) {
        refrenceWrapper.addRecordStore(activity, imageCount[levelValue - 1], countString);//imagename and number of string
    }

    public int showImageIdCount(int index, Activity activity, int levelValue) {// show image
        String countString = getImageIdCount(activity, levelValue);
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal
        // number.
        int value = Integer.parseInt(countString);
        return value;
    }

    /**
     * Read, add one, write back: a stored "4" becomes "5", and a missing record is created as "0"
     * by the read and then written as "1".
     */
    public void updateImageIdCount(Activity activity, int levelValue) {
        String countString = getImageIdCount(activity, levelValue);
        int value = Integer.parseInt(countString);
        value++;
        setImageIdCount(activity, "" + value, levelValue);
    }

    //////////////////////////////////Level one
    public String getGreenLogoString1(Activity activity) {
        // Level 1 digit string, where a position reads '1' once updateGreenValue1 has marked it; a
        // missing record is created as all zeros.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL1");
        if (countString == null) {
            countString = "000000000000000000000000000000";

            setGreenLogoString1(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString1(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL1", countString);
    }

    /**
     * Returns the digit at index as an int; index must be below the stored string's length or
     * charAt throws StringIndexOutOfBoundsException.
     */
    public int showGreenLogo1(int index, Activity activity) {

        String countString = getGreenLogoString1(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Rebuilds the string digit by digit over the first 30 positions, forcing position index to 1
     * and copying the rest, so "0010..." with index 1 becomes "0110...". Marking a set position
     * leaves the string as it was, an index of 30 or more changes no digit, exactly 30 digits are
     * written back, and a stored string shorter than 30 makes charAt throw.
     */
    public void updateGreenValue1(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString1(activity);
        for (int i = 0; i < 30; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString1(activity, gString);
    }

    //////////////////////////////////Level two
    public String getGreenLogoString2(Activity activity) {
        // Same scheme as level 1, under the key LEVEL2.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL2");
        if (countString == null) {
            countString = "0000000000000000000000000000000000000000";

            setGreenLogoString2(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString2(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL2", countString);
    }

    public int showGreenLogo2(int index, Activity activity) {

        String countString = getGreenLogoString2(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Same rebuild as updateGreenValue1, over the first 40 positions.
     */
    public void updateGreenValue2(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString2(activity);
        for (int i = 0; i < 40; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString2(activity, gString);
    }

    //////////////////////////////////Level three
    public String getGreenLogoString3(Activity activity) {
        // Same scheme as level 1, under the key LEVEL3.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL3");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000";

            setGreenLogoString3(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString3(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL3", countString);
    }

    public int showGreenLogo3(int index, Activity activity) {

        String countString = getGreenLogoString3(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Same rebuild as updateGreenValue1, over the first 60 positions.
     */
    public void updateGreenValue3(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString3(activity);
        for (int i = 0; i < 60; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString3(activity, gString);
    }

    //////////////////////////////////Level four
    public String getGreenLogoString4(Activity activity) {
        // Same scheme as level 1, under the key LEVEL4.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL4");
        if (countString == null) {
            countString = "00000000000000000000000000000000000000000000000000000000000000000000000000";

            setGreenLogoString4(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString4(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL4", countString);
    }

    public int showGreenLogo4(int index, Activity activity) {

        String countString = getGreenLogoString4(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Same rebuild as updateGreenValue1, over the first 74 positions.
     */
    public void updateGreenValue4(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString4(activity);
        for (int i = 0; i < 74; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString4(activity, gString);
    }

    //////////////////////////////////Level five
    public String getGreenLogoString5(Activity activity) {
        // Same scheme as level 1, under the key LEVEL5.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL5");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

            setGreenLogoString5(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString5(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL5", countString);
    }

    public int showGreenLogo5(int index, Activity activity) {

        String countString = getGreenLogoString5(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Same rebuild as updateGreenValue1, over the first 90 positions.
     */
    public void updateGreenValue5(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString5(activity);
        for (int i = 0; i < 90; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString5(activity, gString);
    }

    //////////////////////////////////Level six
    public String getGreenLogoString6(Activity activity) {
        // Same scheme as level 1, under the key LEVEL6.
        String countString = refrenceWrapper.getRecordStore(activity, "LEVEL6");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

            setGreenLogoString6(activity, countString);
        }
        return countString;
    }

    public void setGreenLogoString6(Activity activity, String countString) {

        refrenceWrapper.addRecordStore(activity, "LEVEL6", countString);
    }

    public int showGreenLogo6(int index, Activity activity) {

        String countString = getGreenLogoString6(activity);
        char vlc = countString.charAt(index);
        int i = Integer.parseInt("" + vlc);
        return i;
    }

    /**
     * Same rebuild as updateGreenValue1, over the first 99 positions.
     */
    public void updateGreenValue6(int index, Activity activity) {
        String gString = "";
        int value = 0;
        String countString = getGreenLogoString6(activity);
        for (int i = 0; i < 99; i++) {
            char vlc = countString.charAt(i);
            value = Integer.parseInt("" + vlc);
            if (i == index) {
                value = 1;
                gString += value;
            } else {
                gString += value;
            }
        }
        setGreenLogoString6(activity, gString);
    }

    //////////////////////////////////Coin count
    public String getCoinCount(Activity activity) {
        // The first read fixes the starting balance and stores it: 50 coins when StoreType.GOOGLE
        // is true, 100 otherwise.
        String countString = refrenceWrapper.getRecordStore(activity, "COINCOUNT");
        if (countString == null) {
            if(StoreType.GOOGLE) {
                countString = "50";
            } else {
                countString = "100";
            }
            setCoinCount(activity, countString);
        }
        return countString;
    }

    public void setCoinCount(Activity activity, String coinCountString) {
        refrenceWrapper.addRecordStore(activity, "COINCOUNT", coinCountString);
    }

    public int showCoinCount(Activity activity) {// count the coin count

        String countString = getCoinCount(activity);
        // Throws NumberFormatException if the stored text is not a whole number.
        int i = Integer.parseInt(countString);
        return i;
    }

    /**
     * Adds value to the balance and stores the sum as decimal text; a negative value spends coins,
     * so a balance of 50 with value -20 stores "30".
     */
    public void updateCoinCount(int value, Activity activity) {
        String gString = "";
        int values = 0;
        String countString = getCoinCount(activity);

        values = Integer.parseInt(countString);
        values += value;
        gString += values;

        setCoinCount(activity, gString);
    }

    //////////////////////////////////Coin count rate or download app
    public String getRateOrDownLoadAppCoinCount(Activity activity) {
        // Two-digit record: the first digit becomes 1 when the category 1 reward is given, the
        // second counts category 2 updates. A missing record reads as "00" but is not written
        // back, so the key stays absent until an update stores it.
        String countString = refrenceWrapper.getRecordStore(activity, "RATE_FREEDOWNLOAD");
        if (countString == null) {
            countString = "00";
        }
        return countString;
    }

    public void setRateOrDownLoadAppCoinCount(Activity activity, String coinCountString) {
        refrenceWrapper.addRecordStore(activity, "RATE_FREEDOWNLOAD", coinCountString);
    }

    /**
     * Both branches rebuild the two-digit string from one kept and one changed digit; category
     * values other than 1 and 2 change nothing.
     */
    public void updateRateOrDownLoadAppCoinCount(int category, Activity activity) {
        // The first digit only moves from 0 to 1, so the 20-coin reward is given once: "05"
        // becomes "15" with 20 coins added, and a later call finds 1 and does nothing.
        if (category == 1) {
            String countString = getRateOrDownLoadAppCoinCount(activity);
            char vlc1 = countString.charAt(0);
            char vlc2 = countString.charAt(1);
            int value1 = Integer.parseInt("" + vlc1);

            if (value1 == 0) {
                value1 = 1;
                countString = "" + value1 + vlc2;
                setRateOrDownLoadAppCoinCount(activity, countString);
                // getDataBaseClass returns the wrapper's shared instance, so the coins go to the
                // same COINCOUNT record this class reads.
                refrenceWrapper.getDataBaseClass().updateCoinCount(20, activity);
            }
        }

        // The second digit grows while it is 6 or less, so it stops at 7: "03" becomes "04", and
        // "07" stays as it is.
        if (category == 2) {
            String countString = getRateOrDownLoadAppCoinCount(activity);
            char vlc1 = countString.charAt(0);
            char vlc2 = countString.charAt(1);
            int value2 = Integer.parseInt("" + vlc2);
            if (value2 <= 6) {
                value2++;
                countString = "" + vlc1 + value2;
                setRateOrDownLoadAppCoinCount(activity, countString);
            }
        }
    }

    /**
     * Returns the first digit for category 1, the second for category 2, and 0 for any other
     * category; for "15" these are 1 and 5.
     */
    public int showRateOrDownLoadAppCoinCount(int category, Activity activity) {// count the coin count
        int value2 = 0;
        if (category == 1) {
            String countString = getRateOrDownLoadAppCoinCount(activity);
            char vlc1 = countString.charAt(0);
            int value1 = Integer.parseInt("" + vlc1);
            value2 = value1;
        } else if (category == 2) {
            String countString = getRateOrDownLoadAppCoinCount(activity);
            char vlc2 = countString.charAt(1);
            int value22 = Integer.parseInt("" + vlc2);
            value2 = value22;
        }
        return value2;
    }

    //////////////////////////////////Clear all data
    public void resetData() {
        // Puts every counter back to "0", every level string to all zeros and the coins to the
        // same store-dependent start as getCoinCount. The RATE_FREEDOWNLOAD record is left as it
        // is, so a category 1 reward already given stays given.
        String string1 = "000000000000000000000000000000";
        String string2 = "0000000000000000000000000000000000000000";
        String string3 = "000000000000000000000000000000000000000000000000000000000000";
        String string4 = "00000000000000000000000000000000000000000000000000000000000000000000000000";
        String string5 = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        String string6 = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

        // Levels 1 to 6 map to the six imageCount keys.
        for (int i = 1; i <= 6; i++) {
            setImageIdCount(activity, "0", i);
        }
        setGreenLogoString1(activity, string1);
        setGreenLogoString2(activity, string2);
        setGreenLogoString3(activity, string3);
        setGreenLogoString4(activity, string4);
        setGreenLogoString5(activity, string5);
        setGreenLogoString6(activity, string6);
        if (StoreType.GOOGLE) {
            setCoinCount(activity, "50");
        } else {
            setCoinCount(activity, "100");
        }
    }
}
