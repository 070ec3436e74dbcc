/*
 * Shows the quiz's level-selection screen. On each start it reads per-question results for six
 * levels from the database helper and counts the entries equal to 1. For each level it draws that
 * many bar segments in the level's strip, prints the count over the level's total, and reveals the
 * next level's button once a threshold is reached. Counting is chained: a level is counted only if
 * the one before it reached its threshold (15, 20, 30, 35, 45). The six counters are instance
 * state built up in onStart and reset in onPause. Tapping a level shows a completed message when
 * its count equals its total; otherwise it opens GameScreen after telling the game handler and the
 * shared wrapper which level was picked.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class CategoryScreen extends Activity implements View.OnClickListener {
	/**
	 * Number of questions in each level whose stored flag is 1. onStart fills these in, and the
	 * strip, label and click code read them. A level that is not reached stays at 0.
	 */
	public int COUNTER_LEVEL1 = 0;
	public int COUNTER_LEVEL2 = 0;
	public int COUNTER_LEVEL3 = 0;
	public int COUNTER_LEVEL4 = 0;
	public int COUNTER_LEVEL5 = 0;
	public int COUNTER_LEVEL6 = 0;
	/**
	 * Shared wrapper giving access to the game handler, the database helper and the chosen level.
	 * It is fetched once in onCreate and used by every later callback.
	 */
	private RefrenceWrapper refrenceWrapper;
	/**
	 * Banner returned by AdsHandler, kept so onDestroy can destroy it; it may be null.
	 */
	private AdView adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// When the wrapper's GAME_NOT_FOUND flag is set, level 1 is set up through the game
		// handler before the screen is built.
		if (refrenceWrapper.GAME_NOT_FOUND)
			refrenceWrapper.getGameHandler().level(this, 1);

		((TextView) findViewById(R.id.level))
				.setTypeface(FontHandler.getTypeFace(this));
		// Listeners are wired once here. The counts and strips are refreshed in onStart instead,
		// so they reflect progress made in GameScreen when the user returns.
		init();
		adsLoad();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onStart adds to the counters without clearing them, so they must be zeroed here.
		// Otherwise returning from a game would add each level's count a second time, for example
		// 12 becoming 24 on the strip and label.
		counterZero();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad may never have been created, hence the null check.
		if (adview != null)
			adview.destroy();
		// Detaching drawables and removing child views releases the view tree's references, so the
		// destroyed activity can be collected sooner.
		unbindDrawables(findViewById(R.id.categoryScreen));
		System.gc();
	}

	/**
	 * Walks the view tree depth first. Each background drawable's callback is cleared, then every
	 * child of a ViewGroup is visited before the group drops its children. Children must be
	 * visited before removeAllViews, which would leave getChildCount at 0.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	protected void onStart() {
		// The coin count is re-read on every start, so coins earned or spent on another screen
		// appear on return.
		super.onStart();
		((TextView) findViewById(R.id.coinCountText))
				.setText(refrenceWrapper.getDataBaseClass().getCoinCount(this));
		// Level 1 is always counted; each later level is counted and drawn only when the previous
		// counter reached its unlock threshold. For example, with 14 correct in level 1, levels 2
		// to 6 stay at 0, their strips are not redrawn and their buttons stay hidden.
		correctAnswerCounterLevel1();
		fillStripLevel1();
		if (COUNTER_LEVEL1 >= 15) {
			correctAnswerCounterLevel2();
			fillStripLevel2();
		}
		if (COUNTER_LEVEL2 >= 20) {
			correctAnswerCounterLevel3();
			fillStripLevel3();
		}
		if (COUNTER_LEVEL3 >= 30) {
			correctAnswerCounterLevel4();
			fillStripLevel4();
		}
		if (COUNTER_LEVEL4 >= 35) {
			correctAnswerCounterLevel5();
			fillStripLevel5();
		}
		if (COUNTER_LEVEL5 >= 45) {
			correctAnswerCounterLevel6();
			fillStripLevel6();
		}
		// Labels are written last, once every counter is final.
		showInPercentCorrectLogo();
	}

	/**
	 * Writes "count/total" over each level, with totals 30, 40, 60, 74, 90 and 99 matching the
	 * loop bounds of the counters. For example, 7 correct in level 3 reads 7/60. A level with a
	 * count of 0 keeps whatever its view already shows.
	 */
	public void showInPercentCorrectLogo() {
		if (COUNTER_LEVEL1 > 0) {
			((TextView) findViewById(R.id.counteroflevel1))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel1)).setText(COUNTER_LEVEL1
					+ "/30");
		}
		// Only for level 2 is the level title's font also set here, and only when its count is
		// above 0.
		if (COUNTER_LEVEL2 > 0) {
			((TextView) findViewById(R.id.counteroflevel2))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.level2))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel2)).setText(COUNTER_LEVEL2
					+ "/40");
		}
		if (COUNTER_LEVEL3 > 0) {
			((TextView) findViewById(R.id.counteroflevel3))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel3)).setText(COUNTER_LEVEL3
					+ "/60");
		}
		if (COUNTER_LEVEL4 > 0) {
			((TextView) findViewById(R.id.counteroflevel4))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel4)).setText(COUNTER_LEVEL4
					+ "/74");
		}
		if (COUNTER_LEVEL5 > 0) {
			((TextView) findViewById(R.id.counteroflevel5))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel5)).setText(COUNTER_LEVEL5
					+ "/90");
		}
		if (COUNTER_LEVEL6 > 0) {
			((TextView) findViewById(R.id.counteroflevel6))
					.setTypeface(FontHandler.getTypeFace(this));
			((TextView) findViewById(R.id.counteroflevel6)).setText(COUNTER_LEVEL6
					+ "/99");
		}

	}

	/**
	 * Queries the database helper once for each question index from 0 to 29 and counts the results
	 * equal to 1. The other counters do the same over their own level's range.
	 */
	private void correctAnswerCounterLevel1() {
		for (int i = 0; i < 30; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo1(i, this) == 1)
				COUNTER_LEVEL1++;
		}
	}

	private void correctAnswerCounterLevel2() {
		for (int i = 0; i < 40; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo2(i, this) == 1)
				COUNTER_LEVEL2++;
		}
	}

	private void correctAnswerCounterLevel3() {
		for (int i = 0; i < 60; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo3(i, this) == 1)
				COUNTER_LEVEL3++;
		}

	}

	private void correctAnswerCounterLevel4() {
		for (int i = 0; i < 74; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo4(i, this) == 1)
				COUNTER_LEVEL4++;
		}

	}

	private void correctAnswerCounterLevel5() {
		for (int i = 0; i < 90; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo5(i, this) == 1)
				COUNTER_LEVEL5++;
		}

	}

	private void correctAnswerCounterLevel6() {
		for (int i = 0; i < 99; i++) {
			if (refrenceWrapper.getDataBaseClass().showGreenLogo6(i, this) == 1)
				COUNTER_LEVEL6++;
		}

	}

	// showing a small ad on the category screen
	private void adsLoad() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.gametimeAdsLayout);
		adview = AdsHandler.showSmallAd(this, layout);
	}

	/**
	 * Filling strip with on certain level
	 */
	private void fillStripLevel1() {

		// Old segments are removed first because this runs on every onStart; without that,
		// segments from earlier visits would pile up.
		LinearLayout fillStripLayout = (LinearLayout) findViewById(R.id.fillStripLayout1);
		fillStripLayout.removeAllViews();

		// The weight sum equals the level's question count and each segment has weight 1, so each
		// correct answer fills one share of the strip. With 12 of 30, the 12 segments cover 12/30,
		// or 40%, of the width.
		fillStripLayout.setWeightSum(30);

		LinearLayout[] layout = new LinearLayout[30];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		// One LayoutParams object with weight 1 is shared by every segment of this strip.
		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL1; i++) {

			// Only COUNTER_LEVEL1 segments are created. After the loop, a count of 15 or more
			// hides lock2 and makes the level 2 button visible.
			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout.addView(layout[i]);
		}

		/*
		 * if COUNTER >= 15 the unlock level 2
		 */

		if (COUNTER_LEVEL1 >= 15) {
			((LinearLayout) findViewById(R.id.lock2))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.CategoryButton2))
					.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Same scheme as level 1 with a weight sum of 40; a count of 20 or more hides lock3 and shows
	 * the level 3 button.
	 */
	private void fillStripLevel2() {

		LinearLayout fillStripLayout2 = (LinearLayout) findViewById(R.id.fillStripLayout2);
		fillStripLayout2.removeAllViews();

		fillStripLayout2.setWeightSum(40);

		LinearLayout[] layout = new LinearLayout[42];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL2; i++) {

			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout2.addView(layout[i]);
		}

		/*
		 * if COUNTER >= 20 the unlock level 3
		 */

		if (COUNTER_LEVEL2 >= 20) {
			((LinearLayout) findViewById(R.id.lock3))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.CategoryButton3))
					.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Level 3 strip with a weight sum of 60; 30 or more hides lock4 and shows the level 4 button.
	 */
	private void fillStripLevel3() {

		LinearLayout fillStripLayout3 = (LinearLayout) findViewById(R.id.fillStripLayout3);
		fillStripLayout3.removeAllViews();

		fillStripLayout3.setWeightSum(60);

		LinearLayout[] layout = new LinearLayout[60];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL3; i++) {

			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout3.addView(layout[i]);
		}

		/*
		 * if COUNTER >= 30 the unlock level 4
		 */

		if (COUNTER_LEVEL3 >= 30) {
			((LinearLayout) findViewById(R.id.lock4))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.CategoryButton4))
					.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Level 4 strip with a weight sum of 74; 35 or more hides lock5 and shows the level 5 button.
	 */
	private void fillStripLevel4() {

		LinearLayout fillStripLayout4 = (LinearLayout) findViewById(R.id.fillStripLayout4);
		fillStripLayout4.removeAllViews();

		fillStripLayout4.setWeightSum(74);

		LinearLayout[] layout = new LinearLayout[74];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL4; i++) {

			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout4.addView(layout[i]);
		}

		/*
		 * if COUNTER >= 35 the unlock level 5
		 */

		if (COUNTER_LEVEL4 >= 35) {
			((LinearLayout) findViewById(R.id.lock5))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.CategoryButton5))
					.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Level 5 strip with a weight sum of 90; 45 or more hides lock6 and shows the level 6 button.
	 */
	private void fillStripLevel5() {

		LinearLayout fillStripLayout5 = (LinearLayout) findViewById(R.id.fillStripLayout5);
		fillStripLayout5.removeAllViews();

		fillStripLayout5.setWeightSum(90);

		LinearLayout[] layout = new LinearLayout[99];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL5; i++) {

			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout5.addView(layout[i]);
		}

		/*
		 * if COUNTER >= 45 the unlock level 6
		 */

		if (COUNTER_LEVEL5 >= 45) {
			((LinearLayout) findViewById(R.id.lock6))
					.setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.CategoryButton6))
					.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Level 6 strip with a weight sum of 99; there is no further level to unlock, so only segments
	 * are drawn.
	 */
	private void fillStripLevel6() {

		LinearLayout fillStripLayout6 = (LinearLayout) findViewById(R.id.fillStripLayout6);
		fillStripLayout6.removeAllViews();

		fillStripLayout6.setWeightSum(99);

		LinearLayout[] layout = new LinearLayout[99];
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		param.weight = 1;

		// adding number of logo as per correct answers
		for (int i = 0; i < COUNTER_LEVEL6; i++) {

			layout[i] = new LinearLayout(this);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setLayoutParams(param);
			layout[i].setBackgroundResource(R.drawable.fill_bar);
			fillStripLayout6.addView(layout[i]);
		}

	}

	/**
	 * Initializing UI elements with their listeners
	 */
	private void init() {

		// adding onClickListener to elements
		((LinearLayout) findViewById(R.id.CategoryButton1))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.CategoryButton2))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.CategoryButton3))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.CategoryButton4))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.CategoryButton5))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.CategoryButton6))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.coinCountLayout))
				.setOnClickListener(this);
		((Button) findViewById(R.id.playButton1)).setOnClickListener(this);
		((Button) findViewById(R.id.playButton2)).setOnClickListener(this);
		((Button) findViewById(R.id.playButton3)).setOnClickListener(this);
		((Button) findViewById(R.id.playButton4)).setOnClickListener(this);
		((Button) findViewById(R.id.playButton5)).setOnClickListener(this);
		((Button) findViewById(R.id.playButton6)).setOnClickListener(this);
		((Button) findViewById(R.id.backButton)).setOnClickListener(this);

	}

	/**
	 * Clears all six counters so the next onStart counts from zero.
	 */
	public void counterZero() {
		COUNTER_LEVEL1 = 0;
		COUNTER_LEVEL2 = 0;
		COUNTER_LEVEL3 = 0;
		COUNTER_LEVEL4 = 0;
		COUNTER_LEVEL5 = 0;
		COUNTER_LEVEL6 = 0;

	}

	@Override
	public void onClick(View v) {
		// The click sound plays for every registered view, including the back button and the coin
		// layout.
		refrenceWrapper.getGameHandler().playClickSound();
		// A level's category button and its play button share one branch. The coin count layout
		// has a listener but no branch here, so tapping it only plays the sound.
		if (v.getId() == R.id.CategoryButton1 || v.getId() == R.id.playButton1) {

			// A level with every question counted is not started again.
			if (COUNTER_LEVEL1 == 30) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				// startActivity only queues the launch, so level and setLevel below still run
				// before GameScreen is created.
				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 1);
				refrenceWrapper.setLevel(1);
			}

		} else if (v.getId() == R.id.CategoryButton2
				|| v.getId() == R.id.playButton2) {

			// Same completion check with level 2's total of 40; the later branches use 60, 74, 90
			// and 99.
			if (COUNTER_LEVEL2 == 40) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 2);
				refrenceWrapper.setLevel(2);
			}

		} else if (v.getId() == R.id.CategoryButton3
				|| v.getId() == R.id.playButton3) {

			if (COUNTER_LEVEL3 == 60) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 3);
				refrenceWrapper.setLevel(3);
			}

		} else if (v.getId() == R.id.CategoryButton4
				|| v.getId() == R.id.playButton4) {

			if (COUNTER_LEVEL4 == 74) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 4);
				refrenceWrapper.setLevel(4);
			}

		} else if (v.getId() == R.id.CategoryButton5
				|| v.getId() == R.id.playButton5) {

			if (COUNTER_LEVEL5 == 90) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 5);
				refrenceWrapper.setLevel(5);
			}

		} else if (v.getId() == R.id.CategoryButton6
				|| v.getId() == R.id.playButton6) {

			// A count of 99 needs level 6 to have been counted, which happens only when level 5
			// reached 45; otherwise this counter stays 0 and the level opens.
			if (COUNTER_LEVEL6 == 99) {
				Toast.makeText(this,
						"Your Level is Completed", Toast.LENGTH_LONG).show();
			} else {

				Intent intent = new Intent(this, GameScreen.class);
				startActivity(intent);
				refrenceWrapper.getGameHandler().level(this, 6);
				refrenceWrapper.setLevel(6);
			}

		} else if (v.getId() == R.id.backButton) {
			// Closes this screen and returns to the activity below it on the back stack.
			finish();
		}
	}

}
