/*
 * Holds the current quiz level and its question table. For levels 1 to 6, level loads a text asset
 * and splits it into levelDataArray, one row per '|' piece and one column per ';' piece, six
 * columns wide. A running image counter is advanced with plusImageNameCount, read with
 * getImageNameCount and overwritten with setImageCount. playClickSound goes through the shared
 * RefrenceWrapper's SoundManager and only plays while sound is true.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.StringTokenizer;

public class GameHandler {

    int levelValue = 1;// initial level
    /**
     * Set by level to a per-level value, 10 for level 1 up to 33 for level 6; the parsed table's
     * row count comes from the file, not from this value.
     */
    int ROW = 10; // Number of Rows In array
    boolean REMOVE_ALL = true;
    boolean promote = true;
    boolean sound = true;
    boolean yes = true;
    boolean no = true;

    /**
     * Stays null until level has parsed a file.
     */
    public String[][] levelDataArray = null;
    private int imageNameCount = 0;//counts the image
    RefrenceWrapper refrenceWrapper;
    Activity activity;

    public GameHandler(RefrenceWrapper refrenceWrapper, Activity activity) {
        this.refrenceWrapper = refrenceWrapper;
        this.activity = activity;
    }

    public void playClickSound() {//play sound when click the button
        if (sound) {
            // Sound id 1 is the click sound registered in the RefrenceWrapper constructor.
            refrenceWrapper.getSoundManager().playSound(1);// enter in sound manager
        }
    }

    public void plusImageNameCount() {// num of image add
        imageNameCount++;
    }

    public int getImageNameCount() {
        return imageNameCount;
    }

    public void setImageCount(int count) {
        imageNameCount = count;
    }

    /**
     * Parses assets/levelN.txt for levelValue 1..6 into levelDataArray. Other values still set
     * levelValue, but keep the previous array and ROW.
     */
    public void level(Activity activity, int levelValue) {
        // levelValue changes before any asset is opened, so it holds the new value even when
        // opening fails.
        this.levelValue = levelValue;
        InputStream inputStream = null;
        try {
            if (levelValue == 1) {
                inputStream = activity.getAssets().open("level1.txt");
                ROW = 10;
            } else if (levelValue == 2) {
                inputStream = activity.getAssets().open("level2.txt");
                ROW = 14;
            } else if (levelValue == 3) {
                inputStream = activity.getAssets().open("level3.txt");
                ROW = 20;
            } else if (levelValue == 4) {
                inputStream = activity.getAssets().open("level4.txt");
                ROW = 24;
            } else if (levelValue == 5) {
                inputStream = activity.getAssets().open("level5.txt");
                ROW = 30;
            } else if (levelValue == 6) {
                inputStream = activity.getAssets().open("level6.txt");
                ROW = 33;
            }
            if (inputStream != null) {
                String token;
                String tempstr;
                int[] size = new int[2];
                int readcharacter = 0;
                int row = 0;
                int column = 0;

                // available() is taken as the whole asset size, and the bytes are decoded with the
                // platform default charset.
                readcharacter = inputStream.available();
                byte[] buffer = new byte[readcharacter];
                inputStream.read(buffer);
                inputStream.close();

                tempstr = new String(buffer);

                // rows are separated by '|', columns by ';'
                StringTokenizer rowTokens = new StringTokenizer(
                        tempstr, "|");
                // StringTokenizer skips empty pieces, so "a;b||c;d" still gives 2 rows.
                size[0] = rowTokens.countTokens();
                // Width is fixed at 6: a row with fewer ';' pieces leaves its trailing cells null,
                // and a seventh piece throws ArrayIndexOutOfBoundsException, which the IOException
                // handler does not catch.
                size[1] = 6;
                levelDataArray = (String[][]) Array.newInstance(
                        String.class, size);

                while (rowTokens.hasMoreElements()) {
                    token = rowTokens.nextToken();
                    StringTokenizer columnTokens = new StringTokenizer(
                            token, ";");
                    // column restarts for each row, so "a;b|c;d" fills rows {a, b, null, null,
                    // null, null} and {c, d, null, null, null, null}.
                    column = 0;
                    while (columnTokens.hasMoreElements()) {
                        levelDataArray[row][column++] = columnTokens
                                .nextToken();
                    }
                    row++;
                }
                return;
            }
        } catch (IOException e) {
            // On failure the exception is only printed, and levelDataArray keeps its earlier
            // contents.
            e.printStackTrace();
        }
    }
}
