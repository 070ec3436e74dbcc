package com.ralvelio.pick.one.answer.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the level screen and the game rest on: the shipped level files as GameHandler reads
 * them, and the per-level progress and hint records.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndLevelDataTest {
    private static final int[] QUESTIONS = {30, 40, 60, 74, 90, 99};
    private static final String[] HINT_KEYS = {"REMOVE_LETER_LEVEL", "FILL_LETER_LEVEL", "ANSWER_LEVEL"};

    private MainActivity main;
    private RefrenceWrapper wrapper;

    @Before
    public void startTheApp() {
        RefrenceWrapper.refrenceWrapper = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        wrapper = RefrenceWrapper.refrenceWrapper;
    }

    @Test
    public void shippedLevelFilesParseIntoTheirQuestionCounts() {
        GameHandler handler = wrapper.getGameHandler();
        for (int level = 1; level <= 6; level++) {
            handler.level(main, level);
            assertEquals(QUESTIONS[level - 1], handler.level1DataArray.length);
            for (String[] row : handler.level1DataArray) {
                assertTrue(row[0], row[0].matches("[A-Z]{1,10}"));
                assertEquals(12, row[1].length());
                assertTrue(row[1].startsWith(row[0]));
                for (int clue = 2; clue < 6; clue++) {
                    assertNotEquals(row[clue], 0,
                            main.getResources().getIdentifier(row[clue], "drawable", main.getPackageName()));
                }
            }
        }
        String[][] level6 = handler.level1DataArray;
        handler.level(main, 7);
        assertEquals(7, handler.levelValue);
        assertSame(level6, handler.level1DataArray);
    }

    @Test
    public void progressRecordsMarkOneQuestionOfTheirOwnLevel() throws Exception {
        DataBaseClass data = wrapper.getDataBaseClass();
        for (int level = 1; level <= 6; level++) {
            int last = QUESTIONS[level - 1] - 1;
            DataBaseClass.class.getMethod("updateGreenValue" + level, int.class, Activity.class).invoke(data, last, main);
            String record = wrapper.getRecordStore(main, "LEVEL" + level);
            assertEquals("0".repeat(last) + "1", record);
            assertEquals(1, DataBaseClass.class.getMethod("showGreenLogo" + level, int.class, Activity.class)
                    .invoke(data, last, main));
        }
        assertEquals("0".repeat(29) + "1", wrapper.getRecordStore(main, "LEVEL1"));
    }

    @Test
    public void hintRecordsFollowTheCurrentLevelAndIgnoreAnUnknownOne() {
        HintCounterDataBase hints = wrapper.getHintCounterDataBase();
        GameHandler handler = wrapper.getGameHandler();

        handler.levelValue = 7;
        hints.updateRemoveHintCounter(0, main);
        hints.updateFillLaterHintCounter(0, main);
        hints.updateAnswerHintCounter(0, main);
        assertEquals(0, hints.showRemoveHintCounter(0, main) + hints.showFillLaterHintCounter(0, main)
                + hints.showAnswerHintCounter(0, main));
        for (int level = 1; level <= 6; level++) {
            for (String key : HINT_KEYS) {
                assertNull(wrapper.getRecordStore(main, key + level));
            }
        }

        for (int level = 1; level <= 6; level++) {
            handler.levelValue = level;
            int last = QUESTIONS[level - 1] - 1;
            hints.updateRemoveHintCounter(last, main);
            assertEquals(1, hints.showRemoveHintCounter(last, main));
            assertEquals(0, hints.showFillLaterHintCounter(last, main));
            hints.updateFillLaterHintCounter(last - 1, main);
            hints.updateAnswerHintCounter(0, main);
            assertEquals("0".repeat(last) + "1", wrapper.getRecordStore(main, "REMOVE_LETER_LEVEL" + level));
            assertEquals("0".repeat(last - 1) + "10", wrapper.getRecordStore(main, "FILL_LETER_LEVEL" + level));
            assertEquals("1" + "0".repeat(last), wrapper.getRecordStore(main, "ANSWER_LEVEL" + level));
        }
        handler.levelValue = 2;
        assertEquals(0, hints.showRemoveHintCounter(29, main));
    }
}
