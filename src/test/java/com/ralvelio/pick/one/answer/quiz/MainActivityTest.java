/*
 * Runs the main menu under Robolectric from the launcher intent, reading results from the
 * wrapper's stored records, the shadow package manager, toasts and the started intents. Install
 * checks poll for a package on a background task and report on the main looper, so those tests
 * wait by sleeping and idling. The After step puts the SAMSUNG flag back, because the store flags
 * are static and would otherwise leak into later tests.
 */
package com.ralvelio.pick.one.answer.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * What the main menu does, each part run from MainActivity as a user runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startFromTheLauncher() {
        // Clearing the singleton gives each test a new wrapper built by the activity.
        RefrenceWrapper.refrenceWrapper = null;
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        main = controller.get();
    }

    @After
    public void backToTheGoogleBuild() {
        StoreType.SAMSUNG = false;
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling runs anything the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String coins() {
        return RefrenceWrapper.refrenceWrapper.getDataBaseClass().getCoinCount(main);
    }

    private void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Makes the package visible to the app's installed-package lookups.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Taps the more-games row whose name is label. */
    private void tapListEntry(String label) {
        ListView list = main.findViewById(R.id.settingview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Building each row from the adapter with no recycled view lets the row be matched by
            // its shown name.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.company)).getText().toString().equals(label)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Waits for the install watch started by a list tap to report. */
    private void awaitToast(String text) throws InterruptedException {
        // Waits up to about 5 s, idling each 10 ms so the result posted by the background watch
        // can run.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private String nextStartedUrl() {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void launcherStartsTheMenuWithBothAds() {
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());
        assertTrue(((ViewGroup) main.findViewById(R.id.gametimeAdsLayout)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) main.findViewById(R.id.adsViwer)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, main.findViewById(R.id.playButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mainListlayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.exitLayout).getVisibility());
    }

    @Test
    public void soundButtonSwitchesClickSoundsAndItsArt() {
        ShadowSoundPool pool = shadowOf(RefrenceWrapper.refrenceWrapper.getSoundManager().soundPool);
        Button sound = main.findViewById(R.id.soundButton);

        click(R.id.soundButton);
        assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        pool.clearPlayed();
        // With sound off, a menu click plays no click sound.
        click(R.id.moreGame);
        assertFalse(pool.wasResourcePlayed(R.raw.click));

        click(R.id.soundButton);
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
        click(R.id.moreGame);
        assertTrue(pool.wasResourcePlayed(R.raw.click));
    }

    @Test
    public void resetAsksFirstAndOnlyYesRestoresProgressAndCoins() {
        RefrenceWrapper wrapper = RefrenceWrapper.refrenceWrapper;
        String solvedFirst = "1" + "0".repeat(29);
        wrapper.addRecordStore(main, "LEVEL1", solvedFirst);
        wrapper.addRecordStore(main, "COINCOUNT", "80");

        click(R.id.reset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want reset data?", shadowOf(dialog).getMessage().toString());
        // No closes the dialog and keeps both records unchanged.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(solvedFirst, wrapper.getRecordStore(main, "LEVEL1"));
        assertEquals("80", wrapper.getRecordStore(main, "COINCOUNT"));

        click(R.id.reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes writes every level back to all zeros at its full length and restores 50 coins.
        assertEquals("0".repeat(30), wrapper.getRecordStore(main, "LEVEL1"));
        assertEquals("0".repeat(99), wrapper.getRecordStore(main, "LEVEL6"));
        assertEquals("50", wrapper.getRecordStore(main, "COINCOUNT"));
    }

    @Test
    public void reviewButtonOpensTheStoresReviewPage() {
        click(R.id.reviewUsButton);
        assertEquals("market://details?id=com.ralvelio.pick.one.answer.quiz", nextStartedUrl());
    }

    @Test
    public void moreGamesListsAppsAndPaysOnceWhenAPickedAppIsInstalled() throws Exception {
        click(R.id.moreGame);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainListlayout).getVisibility());
        assertEquals("50", ((TextView) main.findViewById(R.id.coinCountText)).getText().toString());
        // 18 entries are listed.
        assertEquals(18, ((ListView) main.findViewById(R.id.settingview)).getAdapter().getCount());

        installApp("com.game.word.search");
        tapListEntry("Word Search Free");
        // An entry already installed gets only a toast, with no store page opened and no payment.
        assertEquals("This app already installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        tapListEntry("Flag Quiz");
        assertEquals("https://play.google.com/store/apps/details?id=com.dumber.logoquiz.world.flagquiz&hl=en",
                nextStartedUrl());
        installApp("com.dumber.logoquiz.world.flagquiz");
        // Installing after the store page opened is noticed by the watch and pays 10, giving 60,
        // then hides the list.
        awaitToast("Download complete");
        assertEquals("60", coins());
        assertEquals(View.GONE, main.findViewById(R.id.mainListlayout).getVisibility());

        click(R.id.moreGame);
        tapListEntry("Flag Quiz");
        // A second tap finds the app installed and pays nothing more.
        assertEquals("This app already installed.", ShadowToast.getTextOfLatestToast());
        assertEquals("60", coins());
    }

    @Test
    public void installWaitEndsWithTheMenuAndPaysNothing() throws Exception {
        click(R.id.moreGame);
        tapListEntry("Flag Quiz");
        controller.pause().stop().destroy();

        CountDownLatch nextTask = new CountDownLatch(1);
        // The serial executor runs tasks in order, so once this task runs the install watch queued
        // before it has ended.
        AsyncTask.SERIAL_EXECUTOR.execute(nextTask::countDown);
        assertTrue(nextTask.await(5, TimeUnit.SECONDS));
        installApp("com.dumber.logoquiz.world.flagquiz");
        shadowOf(Looper.getMainLooper()).idle();
        // With the menu destroyed, a later install brings no toast and no coins.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("50", coins());
    }

    @Test
    public void samsungBuildUsesTheSamsungLinks() throws Exception {
        // Setting the SAMSUNG flag sends both the list links and the review button to that store's
        // own addresses.
        StoreType.SAMSUNG = true;
        click(R.id.moreGame);
        tapListEntry("Car Road Racing");
        assertTrue(nextStartedUrl().startsWith("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000886360"));
        installApp("com.car.road.race");
        awaitToast("Download complete");

        click(R.id.reviewUsButton);
        assertEquals("samsungapps://ProductDetail/com.ralvelio.pick.one.answer.quiz", nextStartedUrl());
    }

    @Test
    public void listCoinButtonReviewsAndPaysOnceForTheLastPickedApp() {
        installApp("com.bike.road.race");
        click(R.id.moreGame);
        tapListEntry("Road Bike Racing");

        // This button opens the review page and pays 10 for the last app picked in the list, then
        // hides the list.
        click(R.id.reviewUsButtoncoin);
        assertEquals("market://details?id=com.ralvelio.pick.one.answer.quiz", nextStartedUrl());
        assertEquals("60", coins());
        assertEquals(View.GONE, main.findViewById(R.id.mainListlayout).getVisibility());

        click(R.id.moreGame);
        click(R.id.reviewUsButtoncoin);
        // A second press for the same app pays nothing and shows the installed toast.
        assertEquals("This app already installed.", ShadowToast.getTextOfLatestToast());
        assertEquals("60", coins());
    }

    @Test
    public void listClosesOnItsBackButtonOrAnyKey() {
        View list = main.findViewById(R.id.mainListlayout);
        click(R.id.moreGame);
        click(R.id.backButton);
        assertEquals(View.GONE, list.getVisibility());

        click(R.id.moreGame);
        // Any key while the list shows is consumed and hides the list without opening the exit
        // overlay.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.exitLayout).getVisibility());
    }

    @Test
    public void backTogglesTheExitOverlayAndHomeCloses() {
        View exit = main.findViewById(R.id.exitLayout);
        main.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        // While the exit overlay shows, the menu buttons stop taking clicks.
        assertFalse(main.findViewById(R.id.playButton).isClickable());
        main.onBackPressed();
        assertEquals(View.GONE, exit.getVisibility());
        assertTrue(main.findViewById(R.id.playButton).isClickable());

        main.onBackPressed();
        click(R.id.continueButton);
        assertEquals(View.GONE, exit.getVisibility());
        assertTrue(main.findViewById(R.id.reset).isClickable());
        main.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());

        click(R.id.homeButton);
        assertTrue(main.isFinishing());
    }

    @Test
    public void playOpensTheLevelScreen() {
        click(R.id.playButton);
        assertEquals(CategoryScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpScreenStartedByAnIntentShowsItsHelpText() {
        Intent intent = new Intent(main, HelpScreen.class);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        HelpScreen help = Robolectric.buildActivity(HelpScreen.class, intent).setup().get();
        // The help text is the first child of the layout that holds the ad banner.
        ViewGroup root = (ViewGroup) help.findViewById(R.id.gametimeAdsLayout).getParent();
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().startsWith("Look at the four pictures"));
    }

    @Test
    public void coinBalanceStartsByStoreAndFollowsUpdates() {
        DataBaseClass data = RefrenceWrapper.refrenceWrapper.getDataBaseClass();
        assertEquals(50, data.showCoinCount(main));
        data.updateCoinCount(-7, main);
        assertEquals("43", data.getCoinCount(main));

        // Builds with GOOGLE off start at 100 coins after a reset; the finally block restores the
        // flag for other tests.
        StoreType.GOOGLE = false;
        try {
            data.resetData();
            assertEquals("100", data.getCoinCount(main));
        } finally {
            StoreType.GOOGLE = true;
        }
    }
}
