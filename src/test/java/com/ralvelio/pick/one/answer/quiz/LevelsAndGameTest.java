/*
 * Drives the level screen and the game through real clicks under Robolectric, with each level's
 * progress set beforehand through the wrapper's record store. Each test starts from a fresh
 * MainActivity whose shared RefrenceWrapper the helpers reuse, so records and coins written in one
 * step carry into the next. Helpers find tiles, boxes and hint buttons by walking the layouts,
 * then type an answer letter by letter. Timed steps such as the answer pop-up advance by idling
 * the main looper for a set duration. The last three tests check the level files and the '1'/'0'
 * record strings the screens read.
 */
package com.ralvelio.pick.one.answer.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The level screen and the game, reached from MainActivity's Play as a user reaches them, and
 * the level data and records they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsAndGameTest {
    /**
     * Question count of levels 1 to 6; each level's progress record is a string of this length.
     */
    private static final int[] QUESTIONS = {30, 40, 60, 74, 90, 99};
    /**
     * Solved questions in level n that unlock level n+1, for n from 1 to 5.
     */
    private static final int[] UNLOCK_AT = {15, 20, 30, 35, 45};
    private static final String[] HINT_KEYS = {"REMOVE_LETER_LEVEL", "FILL_LETER_LEVEL", "ANSWER_LEVEL"};

    private MainActivity main;
    private RefrenceWrapper wrapper;

    @Before
    public void startTheApp() {
        // Clearing the singleton makes MainActivity build a new wrapper, so no state leaks from an
        // earlier test.
        RefrenceWrapper.refrenceWrapper = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        wrapper = RefrenceWrapper.refrenceWrapper;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks the first solved questions of a level as solved, the rest as not. */
    private void setProgress(int level, int solved) {
        // One character per question, for example level 1 with 15 solved gives fifteen '1's
        // followed by fifteen '0's.
        wrapper.addRecordStore(main, "LEVEL" + level,
                "1".repeat(solved) + "0".repeat(QUESTIONS[level - 1] - solved));
    }

    /**
     * Goes through Play exactly as a user does; setup runs create, start and resume on the level
     * screen.
     */
    private ActivityController<CategoryScreen> openLevels() {
        main.findViewById(R.id.playButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CategoryScreen.class, intent).setup();
    }

    /**
     * Asserts that the tap really targets the game before building it from the same intent.
     */
    private GameScreen play(CategoryScreen levels, int playButtonId) {
        levels.findViewById(playButtonId).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameScreen.class, intent).setup().get();
    }

    private GameScreen playLevel1() {
        return play(openLevels().get(), R.id.playButton1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int resId(View view) {
        // Robolectric records which resource a drawable was created from, so backgrounds can be
        // compared by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The shown letter tiles, row by row. */
    private static List<TextView> tiles(GameScreen game) {
        List<TextView> tiles = new ArrayList<TextView>();
        // Child 0 of the tile layout holds the rows, and each row holds its tiles.
        ViewGroup rows = (ViewGroup) ((ViewGroup) game.findViewById(R.id.lowerTextLayout)).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                tiles.add((TextView) row.getChildAt(i));
            }
        }
        return tiles;
    }

    private static List<TextView> visibleTiles(GameScreen game) {
        List<TextView> shown = new ArrayList<TextView>();
        for (TextView tile : tiles(game)) {
            if (tile.getVisibility() == View.VISIBLE) {
                shown.add(tile);
            }
        }
        return shown;
    }

    private static void tapTile(GameScreen game, char letter) {
        for (TextView tile : visibleTiles(game)) {
            if (tile.getText().toString().equals("" + letter)) {
                tile.performClick();
                return;
            }
        }
        // Failing here tells a test that no visible tile carries the letter, instead of silently
        // typing less.
        throw new AssertionError("no tile " + letter);
    }

    private static void type(GameScreen game, String word) {
        for (char c : word.toCharArray()) {
            tapTile(game, c);
        }
    }

    private String answer() {
        GameHandler handler = wrapper.getGameHandler();
        // Each level row holds the answer at index 0, the 12-letter tile pool at 1 and four clue
        // drawable names at 2 to 5.
        return handler.levelDataArray[handler.getImageNameCount()][0];
    }

    private void solveAndContinue(GameScreen game) {
        type(game, answer());
        // Three seconds covers the pop-up after 300 ms and the continue button 2.5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        game.findViewById(R.id.continueButton).performClick();
    }

    /** Taps the hint button, last in the first row of answer boxes. */
    private static void openHints(GameScreen game) {
        // Walks the box layout down to the first row; its last child is the hint button.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) ((ViewGroup) game.findViewById(R.id.uppertextLayout))
                .getChildAt(0)).getChildAt(0);
        firstRow.getChildAt(firstRow.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.hintLayout).getVisibility());
    }

    private static void hint(GameScreen game, int buttonId) {
        openHints(game);
        game.findViewById(buttonId).performClick();
    }

    private String shownHint(GameScreen game) {
        StringBuilder shown = new StringBuilder();
        // Joins the hint boxes row by row, so a hidden letter shows as its placeholder, for
        // example C_T.
        ViewGroup rows = (ViewGroup) ((ViewGroup) game.findViewById(R.id.answerFillLayout)).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                shown.append(((TextView) row.getChildAt(i)).getText());
            }
        }
        return shown.toString();
    }

    @Test
    public void levelScreenShowsCoinsProgressAndRefreshesAfterAGame() {
        setProgress(1, 15);
        ActivityController<CategoryScreen> controller = openLevels();
        CategoryScreen levels = controller.get();
        // 50 is the opening balance, with nothing earned yet.
        assertEquals("50", text(levels, R.id.coinCountText));
        assertEquals("15/30", text(levels, R.id.counteroflevel1));
        assertEquals(15, ((LinearLayout) levels.findViewById(R.id.fillStripLayout1)).getChildCount());
        // Level 1 has exactly the 15 solved that level 2 needs, so lock 2 hides, while level 2 at
        // 0 keeps lock 3 shown.
        assertEquals(View.INVISIBLE, levels.findViewById(R.id.lock2).getVisibility());
        assertEquals(View.VISIBLE, levels.findViewById(R.id.CategoryButton2).getVisibility());
        assertEquals(View.VISIBLE, levels.findViewById(R.id.lock3).getVisibility());

        // The level screen must read progress and coins again on restart, giving 16/30 and 50 + 5
        // = 55.
        controller.pause().stop();
        setProgress(1, 16);
        wrapper.getDataBaseClass().updateCoinCount(5, main);
        controller.restart().resume();
        assertEquals("16/30", text(levels, R.id.counteroflevel1));
        assertEquals(16, ((LinearLayout) levels.findViewById(R.id.fillStripLayout1)).getChildCount());
        assertEquals("55", text(levels, R.id.coinCountText));
    }

    @Test
    public void eachLevelOpensExactlyAtItsThreshold() {
        int[] locks = {R.id.lock2, R.id.lock3, R.id.lock4, R.id.lock5, R.id.lock6};
        for (int short_ = 0; short_ < UNLOCK_AT.length; short_++) {
            for (int level = 1; level <= 5; level++) {
                // The level at index short_ gets one solved fewer than its threshold, and every
                // other level sits exactly on its own.
                setProgress(level, UNLOCK_AT[level - 1] - (level - 1 == short_ ? 1 : 0));
            }
            CategoryScreen levels = openLevels().get();
            for (int i = 0; i < locks.length; i++) {
                // A short level keeps the next lock shown, and the ones after it too; for example,
                // with short_ = 2 only locks 2 and 3 are hidden.
                int expected = i < short_ ? View.INVISIBLE : View.VISIBLE;
                assertEquals("lock " + (i + 2) + " with level " + (short_ + 1) + " short",
                        expected, levels.findViewById(locks[i]).getVisibility());
            }
        }
    }

    @Test
    public void completedLevelsFillTheirWholeStrip() {
        int[] strips = {R.id.fillStripLayout1, R.id.fillStripLayout2, R.id.fillStripLayout3,
                R.id.fillStripLayout4, R.id.fillStripLayout5, R.id.fillStripLayout6};
        for (int level = 1; level <= 6; level++) {
            setProgress(level, QUESTIONS[level - 1]);
        }
        CategoryScreen levels = openLevels().get();
        for (int level = 1; level <= 6; level++) {
            LinearLayout strip = levels.findViewById(strips[level - 1]);
            assertEquals(QUESTIONS[level - 1], strip.getChildCount());
            // The weight sum matches the question count, so a full level fills the whole strip
            // with fill_bar pieces.
            assertEquals(QUESTIONS[level - 1], strip.getWeightSum(), 0f);
            assertEquals(R.drawable.fill_bar, resId(strip.getChildAt(0)));
        }
    }

    @Test
    public void tappingAnOpenLevelStartsAtItsFirstUnsolvedQuestion() {
        setProgress(1, 15);
        setProgress(2, 3);
        CategoryScreen levels = openLevels().get();
        levels.findViewById(R.id.CategoryButton2).performClick();
        GameScreen game = Robolectric.buildActivity(GameScreen.class,
                shadowOf(levels).getNextStartedActivity()).setup().get();
        // With 3 of level 2 solved the game opens at question 4, whose answer is MILK.
        assertEquals("4", text(game, R.id.quesCountText));
        assertEquals(2, wrapper.getGameHandler().levelValue);
        assertEquals("MILK", answer());

        levels.findViewById(R.id.backButton).performClick();
        assertTrue(levels.isFinishing());
    }

    @Test
    public void completedLevelSaysSoAndKeepsItsData() {
        setProgress(1, 30);
        setProgress(2, 40);
        wrapper.getDataBaseClass().updateCoinCount(30, main);
        CategoryScreen levels = openLevels().get();
        for (int button : new int[] {R.id.playButton1, R.id.CategoryButton2}) {
            ShadowToast.reset();
            levels.findViewById(button).performClick();
            // A finished level only shows the toast; no activity starts and its record and coins
            // stay as they were.
            assertEquals("Your Level is Completed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(levels).getNextStartedActivity());
        }
        assertEquals("1".repeat(30), wrapper.getRecordStore(main, "LEVEL1"));
        // 80 is the opening 50 plus the 30 added before the screen opened.
        assertEquals("80", wrapper.getDataBaseClass().getCoinCount(main));
    }

    @Test
    public void gameShowsQuestionCluesBoxesAndTilesAndEnlargesAClue() {
        GameScreen game = playLevel1();
        assertEquals("1", text(game, R.id.quesCountText));
        assertEquals("CAT", answer());
        assertEquals(3, game.editTextViewVector.size());

        ViewGroup grid = game.findViewById(R.id.parentLayout);
        int[] clues = {R.drawable.clue_red, R.drawable.clue_green, R.drawable.clue_blue, R.drawable.clue_purple};
        for (int i = 0; i < 4; i++) {
            // The clue grid is two rows of two cells, so clue i sits in row i / 2 and column i %
            // 2.
            View clue = ((ViewGroup) ((ViewGroup) grid.getChildAt(i / 2)).getChildAt(i % 2)).getChildAt(0);
            assertEquals(clues[i], resId(clue));
        }

        StringBuilder letters = new StringBuilder();
        for (TextView tile : tiles(game)) {
            letters.append(tile.getText());
        }
        char[] shown = letters.toString().toCharArray();
        char[] pool = wrapper.getGameHandler().levelDataArray[0][1].toCharArray();
        Arrays.sort(shown);
        Arrays.sort(pool);
        // Sorting both sides shows the tiles hold exactly the letters of the pool, in whatever
        // order they are laid out.
        assertEquals(new String(pool), new String(shown));

        View scale = game.findViewById(R.id.scaleLayout);
        ((ViewGroup) ((ViewGroup) grid.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, scale.getVisibility());
        assertEquals(R.drawable.clue_blue, resId(((ViewGroup) scale).getChildAt(0)));
        scale.performClick();
        assertEquals(View.GONE, scale.getVisibility());
    }

    @Test
    public void tileFillsTheFirstEmptyBoxAndABoxGivesItsLetterBack() {
        GameScreen game = playLevel1();
        tapTile(game, 'A');
        tapTile(game, 'T');
        TextView first = game.editTextViewVector.get(0);
        assertEquals("A", first.getText().toString());
        assertEquals("T", game.editTextViewVector.get(1).getText().toString());
        // The 12 tiles less the two typed leave 10 visible.
        assertEquals(10, visibleTiles(game).size());

        first.performClick();
        assertEquals("", first.getText().toString());
        assertEquals(11, visibleTiles(game).size());
        // C lands in box 0, the first empty one, and not after T in box 2.
        tapTile(game, 'C');
        assertEquals("C", first.getText().toString());
    }

    @Test
    public void rightAnswerPaysOnceMarksSolvedAndShowsThePopUp() {
        GameScreen game = playLevel1();
        ShadowSoundPool pool = shadowOf(wrapper.getSoundManager().soundPool);
        type(game, "CAT");
        assertEquals(R.drawable.upper_edittextgreen, resId(game.editTextViewVector.get(2)));
        assertTrue(pool.wasResourcePlayed(R.raw.yes));

        // The pop-up appears only after 300 ms, and the continue button 2.5 s after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, game.findViewById(R.id.popUpLayout).getVisibility());
        assertEquals("2", text(game, R.id.nextQuestionCount));
        assertEquals(3, ((ViewGroup) ((ViewGroup) game.findViewById(R.id.answerTextLayout)).getChildAt(0)).getChildCount());
        // The first solve pays 5, giving 50 + 5 = 55, and marks index 0 in the level record.
        assertEquals("55", wrapper.getDataBaseClass().getCoinCount(main));
        assertEquals(1, wrapper.getDataBaseClass().showGreenLogo1(0, main));
        assertEquals(View.GONE, game.findViewById(R.id.continueButton).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, game.findViewById(R.id.continueButton).getVisibility());
        assertEquals("55", text(game, R.id.coinCountText));

        // A question solved before pays nothing the second time.
        setProgress(1, 0);
        // With one question marked the game opens at question 2, whose own mark is already set, so
        // solving it leaves the balance at 55.
        wrapper.getDataBaseClass().updateGreenValue1(1, main);
        game = playLevel1();
        assertEquals("2", text(game, R.id.quesCountText));
        type(game, answer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("55", wrapper.getDataBaseClass().getCoinCount(main));
    }

    @Test
    public void wrongAnswerSaysSoTurnsRedAndTakingALetterBackClearsIt() {
        GameScreen game = playLevel1();
        ShadowSoundPool pool = shadowOf(wrapper.getSoundManager().soundPool);
        type(game, "TAC");
        assertEquals("Answer is Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(pool.wasResourcePlayed(R.raw.no));
        // The wrong answer turns box 0 red, and the sound and toast come with it.
        assertEquals(R.drawable.upper_edittext_red, resId(game.editTextViewVector.get(0)));

        // Taking back any one letter resets every box to the plain background.
        game.editTextViewVector.get(0).performClick();
        for (TextView box : game.editTextViewVector) {
            assertEquals(R.drawable.upper_edittext, resId(box));
        }
        assertEquals("50", wrapper.getDataBaseClass().getCoinCount(main));
    }

    @Test
    public void paidHintsCostOnceAndLowerTheReward() {
        GameScreen game = playLevel1();
        hint(game, R.id.removeButton);
        // Remove costs 5 (50 to 45) and leaves only the three answer tiles.
        assertEquals("45", text(game, R.id.coinCountText));
        assertEquals(3, visibleTiles(game).size());

        hint(game, R.id.fillLetterButton);
        // Fill letter costs 3 (45 to 42) and shows the answer with one letter hidden.
        assertEquals("42", text(game, R.id.coinCountText));
        assertEquals(View.VISIBLE, game.findViewById(R.id.hintAnswerTextLayout).getVisibility());
        assertEquals("C_T", shownHint(game));
        game.findViewById(R.id.crossButton).performClick();

        hint(game, R.id.answerButton);
        // The full answer costs 10 (42 to 32).
        assertEquals("32", text(game, R.id.coinCountText));
        assertEquals("CAT", shownHint(game));
        game.findViewById(R.id.crossButton).performClick();

        // Paid hints are shown free again, also after leaving and coming back.
        game.onBackPressed();
        game = playLevel1();
        hint(game, R.id.removeButton);
        assertEquals(3, visibleTiles(game).size());
        hint(game, R.id.answerButton);
        assertEquals("CAT", shownHint(game));
        game.findViewById(R.id.crossButton).performClick();
        assertEquals("32", text(game, R.id.coinCountText));
        solveAndContinue(game);
        // Solving question 1 here pays the full 5, so 32 + 5 = 37.
        assertEquals("37", wrapper.getDataBaseClass().getCoinCount(main));

        // Three paid hints: solving pays nothing; one paid hint: solving pays 4.
        for (int button : new int[] {R.id.removeButton, R.id.fillLetterButton, R.id.answerButton}) {
            hint(game, button);
            game.findViewById(R.id.crossButton).performClick();
        }
        solveAndContinue(game);
        // On question 2 the three hints take 5 + 3 + 10 = 18, leaving 19, and solving adds
        // nothing.
        assertEquals("19", wrapper.getDataBaseClass().getCoinCount(main));
        hint(game, R.id.removeButton);
        solveAndContinue(game);
        // Remove takes 5 more (19 to 14) and solving then pays 4, giving 18.
        assertEquals("18", wrapper.getDataBaseClass().getCoinCount(main));
    }

    @Test
    public void hintsChargeNothingWithoutEnoughCoins() {
        GameScreen game = playLevel1();
        // Each pair is a hint button and a balance that is refused; fill letter is still refused
        // at 3 coins, its own price.
        int[][] cases = {{R.id.removeButton, 4}, {R.id.fillLetterButton, 3}, {R.id.answerButton, 9}};
        for (int[] c : cases) {
            wrapper.getDataBaseClass().setCoinCount(main, "" + c[1]);
            hint(game, c[0]);
            assertEquals("" + c[1], wrapper.getDataBaseClass().getCoinCount(main));
            assertEquals(View.GONE, game.findViewById(R.id.hintAnswerTextLayout).getVisibility());
        }
        // All 12 tiles stay visible and no remove record is written after the refused attempts.
        assertEquals(12, visibleTiles(game).size());
        assertEquals(0, wrapper.getHintCounterDataBase().showRemoveHintCounter(0, main));

        // Each row is a button, a starting balance and the balance left after paying; fill letter
        // charged at 4 leaves 1.
        int[][] enough = {{R.id.removeButton, 5, 0}, {R.id.fillLetterButton, 4, 1}, {R.id.answerButton, 10, 0}};
        for (int[] c : enough) {
            wrapper.getDataBaseClass().setCoinCount(main, "" + c[1]);
            hint(game, c[0]);
            assertEquals("" + c[2], wrapper.getDataBaseClass().getCoinCount(main));
            game.findViewById(R.id.crossButton).performClick();
        }
    }

    @Test
    public void answerWithASpaceIsSolvedWithoutTheSpace() {
        CategoryScreen levels = openLevels().get();
        levels.findViewById(R.id.playButton1).performClick();
        // The click has already loaded level 1 into the handler, so replacing row 0 before
        // GameScreen is built makes the game use it.
        wrapper.getGameHandler().levelDataArray[0] =
                new String[] {"ICE TEA", "ICE TEAXYZWQ", "clue_red", "clue_green", "clue_blue", "clue_purple"};
        GameScreen game = Robolectric.buildActivity(GameScreen.class,
                shadowOf(levels).getNextStartedActivity()).setup().get();
        // The answer's space takes no box, so ICE TEA gets six.
        assertEquals(6, game.editTextViewVector.size());

        // ICETEX fills all six boxes and is wrong; clearing box 5 and tapping A makes ICETEA,
        // which counts as ICE TEA and pays 5.
        type(game, "ICETEX");
        tapTile(game, 'Y');
        assertEquals("Answer is Wrong", ShadowToast.getTextOfLatestToast());
        game.editTextViewVector.get(5).performClick();
        tapTile(game, 'A');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, game.findViewById(R.id.popUpLayout).getVisibility());
        assertEquals("55", wrapper.getDataBaseClass().getCoinCount(main));
    }

    @Test
    public void continueSkipsSolvedQuestionsAndTheLastOneClosesTheScreen() {
        // Question 2 is marked solved, so continuing from question 1 jumps straight to question 3.
        wrapper.getDataBaseClass().updateGreenValue1(1, main);
        GameScreen game = playLevel1();
        solveAndContinue(game);
        assertEquals("3", text(game, R.id.quesCountText));
        assertEquals("SUN", answer());
        assertEquals(3, game.editTextViewVector.size());
        assertEquals(View.GONE, game.findViewById(R.id.popUpLayout).getVisibility());

        // With 29 solved the game opens at question 30, and continuing after the last question
        // closes the screen.
        setProgress(1, 29);
        game = playLevel1();
        assertEquals("30", text(game, R.id.quesCountText));
        solveAndContinue(game);
        assertTrue(game.isFinishing());
    }

    @Test
    public void levelFiveReachesItsLastQuestion() {
        for (int level = 1; level <= 4; level++) {
            // Levels 1 to 4 sitting on their thresholds open level 5.
            setProgress(level, UNLOCK_AT[level - 1]);
        }
        setProgress(5, 88);
        GameScreen game = play(openLevels().get(), R.id.playButton5);
        // With 88 solved play resumes at 89; question 90 must still be shown before the screen
        // closes.
        assertEquals("89", text(game, R.id.quesCountText));
        solveAndContinue(game);
        assertEquals("90", text(game, R.id.quesCountText));
        assertFalse(game.isFinishing());
        solveAndContinue(game);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backClosesAnOpenPanelFirstThenLeaves() {
        GameScreen game = playLevel1();
        // Back closes the hint panel, then the shown answer, and only the third press leaves.
        openHints(game);
        game.onBackPressed();
        assertNotEquals(View.VISIBLE, game.findViewById(R.id.hintLayout).getVisibility());
        hint(game, R.id.answerButton);
        game.onBackPressed();
        assertNotEquals(View.VISIBLE, game.findViewById(R.id.hintAnswerTextLayout).getVisibility());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    // The rules the screens rest on: the shipped level files and the per-level records.

    @Test
    public void shippedLevelFilesParseIntoTheirQuestionCounts() {
        GameHandler handler = wrapper.getGameHandler();
        for (int level = 1; level <= 6; level++) {
            handler.level(main, level);
            assertEquals(QUESTIONS[level - 1], handler.levelDataArray.length);
            for (String[] row : handler.levelDataArray) {
                // At most 10 letters, so an answer fits the ten boxes of the first row.
                assertTrue(row[0], row[0].matches("[A-Z]{1,10}"));
                assertEquals(12, row[1].length());
                // The 12-letter pool begins with the answer's letters, so every answer can be
                // typed from the tiles.
                assertTrue(row[1].startsWith(row[0]));
                for (int clue = 2; clue < 6; clue++) {
                    // A clue name that resolves to no drawable gives 0 and fails here.
                    assertNotEquals(row[clue], 0,
                            main.getResources().getIdentifier(row[clue], "drawable", main.getPackageName()));
                }
            }
        }
        String[][] level6 = handler.levelDataArray;
        // An unknown level only changes levelValue and keeps the level 6 rows it already held.
        handler.level(main, 7);
        assertEquals(7, handler.levelValue);
        assertSame(level6, handler.levelDataArray);
    }

    @Test
    public void progressRecordsMarkOneQuestionOfTheirOwnLevel() throws Exception {
        DataBaseClass data = wrapper.getDataBaseClass();
        for (int level = 1; level <= 6; level++) {
            int last = QUESTIONS[level - 1] - 1;
            // Reflection reaches the six per-level methods by name, updateGreenValueN and
            // showGreenLogoN, through one loop.
            DataBaseClass.class.getMethod("updateGreenValue" + level, int.class, Activity.class).invoke(data, last, main);
            String record = wrapper.getRecordStore(main, "LEVEL" + level);
            assertEquals("0".repeat(last) + "1", record);
            assertEquals(1, DataBaseClass.class.getMethod("showGreenLogo" + level, int.class, Activity.class)
                    .invoke(data, last, main));
        }
        // Level 1's record still carries only its own mark, so writes to later levels never
        // touched it.
        assertEquals("0".repeat(29) + "1", wrapper.getRecordStore(main, "LEVEL1"));
    }

    @Test
    public void hintRecordsFollowTheCurrentLevelAndIgnoreAnUnknownOne() {
        HintCounterDataBase hints = wrapper.getHintCounterDataBase();
        GameHandler handler = wrapper.getGameHandler();

        // With level 7 current, the updates write nothing, the reads give 0, and no hint record
        // exists for any level.
        handler.levelValue = 7;
        hints.updateRemoveHintCounter(0, main);
        hints.updateFillLetterHintCounter(0, main);
        hints.updateAnswerHintCounter(0, main);
        assertEquals(0, hints.showRemoveHintCounter(0, main) + hints.showFillLetterHintCounter(0, main)
                + hints.showAnswerHintCounter(0, main));
        for (int level = 1; level <= 6; level++) {
            for (String key : HINT_KEYS) {
                assertNull(wrapper.getRecordStore(main, key + level));
            }
        }

        for (int level = 1; level <= 6; level++) {
            handler.levelValue = level;
            int last = QUESTIONS[level - 1] - 1;
            // Each hint kind keeps its own record per level, one character per question, with the
            // marked index set to '1'.
            hints.updateRemoveHintCounter(last, main);
            assertEquals(1, hints.showRemoveHintCounter(last, main));
            assertEquals(0, hints.showFillLetterHintCounter(last, main));
            hints.updateFillLetterHintCounter(last - 1, main);
            hints.updateAnswerHintCounter(0, main);
            assertEquals("0".repeat(last) + "1", wrapper.getRecordStore(main, "REMOVE_LETER_LEVEL" + level));
            assertEquals("0".repeat(last - 1) + "10", wrapper.getRecordStore(main, "FILL_LETER_LEVEL" + level));
            assertEquals("1" + "0".repeat(last), wrapper.getRecordStore(main, "ANSWER_LEVEL" + level));
        }
        handler.levelValue = 2;
        // Level 2's remove record has its mark at index 39, so index 29 reads 0.
        assertEquals(0, hints.showRemoveHintCounter(29, main));
    }
}
