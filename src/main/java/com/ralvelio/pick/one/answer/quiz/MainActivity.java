/*
 * Runs the quiz app's home screen: its buttons open the category screen, start a review, reset
 * stored data, switch sound on and off, and open a list of other games that can earn coins. The
 * back key toggles an exit overlay through exit(). While the overlay shows, clickButtonFalse makes
 * the main buttons unclickable, so only the overlay's home and continue buttons act. Opening the
 * games list refills gameList, binds a new CustomAdapterIncome and sets a row listener that stores
 * the tapped game's package in the shared packagename field. If that package is missing, the
 * listener opens a store page and starts an InstallWaitTask; when the package appears, getcoin
 * grants 10 coins once for that package. Because the listener, the task and getcoin all read the
 * same packagename field, a later tap changes which package an earlier running task waits for.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that a single onClick handles every main-screen button,
 * telling them apart by view id; the exit overlay's buttons use exitClickListener instead.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * True exactly while the exit overlay is shown. exit() and the continue button flip it
     * together with the overlay's visibility and the clickable state of the main buttons, so all
     * three must change together.
     */
    boolean isExit = false;
    /**
     * Set in onCreate before any listener is attached. It supplies the game handler (click sound,
     * sound flag) and the database class (coin count, reset), which every click path uses.
     */
    private RefrenceWrapper refrenceWrapper;
    /**
     * Container of the games list. It is VISIBLE while the list is open; onKeyDown checks it first
     * and hides it, and getcoin and the back button also hide it.
     */
    private RelativeLayout mainListLayout;

    /**
     * Attached to homeButton and continueButton by exitInit. It plays the click sound first, as
     * onClick does, and then acts on the id of the view that was clicked.
     */
    View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Looked up on each click, not cached, because only the continue branch needs it.
            LinearLayout layout = (LinearLayout) findViewById(R.id.exitLayout);
            refrenceWrapper.getGameHandler().playClickSound();
            // Home closes this activity and then shows the interstitial only if its load has
            // already finished; if it has not, the activity just finishes. The interstitial is
            // assigned in onCreate, which runs before any click can arrive.
            if (view.getId() == R.id.homeButton) {
                finish();
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            } else if (view.getId() == R.id.continueButton) {
                // Does the same as the isExit-true branch of exit(): hide the overlay, make the
                // main buttons clickable again and clear the flag, so the next back press shows
                // the overlay again.
                layout.setVisibility(View.GONE);
                clickButtonTrue();
                isExit = false;
            }

        }
    };
    /**
     * Labels of the promoted games, in list order. setGameList copies them into the adapter, and
     * the row listeners match a row's visible text against these exact strings, so renaming a
     * label here also needs the same change in the matching branches.
     */
    String[] gameNames = { "All Code Finder", "Unblock Your Car",
            "Word Search Puzzle", "Word Find Puzzle", "Space Memory Mania",
            "Football Net Pass",
            "Bird Net Jumper",
            "Jewellry In Line Connect",
            "Dont Tap Wrong Color",
            "Logo Quiz Puzzle",
            "Flag Quiz",
            "Word Search Free",
            "Free My Block",
            "Word Search German Puzzle",
            "Car Road Racing",
            "Candy Memory Matchup",
            "Road Bike Racing",
            "Memory MatchUp"};

    /**
     * Backing list for the adapter, refilled by setGameList each time the list opens.
     */
    private ArrayList<SpinnerModel> gameList = new ArrayList<SpinnerModel>();
    /**
     * Rebuilt each time more() or moresamsung() opens the list, always over the same gameList
     * object.
     */
    private CustomAdapterIncome adapter;
    /**
     * Package of the game last tapped in the list. The row listeners write it, InstallWaitTask
     * reads it on every poll, and getcoin uses it as both the SharedPreferences file name and the
     * key inside that file.
     */
    String packagename = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The wrapper comes from a static factory that takes this activity. GAME_NOT_FOUND is set
        // to false on each creation of this screen.
        refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
        refrenceWrapper.GAME_NOT_FOUND = false;
        // Cached here because onKeyDown, the back button, getcoin and both list builders all show
        // or hide it.
        mainListLayout = (RelativeLayout) findViewById(R.id.mainListlayout);
        AdLeadBoltClass.leadBoltAds(this);
        // Order matters: init attaches the main-button listeners, exitInit wires the overlay
        // buttons and fills its ad slot, and interstitialAds starts loading early so the ad may be
        // ready when the home button is pressed.
        init();
        adsLoad();
        exitInit();
        interstitialAds();
    }

    /**
     * Back does not close the screen directly; it toggles the exit overlay, so leaving goes
     * through the overlay's home button.
     */
    @Override
    public void onBackPressed() {
        // The first back press shows the overlay and the second hides it again; only homeButton
        // finishes the activity.
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks the whole view tree from the root view mainScreen and clears each background
        // drawable's callback, so those drawables no longer point back at the views of this
        // destroyed activity.
        unbindDrawables(findViewById(R.id.mainScreen));
        // Only asks the VM for a collection after the drawables have been detached; the VM may
        // ignore the request.
        System.gc();
    }

    /**
     * Depth-first recursion: it clears the view's own background callback first, then repeats for
     * each child when the view is a ViewGroup. Views with no background are skipped without error,
     * and leaf views end the recursion.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Puts the small banner ad into gametimeAdsLayout through AdsHandler.
     */
    private void adsLoad() {
        LinearLayout adlay = (LinearLayout) findViewById(R.id.gametimeAdsLayout);
        AdsHandler.showSmallAd(this, adlay);

    }

    /**
     * Called once from onCreate. It routes both overlay buttons to exitClickListener and fills the
     * overlay's adsViwer slot with the large ad, so the ad is ready before the overlay is first
     * shown.
     */
    public void exitInit() {
        Button homeButton = (Button) findViewById(R.id.homeButton);
        homeButton.setOnClickListener(exitClickListener);
        Button continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setOnClickListener(exitClickListener);
        LinearLayout adlay = (LinearLayout) findViewById(R.id.adsViwer);
        AdsHandler.showLargeAd(this, adlay);
    }

    /**
     * Toggles the exit overlay. Example: isExit false, back pressed, so the overlay becomes
     * VISIBLE, the main buttons become unclickable and isExit becomes true; a second back press
     * takes the other branch and undoes all three.
     */
    public void exit() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.exitLayout);
        if (isExit) {
            layout.setVisibility(View.GONE);
            clickButtonTrue();
            isExit = false;
        } else {
            // Making the main buttons unclickable here keeps taps from reaching them while the
            // overlay covers the screen.
            layout.setVisibility(View.VISIBLE);
            clickButtonFalse();
            isExit = true;
        }
    }

    /**
     * Created and loading starts in onCreate; the home button shows it only once isLoaded()
     * reports true.
     */
    private InterstitialAd interstitial;

    /**
     * Uses the large ad unit id from StoreType and a default AdRequest. loadAd returns at once and
     * the load finishes in the background, which is why the home button checks isLoaded first.
     */
    private void interstitialAds() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(StoreType.admob_id_large);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Sets clickable back to true on the same six buttons that clickButtonFalse turns off; a
     * button added to one method needs adding to the other too.
     */
    private void clickButtonTrue() {
        Button playButton = (Button) findViewById(R.id.playButton);
        playButton.setClickable(true);
        Button reviewUsButton = (Button) findViewById(R.id.reviewUsButton);
        reviewUsButton.setClickable(true);
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setClickable(true);
        Button morebutton = (Button) findViewById(R.id.moreGame);
        morebutton.setClickable(true);
        Button soundButton = (Button) findViewById(R.id.soundButton);
        soundButton.setClickable(true);
        Button reset = (Button) findViewById(R.id.reset);
        reset.setClickable(true);
    }

    /**
     * Turns off clicks on the main-screen buttons while the exit overlay is up. It changes only
     * the clickable flag, not visibility or listeners.
     */
    private void clickButtonFalse() {
        Button playButton = (Button) findViewById(R.id.playButton);
        playButton.setClickable(false);
        Button reviewUsButton = (Button) findViewById(R.id.reviewUsButton);
        reviewUsButton.setClickable(false);
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setClickable(false);
        Button morebutton = (Button) findViewById(R.id.moreGame);
        morebutton.setClickable(false);
        Button soundButton = (Button) findViewById(R.id.soundButton);
        soundButton.setClickable(false);
        Button reset = (Button) findViewById(R.id.reset);
        reset.setClickable(false);
    }

    /**
     * Attaches this activity as the listener of seven buttons, which makes the onClick below their
     * single handler.
     */
    private void init() {
        Button play = (Button) findViewById(R.id.playButton);
        play.setOnClickListener(this);
        Button reviewUsButton = (Button) findViewById(R.id.reviewUsButton);
        reviewUsButton.setOnClickListener(this);
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        Button reviewUsButtoncoin = (Button) findViewById(R.id.reviewUsButtoncoin);
        reviewUsButtoncoin.setOnClickListener(this);
        Button morebutton = (Button) findViewById(R.id.moreGame);
        morebutton.setOnClickListener(this);
        Button soundButton = (Button) findViewById(R.id.soundButton);
        soundButton.setOnClickListener(this);
        Button reset = (Button) findViewById(R.id.reset);
        reset.setOnClickListener(this);

    }

    @Override
    public void onClick(View button) {
        // Every button press plays the click sound before its action runs; the handler reads the
        // sound flag set by the sound button.
        refrenceWrapper.getGameHandler().playClickSound();
        // Each branch compares the clicked view's id, so a button whose id matches no branch only
        // plays the sound.
        if (button.getId() == R.id.playButton) {
            Intent i = new Intent(this, CategoryScreen.class);
            startActivity(i);
        }  else if (button.getId() == R.id.reset) {
            alert();
        } else if (button.getId() == R.id.reviewUsButton) {
            ReviewHandler.startReview(this);
        } else if (button.getId() == R.id.reviewUsButtoncoin) {
            ReviewHandler.startReview(this);
            getcoin();
        } else if (button.getId() == R.id.backButton) {
            // The list's back button hides the games list without touching the exit overlay.
            mainListLayout.setVisibility(View.GONE);
        } else if (button.getId() == R.id.moreGame) {
            // storeType's returned label is not used here; the call only matters for choosing
            // which list builder runs.
            storeType();
        } else if (button.getId() == R.id.soundButton) {
            // Flips the shared sound flag and changes the button's background in the same step, so
            // the icon always shows the new state: sound on becomes sound_off with the flag false.
            if (refrenceWrapper.getGameHandler().sound) {
                Button soundButton = (Button) findViewById(R.id.soundButton);
                soundButton.setBackgroundResource(R.drawable.sound_off);
                refrenceWrapper.getGameHandler().sound = false;
            } else {
                Button soundButton = (Button) findViewById(R.id.soundButton);
                soundButton.setBackgroundResource(R.drawable.sound_on);
                refrenceWrapper.getGameHandler().sound = true;
            }
        }
    }

    /**
     * Builds a Yes/No confirmation dialog. Yes calls resetData on the database class; No has an
     * empty handler, so the dialog just closes with the data kept.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Aleart");
        builder.setMessage("Do you really want reset data?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        refrenceWrapper.getDataBaseClass().resetData();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        // The icon is set before show() so it appears in the dialog title.
        builder.setIcon(R.drawable.game_icon);
        builder.show();
    }

    /**
     * Picks the list builder by the build-time flag StoreType.SAMSUNG: moresamsung when it is
     * true, more otherwise. The returned string is only a label of that choice.
     */
    private String storeType() {
        String s;
        if (StoreType.SAMSUNG) {
            s = "Samsung";
            moresamsung();
        } else {
            more();
            s = "Google";
        }
        return s;
    }

    /**
     * Rebuilds the adapter's data from gameNames. The clear() stops entries from doubling each
     * time the list is opened. The image name keeps spaces, so "Flag Quiz" gives "flag quiz".
     */
    private void setGameList() {
        gameList.clear();
        for (int i = 0; i < gameNames.length; i++) {
            final SpinnerModel model = new SpinnerModel();

            model.setCompanyName(gameNames[i]);
            model.setImage(gameNames[i].toLowerCase());

            gameList.add(model);
        }
    }

    /**
     * Opens the games list for the store chosen when StoreType.SAMSUNG is false. It shows the
     * container, writes the current coin count from the database into coinCountText, refills
     * gameList, binds a new adapter and replaces the row listener.
     */
    public void more() {
        mainListLayout.setVisibility(View.VISIBLE);
        TextView view = (TextView) findViewById(R.id.coinCountText);
        view.setText(refrenceWrapper.getDataBaseClass().getCoinCount(this));
        // Must run before the adapter is built, because the adapter receives gameList and
        // setGameList clears and refills it.
        setGameList();

        final ListView lv = (ListView) findViewById(R.id.settingview);

        final Resources res = getResources();
        // A new adapter is created on each open over the freshly filled gameList, with the
        // spinner_rows row layout and the app's Resources.
        adapter = new CustomAdapterIncome(MainActivity.this,
                R.layout.spinner_rows, gameList, res);
        lv.setAdapter(adapter);

        // setOnItemClickListener replaces any earlier listener, so only the handler from the
        // latest open reacts to taps.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Matches on the row's visible text in R.id.company, not on position. Each label in
            // gameNames must equal one of these strings exactly, and a label with no matching
            // branch does nothing.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the label from the tapped row's own view, so what is matched is the text
                // the adapter placed in R.id.company.
                TextView companyText = (TextView) view.findViewById(R.id.company);
                String gameName = companyText.getText().toString();
                if (gameName.equals("All Code Finder")) {
                    // packagename is set before the install check, because InstallWaitTask and
                    // getcoin read this field later, not the string literal in the check.
                    packagename = "com.addictogames.codefinder";
                    // Installed already: only a toast is shown; no store page opens, no task
                    // starts and no coins are granted.
                    if (isPackageInstalled("com.addictogames.codefinder",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        // ACTION_VIEW with an https store URL lets the system pick the app that
                        // opens it, which leaves this activity in the background.
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.codefinder&hl=en"));
                        startActivity(browserIntent);
                        // Started right after opening the store page. It keeps waiting until the
                        // package appears, then shows a toast and tries to award coins. A wait
                        // still open when this activity is destroyed ends with nothing paid.
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Unblock Your Car")) {
                    // Every further branch follows the same steps as the first: store the package,
                    // check whether it is installed, and either toast or open the store page and
                    // start a wait task.
                    packagename = "com.addictogames.unblockcar";
                    if (isPackageInstalled("com.addictogames.unblockcar",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.unblockcar&hl=en"));
                        startActivity(browserIntent);
                        // Each store visit starts its own task; several tasks may run at once, and
                        // all of them poll the package now held in packagename.
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Search Puzzle")) {
                    packagename = "com.addictogames.wordsearch";
                    if (isPackageInstalled("com.addictogames.wordsearch",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.wordsearch&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Find Puzzle")) {
                    packagename = "com.addicto.games.word.find.puzzle";
                    if (isPackageInstalled(
                            "com.addicto.games.word.find.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addicto.games.word.find.puzzle&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Space Memory Mania")) {
                    packagename = "com.addictogames.memory.mania.puzzle";
                    if (isPackageInstalled(
                            "com.addictogames.memory.mania.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.memory.mania.puzzle&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Football Net Pass")) {
                    packagename = "com.addictogames.football.game";
                    if (isPackageInstalled("com.addictogames.football.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.football.game&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Bird Net Jumper")) {
                    packagename = "com.addictogames.bird.game";
                    if (isPackageInstalled("com.addictogames.bird.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.addictogames.bird.game&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName
                        .equals("Jewellry In Line Connect")) {
                    // The label matched here must stay identical to the entry in gameNames,
                    // spelling included, or the branch never matches.
                    packagename = "com.jewelley.inline.puzzleswap";
                    if (isPackageInstalled("com.jewelley.inline.puzzleswap",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.jewelley.inline.puzzleswap&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Dont Tap Wrong Color")) {
                    packagename = "com.dont.tap.wrong.game";
                    if (isPackageInstalled("com.dont.tap.wrong.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.dont.tap.wrong.game&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Connect_My_Fruits")) {
                    packagename = "com.connect.my.fruits";
                    if (isPackageInstalled("com.connect.my.fruits",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.connect.my.fruits&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Logo Quiz Puzzle")) {
                    packagename = "com.dumber.logoquiz.puzzle";
                    if (isPackageInstalled("com.dumber.logoquiz.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.dumber.logoquiz.puzzle&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Flag Quiz")) {
                    // The same package string is used for the stored field and for the check here;
                    // if the two differ, the task waits on one package while the check looks at
                    // another.
                    packagename = "com.dumber.logoquiz.world.flagquiz";
                    if (isPackageInstalled(
                            "com.dumber.logoquiz.world.flagquiz",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.dumber.logoquiz.world.flagquiz&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Search Free")) {
                    packagename = "com.game.word.search";
                    if (isPackageInstalled("com.game.word.search",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.game.word.search&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Free My Block")) {
                    packagename = "com.game.free.unblock";
                    if (isPackageInstalled("com.game.free.unblock",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.game.free.unblock&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("in3_1_puzzle")) {
                    packagename = "com.threeinone.square.puzzle";
                    if (isPackageInstalled("com.threeinone.square.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.threeinone.square.puzzle&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Search German Puzzle")) {
                    packagename = "com.game.word.search.german";
                    if (isPackageInstalled("com.game.word.search.german",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.game.word.search.german&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Car Road Racing")) {
                    packagename = "com.car.road.race";
                    if (isPackageInstalled("com.car.road.race",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.car.road.race&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Candy Memory Matchup")) {
                    packagename = "com.candy.memory.matchup";
                    if (isPackageInstalled("com.candy.memory.matchup",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.candy.memory.matchup&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Road Bike Racing")) {
                    packagename = "com.bike.road.race";
                    if (isPackageInstalled("com.bike.road.race",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.bike.road.race&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Memory MatchUp")) {
                    packagename = "com.memory.matchup.cardpuzzle";
                    if (isPackageInstalled("com.memory.matchup.cardpuzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.memory.matchup.cardpuzzle&hl=en"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                }
            }

        });

    }

    /**
     * Returns whether the package is installed by asking the package manager for its info. Only
     * whether the call succeeds matters: the returned info is discarded, and NameNotFoundException
     * turns into false. It is static and takes the Activity only for getPackageManager.
     */
    public static boolean isPackageInstalled(String packagename, Activity context) {
        PackageManager pm = context.getPackageManager();
        try {
            // GET_ACTIVITIES asks for activity details as well; they are not read here, since
            // success alone proves the package exists.
            pm.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Grants 10 coins at most once per package. The preferences file and the boolean key are both
     * named by packagename, and a missing key reads as true. Example: the first call for a package
     * adds 10 coins, stores false and hides the list; any later call for that package only shows a
     * toast.
     */
    private void getcoin() {
        SharedPreferences settings = this.getSharedPreferences(packagename, MODE_PRIVATE);
        boolean firstRun = settings.getBoolean(packagename, true);
        if (firstRun) {
            // The coins are added before the flag is written, so if the write fails the next call
            // for this package grants the coins again.
            refrenceWrapper.getDataBaseClass().updateCoinCount(10, this);
            // commit() writes synchronously before returning, so a second call right after this
            // one already reads false.
            settings.edit().putBoolean(packagename, false).commit();
            // Closing the list after a grant returns the user to the main screen; the repeat
            // branch leaves the list as it is.
            mainListLayout.setVisibility(View.GONE);
        } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                    "This app already installed.", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Games list for the build where StoreType.SAMSUNG is true. It matches rows the same way as
     * more(), but the store links are fixed detail-page URLs of the other store, and it does not
     * refresh coinCountText when opening.
     */
    private void moresamsung() {
        mainListLayout.setVisibility(View.VISIBLE);
        setGameList();
        final ListView lv = (ListView) findViewById(R.id.settingview);

        final Resources res = getResources();
        adapter = new CustomAdapterIncome(MainActivity.this,
                R.layout.spinner_rows, gameList, res);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Matches on the row text exactly as more()'s listener does, so a label is handled
                // only if a branch below spells it the same way.
                TextView companyText = (TextView) view.findViewById(R.id.company);
                String gameName = companyText.getText().toString();
                if (gameName.equals("All Code Finder")) {
                    // packagename is again written first, so the wait task started below polls
                    // this package.
                    packagename = "com.addictogames.codefinder";
                    if (isPackageInstalled("com.addictogames.codefinder",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        // The fixed URL opens that store's page for this game; the install check
                        // still uses the package name, not anything in the URL.
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?"
                                        + "productId=000000874913&srchClickURL=|@sn=SAPS|@qh=-1080701568|@qid=SAPS.SRCH.PRX"
                                        + "|@q=imazin|@tot=19|@idx=13|@doc=G00023064654|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Unblock Your Car")) {
                    packagename = "com.addictogames.unblockcar";
                    if (isPackageInstalled("com.addictogames.unblockcar",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000853799"
                                        + "&srchClickURL=|@sn=SAPS|@qh=293310067|@qid=SAPS.SRCH.PRX|@q=imazin"
                                        + "+|@tot=19|@idx=18|@doc=G00022180951|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Search Puzzle")) {
                    packagename = "com.addictogames.wordsearch";
                    if (isPackageInstalled("com.addictogames.wordsearch",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000862666"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1233575658|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=14|@doc=G00022646187|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Find Puzzle")) {
                    // Same steps as the first branch: toast when the package is present, otherwise
                    // open the store page and start a wait task.
                    packagename = "com.addicto.games.word.find.puzzle";
                    if (isPackageInstalled(
                            "com.addicto.games.word.find.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000866279"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1323953833|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=17|@doc=G00022553331|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Space Memory Mania")) {
                    packagename = "com.addictogames.memory.mania.puzzle";
                    if (isPackageInstalled(
                            "com.addictogames.memory.mania.puzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000868103"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1237238031|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=15|@doc=G00022624679|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Football Net Pass")) {
                    packagename = "com.addictogames.football.game";
                    if (isPackageInstalled("com.addictogames.football.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000883532"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1210542382|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=12|@doc=G00023230445|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Bird Net Jumper")) {
                    packagename = "com.addictogames.bird.game";
                    if (isPackageInstalled("com.addictogames.bird.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000882925"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin"
                                        + "+|@tot=19|@idx=2|@doc=G00023143091|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName
                        .equals("Jewellry In Line Connect")) {
                    packagename = "com.jewelley.inline.puzzleswap";
                    if (isPackageInstalled("com.jewelley.inline.puzzleswap",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000895772"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=5|@doc=G00023642830|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Dont Tap Wrong Color")) {
                    packagename = "com.dont.tap.wrong.game";
                    if (isPackageInstalled("com.dont.tap.wrong.game",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000893908"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1204913959|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=10|@doc=G00023515301|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Flag Quiz")) {
                    packagename = "com.dumber.logoquiz.world.flagquiz";
                    if (isPackageInstalled(
                            "com.dumber.logoquiz.world.flagquiz",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000894010"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=9|@doc=G00023522424|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Word Search Free")) {
                    // Same steps as the other branches: the stored package and the checked package
                    // are the same string, so the task and the check agree.
                    packagename = "com.game.word.search";
                    if (isPackageInstalled("com.game.word.search",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000866279"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1240121925|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=17|@doc=G00022553331|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Free My Block")) {
                    packagename = "com.game.free.unblock";
                    if (isPackageInstalled("com.game.free.unblock",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000888748"
                                        + "&srchClickURL=|@sn=SAPS|@qh=1207799562|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=11|@doc=G00023348414|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Car Road Racing")) {
                    packagename = "com.car.road.race";
                    if (isPackageInstalled("com.car.road.race",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000886360"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=0|@doc=G00023526270|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Candy Memory Matchup")) {
                    packagename = "com.candy.memory.matchup";
                    if (isPackageInstalled("com.candy.memory.matchup",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000886346"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=1|@doc=G00023394372|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Road Bike Racing")) {
                    packagename = "com.bike.road.race";
                    if (isPackageInstalled("com.bike.road.race",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000886963"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=7|@doc=G00023527554|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                } else if (gameName.equals("Memory MatchUp")) {
                    packagename = "com.memory.matchup.cardpuzzle";
                    if (isPackageInstalled("com.memory.matchup.cardpuzzle",
                            MainActivity.this)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "This app already installed.",
                                Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=000000893967"
                                        + "&srchClickURL=|@sn=SAPS|@qh=-11752352|@qid=SAPS.SRCH.PRX|@q=imazin+"
                                        + "|@tot=19|@idx=8|@doc=G00023524234|@title=nil"));
                        startActivity(browserIntent);
                        new InstallWaitTask().execute();
                    }
                }
            }

        });

    }

    /**
     * Runs before the default key handling. keyCode is not examined, so whichever key arrives
     * first closes an open list, then hides a visible exit overlay, and only otherwise falls
     * through. Returning true marks the event as handled and stops further handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The list is handled first: with both the list and the overlay showing, one key press
        // hides only the list.
        if (mainListLayout.getVisibility() == View.VISIBLE) {
            mainListLayout.setVisibility(View.GONE);
            return true;
        }
        if (isExit) {
            // With isExit true, exit() takes its hide branch: the overlay goes away and the main
            // buttons become clickable again.
            exit();
            return true;
        }
        // For the back key the default handling goes on to onBackPressed, which calls exit() and
        // shows the overlay.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner, non-static class, so it reads the activity's current packagename and can call
     * getcoin and isDestroyed. Its String parameters and result are not used: execute() passes
     * none and doInBackground returns null.
     */
    class InstallWaitTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Poll until the promoted app shows up as installed
            boolean waiting = true;
            // The loop has no delay. It ends when the package is found, or once the activity is
            // destroyed: then the task is cancelled, so onPostExecute does not run and pays nothing.
            while (waiting && !isCancelled()) {
                // packagename is re-read on every pass, so if another row is tapped meanwhile,
                // this task waits for the newer package.
                if (isPackageInstalled(packagename, MainActivity.this)) {
                    waiting = false;
                } else if (isDestroyed()) {
                    // cancel(false) does not interrupt the thread; it sets the flag that the loop
                    // condition reads on its next pass.
                    cancel(false);
                }
            }

            // Returns null because no result is needed; onPostExecute ignores it.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    "Download complete", Toast.LENGTH_LONG);
            toast.show();
            // getcoin checks the stored flag for the current packagename, so a package that was
            // already rewarded only gets the repeat toast after the download toast.
            getcoin();
        }

    }
}
