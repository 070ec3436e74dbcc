/*
 * Runs one round of a picture-word puzzle as an Android Activity: four clue images, a row of
 * answer boxes, a shuffled pool of letter tiles, and hints bought with coins. onCreate counts the
 * solved logos of the level, then init builds the image grid, the answer row and the letter pool
 * from the current row of the handler's levelDataArray. The four Vector fields link answer boxes
 * and tiles, and SCALE_IMAGE records which overlay is open. Tapping a tile fills the first empty
 * box and calls checkResult; a correct answer awards coins and shows a pop-up whose continue
 * button moves to the next unsolved logo through checkNextLogoForSwitch and rebuilds the screen
 * with rePrintGame.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Game screen for one logo: a 2x2 grid of clue images, a row of answer boxes, a shuffled pool of
 * letter tiles, and hint overlays paid for with coins. Each row of levelDataArray holds the
 * answer in column 0, the letter pool in column 1 and drawable names in columns 2 to 5.
 */
public class GameScreen extends Activity implements OnClickListener{

	/**
	 * Shared access point for the game handler (level data, current logo index, flags), the coin
	 * and hint databases, screen size values and sounds. Every method below reads through it.
	 */
	private RefrenceWrapper refrenceWrapper;
	/**
	 * Overlay that shows one clue image enlarged. It is looked up in onCreate after init, so only
	 * methods that run after onCreate may use it.
	 */
	private RelativeLayout scaleLayout;
	/**
	 * Grid image that was tapped last. scaleAnimationOff makes this view clickable again, so it
	 * must hold the image that scaleAnimationOn disabled.
	 */
	private ImageView image;
	/**
	 * Hint button, rebuilt by every setUpperLayout call and placed at the end of the first answer
	 * row. clickFalse and clickTrue dereference it, so setUpperLayout must run before either of
	 * them.
	 */
	private Button btnHint;
	/**
	 * Number of logos in the current level that the database marks with 1, computed once in
	 * countvalue.
	 */
	int countvalues;
	/**
	 * Index of the next answer letter to reveal in animationStartOnAnswerText.
	 */
	private int REVEAL_INDEX;
	/**
	 * Pool tiles that the remove hint and the tile enable/disable helpers act on. Filled from the
	 * first two pool rows in setLowerLayout.
	 */
	Vector<TextView> deleteTextViewVector;
	/**
	 * editTextViewVector holds the answer boxes for non-space characters in display order.
	 * bottomVector and topVector hold the pool tiles currently placed.
	 */
	Vector<TextView> editTextViewVector; Vector<TextView> bottomVector; Vector<TextView> topVector;
	/**
	 * SCALE_IMAGE: 1 means no enlarged image, 0 means an enlarged image is shown, 2 means a pop-up
	 * or hint overlay is open. useHintCount is the number of paid hints on the current logo and
	 * sets the coin reward.
	 */
	int SCALE_IMAGE = 1; int useHintCount = 0;
	
	/**
	 * Setup order: the wrapper first, then the level fallback, then the solved count, then the
	 * views. scaleLayout gets its listener last because none of the builders called from init
	 * touch it.
	 */
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_screen); 
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// When the handler reports that no game was found, level 1 is loaded so that
		// levelDataArray has rows before init reads them.
		if(refrenceWrapper.GAME_NOT_FOUND){
			refrenceWrapper.getGameHandler().level(this, 1);
		}
		countvalue();
		init();
		scaleLayout = (RelativeLayout)findViewById(R.id.scaleLayout);
		scaleLayout.setOnClickListener(scaleClickListener);
		scaleLayout.setGravity(Gravity.CENTER);
		adsLoad();
	}

	/**
	 * Counts solved logos by querying the showGreenLogoN method that matches the level, over that
	 * level's fixed size (30, 40, 60, 74, 90 or 99 logos). Only a value of exactly 1 counts.
	 * Example: level 2 with logos 0, 4 and 7 returning 1 gives 3, which is stored and passed to
	 * setImageCount. Any level outside 1 to 6 leaves the count at 0.
	 */
	private void countvalue() {
		int level = refrenceWrapper.getLevel();
		int levelCount = 0;
		
		if(level==1){
			for (int i = 0; i < 30; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo1(i, this);
				if(val==1)
				{
					levelCount++;
				}
			}
			
		}
		else if(level==2){
			for (int i = 0; i < 40; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo2(i, this);
				if(val==1)
				{
					levelCount++;
				}
					
			}
		}
		else if(level==3){
			for (int i = 0; i < 60; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo3(i, this);
				if(val==1)
				{
					levelCount++;
				}
			}		}
		
		else if(level==4){
			for (int i = 0; i < 74; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo4(i, this);
				if(val==1)
				{
					levelCount++;
				}
			}
			
		}
		else if(level==5){
			for (int i = 0; i < 90; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo5(i, this);
				if(val==1)
				{
					levelCount++;
				}
			}
			
		}
		else if(level==6){
			for (int i = 0; i < 99; i++) {
				int val = refrenceWrapper.getDataBaseClass().showGreenLogo6(i, this);
				if(val==1)
				{
					levelCount++;
				}
			}
			
		}
		 
		countvalues = levelCount;
		refrenceWrapper.getGameHandler().setImageCount(countvalues);
	}

	/**
	 * Creates the four vectors, shows the question number as the current index plus one (index 0
	 * shows "1"), wires the fixed buttons, and then builds the screen. The hint and close buttons
	 * share hintClickButton, which tells them apart by view or id.
	 */
	private void init() {
		// The vectors must exist before the builders run, because setUpperLayout and
		// setLowerLayout append to them.
		editTextViewVector = new Vector<TextView>();
		bottomVector = new Vector<TextView>();
		topVector = new Vector<TextView>();
		deleteTextViewVector = new Vector<TextView>();
		((TextView)findViewById(R.id.quesCountText)).setText((refrenceWrapper.getGameHandler().getImageNameCount()+1)+"");
		((Button)findViewById(R.id.continueButton)).setOnClickListener(this);
		((Button)findViewById(R.id.backButton)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.coinCountLayout)).setOnClickListener(coinCountLayoutClick);
		((Button)findViewById(R.id.removeButton)).setOnClickListener(hintClickButton);
		((Button)findViewById(R.id.fillLetterButton)).setOnClickListener(hintClickButton);
		((Button)findViewById(R.id.answerButton)).setOnClickListener(hintClickButton);
		((Button)findViewById(R.id.crossButton)).setOnClickListener(hintClickButton);
		((Button)findViewById(R.id.crossButtonhint)).setOnClickListener(hintClickButton);	
		
		// The grid, the answer row and the pool are independent of each other. The grid animation
		// runs last so that it scales the grid after its images have been added.
		gridScreen();
		setUpperLayout();
		setLowerLayout();
		gameGridTranslationAnimation();
	}
	
	/**
	 * The coin label is refreshed each time the activity becomes visible, so coin changes made
	 * while it was in the background show up here.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		((TextView)findViewById(R.id. coinCountText)).setText(refrenceWrapper.getDataBaseClass().getCoinCount(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches drawable callbacks and empties every ViewGroup, starting from the root layout,
		// before asking the VM for a collection.
		unbindDrawables(findViewById(R.id.ganeScreen));
		System.gc();
	}
	/**
	 * Back closes the topmost layer first: the hint answer overlay, then the hint menu, and only
	 * then the screen itself.
	 */
	@Override
	public void onBackPressed() {
		if(((RelativeLayout)findViewById(R.id.hintAnswerTextLayout)).getVisibility() == View.VISIBLE){
			hideHintAnswerTextLayout();
		}else if(((RelativeLayout)findViewById(R.id.hintLayout)).getVisibility() == View.VISIBLE){
			hideHintLayout();
		}else{
			// REMOVE_ALL set to true lets removeAllLetters act again the next time a logo is
			// shown.
			refrenceWrapper.getGameHandler().REMOVE_ALL = true;
			finish();
		}
		
	}private void unbindDrawables(View view){
	    if (view.getBackground() != null) {
	    view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	    unbindDrawables(((ViewGroup) view).getChildAt(i));
	    }((ViewGroup) view).removeAllViews();
	    }
	}
	/**
	 * Places the small ad into the gametimeAdsLayout container through AdsHandler.
	 */
	private void adsLoad() { 
		LinearLayout layout = (LinearLayout)findViewById(R.id.gametimeAdsLayout);
		AdsHandler.showSmallAd(this, layout);
	}
	
	/**
	 * Builds a 2 by 2 grid of framed clue images sized from the screen width. Example: on a 1080
	 * px wide screen, if the margin converter returns 30, remainingWidth is 1080 - 90 = 990 and
	 * each cell is 495 px wide. The cell height is (1080 - reduceScaleHeight) / 2, so the grid
	 * area stays close to square.
	 */
	private void gridScreen() {
		// imageCounter starts at 2 and goes up by one per cell, so the four cells read data
		// columns 2, 3, 4 and 5 in row-major order.
		int row = 2,column = 2,imageCounter = 2;
		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.parentLayout);
		parentLayout.removeAllViews();
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int margin = PxToDp.pxToDpConverter(this, 10);
		// Three margins are subtracted because each of the two cells in a row has a left margin,
		// and one more margin is left free on the right.
		int remainingWidth = screenWidth-(3*margin);
		
		int calculateScreenHeight = screenWidth-refrenceWrapper.getScreenSizeClass().reduceScaleHeight;
		int cellHeight = (calculateScreenHeight/row);
		int cellWidth = (remainingWidth/row);
		
		for (int i = 0; i < row; i++) {
			LinearLayout layout = new LinearLayout(this);
			for (int j = 0; j < column; j++) {
				LinearLayout imageLayout = new LinearLayout(this);
				imageLayout.setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(cellWidth,cellHeight);
				layoutParam.leftMargin = margin;
				// Only the second row gets a top margin, so the grid starts flush with the top of
				// its parent.
				if(!(i==0)){
					layoutParam.topMargin = margin;
				}
				imageLayout.setBackgroundResource(R.drawable.popup);
				imageLayout.setLayoutParams(layoutParam);
				
				// Both sides of the image are derived from cellWidth, not cellHeight, so the image
				// size does not depend on the height reduction applied to the cells.
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(cellWidth-refrenceWrapper.getScreenSizeClass().mainImageWidth,cellWidth-refrenceWrapper.getScreenSizeClass().mainImageHeight);
				ImageView image = new ImageView(this);
				// Ids 2 to 5 are the data columns of the images. imageClickListener reads the id back to
				// find the image to enlarge, and they stay clear of the ids 0 and 1 used by letter
				// tiles.
				int imageId = getImageId(refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][imageCounter]);
				image.setId(imageCounter);imageCounter++;
				image.setBackgroundResource(imageId);
				image.setOnClickListener(imageClickListener);
				image.setLayoutParams(param);
				imageLayout.addView(image);
				layout.addView(imageLayout);
			}
			parentLayout.addView(layout);
		}
	}
	
	/**
	 * Makes the grid visible before it grows from 0 to full size around its centre over 400 ms.
	 * rePrintGame also calls this after each rebuild.
	 */
	public void gameGridTranslationAnimation(){
		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.parentLayout);
		parentLayout.setVisibility(View.VISIBLE);
				
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(400);
		parentLayout.setAnimation(anim);
		parentLayout.startAnimation(anim);
	}
	
	/**
	 * Shows the overlay, grows it from its centre and brings it in front of the grid. SCALE_IMAGE
	 * 0 tells both click listeners that the next tap should close it, and the source image is made
	 * unclickable while the overlay covers the grid.
	 */
	private void scaleAnimationOn(ImageView image){
				
		scaleLayout.setVisibility(View.VISIBLE);
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(400);
		scaleLayout.bringToFront();
		
		scaleLayout.setAnimation(anim);
		scaleLayout.startAnimation(anim);
		SCALE_IMAGE = 0;
		image.setClickable(false);
	}
	
	/**
	 * Shrinks the overlay and hides it, returns SCALE_IMAGE to 1 so images can be enlarged again,
	 * and re-enables the image that scaleAnimationOn disabled.
	 */
	private void scaleAnimationOff(ImageView image){
		
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(400);
		
		scaleLayout.setAnimation(anim);
		scaleLayout.startAnimation(anim);
		SCALE_IMAGE = 1;
		scaleLayout.setVisibility(View.GONE);
		image.setClickable(true);
	}
	
	/**
	 * A tap on the enlarged overlay closes it only in state 0. In state 2, while a pop-up or hint
	 * is open, the tap just plays the click sound.
	 */
	OnClickListener scaleClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			refrenceWrapper.getGameHandler().playClickSound();
			if(SCALE_IMAGE == 0){
				scaleAnimationOff(image);
			}
			
		}
	};
	
	/**
	 * Only plays the click sound. clickFalse and clickTrue switch this layout's clickability
	 * together with the other controls.
	 */
	OnClickListener coinCountLayoutClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			refrenceWrapper.getGameHandler().playClickSound();
			
		}
	};
	
	/**
	 * Enlarges a tapped grid image. The view's id selects the data column of the image to show. In
	 * state 1 the overlay is filled and opened, in state 0 it is closed, and in state 2 nothing
	 * happens apart from the sound.
	 */
	OnClickListener imageClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			refrenceWrapper.getGameHandler().playClickSound();
			// The tapped view is kept in the field so the later close call re-enables the same
			// view.
			image = (ImageView) v;
			scaleLayout.removeAllViews();
			
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			int margin = PxToDp.pxToDpConverter(GameScreen.this, 10);
			
			// The overlay is as wide as the screen and one margin taller than the height the grid
			// uses, so it covers the whole grid area.
			RelativeLayout.LayoutParams li = new RelativeLayout.LayoutParams(screenWidth,(screenWidth-refrenceWrapper.getScreenSizeClass().reduceScaleHeight)+margin);
			scaleLayout.setLayoutParams(li);
			li.topMargin = refrenceWrapper.getScreenSizeClass().topMarginSize;
			li.leftMargin = margin; li.rightMargin = margin;
			
			ImageView scaleImage = new ImageView(GameScreen.this);
			int reduceInnerHeight = refrenceWrapper.getScreenSizeClass().reduceInnerHeight;
			LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(screenWidth-refrenceWrapper.getScreenSizeClass().reduceInnerWidth, screenWidth-reduceInnerHeight);
			scaleImage.setLayoutParams(imageParam);
			
			// Each branch repeats the same steps and differs only in the data column it reads,
			// which equals the id given in gridScreen.
			if(v.getId() == 2){
				if(SCALE_IMAGE == 1){
									
					scaleLayout.setBackgroundResource(R.drawable.popup);
					scaleImage.setBackgroundResource(getImageId(refrenceWrapper.getGameHandler().
							levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][2]));
					
					scaleLayout.addView(scaleImage);	
					scaleAnimationOn(image);
				}else if(SCALE_IMAGE == 0){
					scaleAnimationOff(image);
				}
			}else if(v.getId() == 3){
				if(SCALE_IMAGE == 1){
									
					scaleLayout.setBackgroundResource(R.drawable.popup);
					scaleImage.setBackgroundResource(getImageId(refrenceWrapper.getGameHandler().
							levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][3]));
					
					scaleLayout.addView(scaleImage);
					scaleAnimationOn(image);
				}else if(SCALE_IMAGE == 0){
					scaleAnimationOff(image);
				}
			}else if(v.getId() == 4){
				if(SCALE_IMAGE == 1){
									
					scaleLayout.setBackgroundResource(R.drawable.popup);
					scaleImage.setBackgroundResource(getImageId(refrenceWrapper.getGameHandler().
							levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][4]));
					
					scaleLayout.addView(scaleImage);
					scaleAnimationOn(image);
				}else if(SCALE_IMAGE == 0){
					scaleAnimationOff(image);
				}
			}else if(v.getId() == 5){
				if(SCALE_IMAGE == 1){
									
					scaleLayout.setBackgroundResource(R.drawable.popup);
					scaleImage.setBackgroundResource(getImageId(refrenceWrapper.getGameHandler().
							levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][5]));
					
					scaleLayout.addView(scaleImage);
					scaleAnimationOn(image);
				}else if(SCALE_IMAGE == 0){
					scaleAnimationOff(image);
				}
			}else if(v.getId() == 6){
				if(SCALE_IMAGE == 1){
									
					scaleLayout.setBackgroundResource(R.drawable.popup);
					scaleImage.setBackgroundResource(getImageId(refrenceWrapper.getGameHandler().
							levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][6]));
					
					scaleLayout.addView(scaleImage);
					scaleAnimationOn(image);
				}else if(SCALE_IMAGE == 0){
					scaleAnimationOff(image);
				}
			}
		}
	};
	
	/**
	 * Looks up a drawable by its resource name in this app's package. Resources.getIdentifier
	 * returns 0 when no drawable has that name.
	 */
	private int getImageId(String imageName){
		return getResources().getIdentifier(imageName, "drawable", getPackageName());
	}
	/**
	 * Starts true. wrongRedTextColor sets it to false, and from then on every box cleared in
	 * onClick resets all answer boxes to the neutral background, removing the red marking. No
	 * shown code sets it back to true.
	 */
	private boolean UPPER_TEXT_WRONG = true;
	
	/**
	 * Builds one box per character of the answer in column 0 and wraps them into rows of ten.
	 * Indices 0 to 9 go into the first row, 10 to 19 into the second, and 20 and above into the
	 * third. The hint button is added after the last box of the first row. Example: an 8-character
	 * answer with one space gives 8 slots in row one, 7 of them in editTextViewVector.
	 */
	private void setUpperLayout() {
		
		LinearLayout upperLayout = (LinearLayout)findViewById(R.id.uppertextLayout);
		upperLayout.removeAllViews();
		String answerText =refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][0];
		
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		mainLayout.setPadding(3, 3, 3, 3);
		mainLayout.setGravity(Gravity.CENTER);
		mainLayout.setLayoutParams(mainParam);

		LinearLayout layout1 = new LinearLayout(this);
		layout1.setGravity(Gravity.CENTER);
		layout1.setPadding(1, 1, 1, 1);

		LinearLayout layout2 = new LinearLayout(this);
		layout2.setGravity(Gravity.CENTER);
		layout2.setPadding(1, 1, 1, 1);

		LinearLayout layout3 = new LinearLayout(this);
		layout3.setGravity(Gravity.CENTER);
		layout3.setPadding(1, 1, 1, 1);
		
		LinearLayout layout4 = new LinearLayout(this);
		layout4.setGravity(Gravity.CENTER);
		layout4.setPadding(1, 1, 1, 1);
		
		// The answer boxes and the hint button share upperBoxSize, so the button lines up with the
		// boxes.
		int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
		LinearLayout.LayoutParams lii = new LinearLayout.LayoutParams(size, size);
		lii.leftMargin = 3;
		
		btnHint = new Button(this);
		btnHint.setLayoutParams(lii);
		btnHint.setBackgroundResource(R.drawable.hint_plus_button_selector);
		btnHint.setOnClickListener(hintClickButton);
		
		for (int count = 0; count < answerText.length(); count++) {
			
			if (count < 10) {
				TextView textData = new TextView(this);
				textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
				LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
				li.leftMargin = 3;
				textData.setLayoutParams(li);
				textData.setGravity(Gravity.CENTER);
				textData.setTextColor(Color.parseColor("#093d4c"));
				textData.setTypeface(Typeface.DEFAULT_BOLD);
				textData.setBackgroundResource(R.drawable.upper_edittext);
				// Id 1 is the tag that onClick uses to treat a view as an answer box. Every box
				// gets it, even though ids repeat.
				textData.setId(1);
				char c = answerText.charAt(count);
				// A space keeps its slot as an invisible box, which preserves word spacing, but it
				// is not added to editTextViewVector and gets no input.
				if(c==' '){textData.setVisibility(View.INVISIBLE);}
				if(c!=' '){editTextViewVector.add(textData);} textData.setOnClickListener(this);
				layout1.addView(textData);
			}else if(count >= 10 && count < 20){
				TextView textData = new TextView(this);
				textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
				textData.setTextColor(Color.WHITE);
				LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size,size);
				li.leftMargin = 3;
				textData.setLayoutParams(li);
				textData.setGravity(Gravity.CENTER);
				textData.setBackgroundResource(R.drawable.upper_edittext);
				textData.setId(1);
				char c = answerText.charAt(count);
				if(c==' '){textData.setVisibility(View.INVISIBLE);}
				if(c!=' '){editTextViewVector.add(textData);} textData.setOnClickListener(this);
				layout2.addView(textData);
			}else if(count >= 20){
				TextView textData = new TextView(this);
				textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
				textData.setTextColor(Color.WHITE);
				LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size,size);
				li.leftMargin = 3;
				textData.setLayoutParams(li);
				textData.setGravity(Gravity.CENTER);
				textData.setBackgroundResource(R.drawable.upper_edittext);
				textData.setId(1);
				char c = answerText.charAt(count);
				if(c==' '){textData.setVisibility(View.INVISIBLE);}
				if(c!=' '){editTextViewVector.add(textData);} textData.setOnClickListener(this);
				layout3.addView(textData);
			}

		}
		
		// The hint button is added after the loop, so it always sits at the end of the first row,
		// even when the answer is shorter than ten characters.
		layout1.addView(btnHint);
		mainLayout.addView(layout1);
		mainLayout.addView(layout2);
		mainLayout.addView(layout3);

		upperLayout.addView(mainLayout);
	}
	
	/**
	 * One handler serves letter tiles (id 0), answer boxes (id 1), and the continue and back
	 * buttons. Each tap plays the click sound first.
	 */
	@Override
	public void onClick(View v) {
		refrenceWrapper.getGameHandler().playClickSound();
		String imageName = refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.
		                                    		getGameHandler().getImageNameCount()][0];
		// The continue and back buttons are Buttons, which extend TextView, so this cast also
		// succeeds for them. Their resource ids are never 0 or 1, so they skip both tag branches.
		TextView view = (TextView) v;
		int tag = 0;
		if (v == view) {
			// id 0 marks a letter of the lower pool, id 1 a box of the answer row
			tag = view.getId();
			if (tag == 0) {

				// Places a tile into the first empty box in display order. The tile's letter is
				// copied into the box and the tile is hidden. When every box is full, no box
				// matches and the tile stays put, but checkResult still runs.
				for (int i = 0; i < editTextViewVector.size(); i++) {
					
					if (editTextViewVector.get(i).getText().toString().equals("")) { 
						editTextViewVector.get(i).setText(view.getText().toString());
						// The same tile is inserted into both bottomVector and topVector at the
						// box position i.
						bottomVector.add(i,view);
						view.setVisibility(View.INVISIBLE);
						topVector.add(i,view);
						break;	
					}
				}
				// The answer is checked after every tile tap. checkResult stays silent until every
				// box is filled.
				checkResult();
			}
			if (tag == 1) {
				// Clearing a box frees a tile by letter, not by position. With repeated letters,
				// the first tile in topVector with that letter is shown again, which may not be
				// the tile that filled this box.
				String val = view.getText().toString();
				view.setText("");
				
				// The matching tile is removed from topVector, shown again and removed from
				// bottomVector at the same index, which keeps the two vectors the same length.
				for (int i = 0; i < topVector.size(); i++) {
					if (topVector.get(i).getText().toString().equals(val)) {
						topVector.remove(i);
						bottomVector.get(i).setVisibility(View.VISIBLE);
						bottomVector.remove(i);
						// Once a wrong answer has been marked red, clearing any box repaints all
						// boxes neutral.
						if(!UPPER_TEXT_WRONG){
							for (int k = 0; k < editTextViewVector.size(); k++) {
								editTextViewVector.get(k).setBackgroundResource(R.drawable.upper_edittext);
							}
						}
						break;
					}
				}
			}
		}
		
		// Continue hides the pop-up and resets useHintCount, so the hint count of the solved logo
		// does not lower the reward for the next one.
		if (v.getId() == R.id.continueButton) {
			hidePopUpLayout(); useHintCount = 0;
			// Moves on only while the current index is below the last row. Example: with 30 rows,
			// index 28 advances and index 29 finishes the activity.
			if ((refrenceWrapper.getGameHandler().levelDataArray.length-1) > refrenceWrapper.getGameHandler().getImageNameCount()){
				checkNextLogoForSwitch(); scaleLayout.removeAllViews(); scaleLayout.setVisibility(View.INVISIBLE);
				SCALE_IMAGE = 1;
				// REMOVE_ALL is set to true before the rebuild so the remove-letters hint works
				// again on the new logo.
				refrenceWrapper.getGameHandler().REMOVE_ALL = true; rePrintGame();
			} else {finish();}
		} else if (v.getId() == R.id.backButton) {
			// Back first closes an enlarged image, if one is open, and only otherwise leaves the
			// screen.
			if (SCALE_IMAGE == 0) {scaleAnimationOff(image);} 
			else {refrenceWrapper.getGameHandler().REMOVE_ALL = true; finish();}
		}
	}
	/**
	 * Builds the letter pool from column 1. The string is shuffled, spaces are dropped, and the
	 * remaining letters go into rows of six; the fourth row takes everything after the first 18
	 * letters. Example: 14 letters give rows of 6, 6 and 2, and the last two rows stay empty. Each
	 * tile gets id 0.
	 */
	private void setLowerLayout() {
		LinearLayout lowerLayout = (LinearLayout)findViewById(R.id.lowerTextLayout);
		lowerLayout.removeAllViews();
		String allLetters =refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
		                   		.getImageNameCount()][1];
		
		char[] charAllLetter = new char[allLetters.length()];
		StringBuilder sb = new StringBuilder(allLetters);
		// Only the StringBuilder copy is shuffled; the string stored in levelDataArray keeps its
		// order for removeAllLetters.
		shuffle(sb);
		int k=0,count=0;
		sb.getChars(0, allLetters.length(), charAllLetter,k);k++;
		String firstRow="",secondRow="",thirdRow="",fourthRow="";
		for (int j = 0; j < allLetters.length(); j++) {
			// count rises only for letters, not spaces, so a space takes up no slot in any row.
			if(count < 6){
				if(charAllLetter[j] != ' '){firstRow+=charAllLetter[j];count++;}
			} else if(count >= 6 && count < 12){
				if(charAllLetter[j] != ' '){secondRow+=charAllLetter[j];count++;}
			} else if(count >= 12 && count < 18){
				if(charAllLetter[j] != ' '){thirdRow+=charAllLetter[j];count++;}
			} else if(count >= 18){
				if(charAllLetter[j] != ' '){fourthRow+=charAllLetter[j];count++;}
			}
		}
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		mainLayout.setPadding(3, 3, 3, 3);
		mainLayout.setGravity(Gravity.CENTER);
		mainLayout.setLayoutParams(mainParam);

		LinearLayout layout1 = new LinearLayout(this);
		layout1.setGravity(Gravity.CENTER);
		layout1.setPadding(1, 1, 1, 1);

		LinearLayout layout2 = new LinearLayout(this);
		layout2.setGravity(Gravity.CENTER);
		layout2.setPadding(1, 1, 1, 1);

		LinearLayout layout3 = new LinearLayout(this);
		layout3.setGravity(Gravity.CENTER);
		layout3.setPadding(1, 1, 1, 1);
		
		LinearLayout layout4 = new LinearLayout(this);
		layout4.setGravity(Gravity.CENTER);
		layout4.setPadding(1, 1, 1, 1);
	       
		for (k = 0; k < firstRow.length(); k++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().lowerBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (k == 0) {li.leftMargin = 3;} else {li.leftMargin = 3;}
			
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			textData.setText("" + firstRow.charAt(k));
			textData.setTextColor(Color.WHITE);
			textData.setTypeface(Typeface.DEFAULT_BOLD);
			// Id 0 is the tag that onClick uses to treat a view as a pool tile.
			textData.setId(0);
			textData.setOnClickListener(this);
			deleteTextViewVector.add(textData);
			layout1.addView(textData);}
		
		mainLayout.addView(layout1);
		
		for (k = 0; k < secondRow.length(); k++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().lowerBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (k == 0) {li.leftMargin = 3;} else {li.leftMargin = 3;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			textData.setText("" + secondRow.charAt(k));
			textData.setTextColor(Color.WHITE);
			textData.setId(0);
			textData.setTypeface(Typeface.DEFAULT_BOLD);
			textData.setOnClickListener(this);
			deleteTextViewVector.add(textData);
			layout2.addView(textData);}
		
		layout2.setGravity(Gravity.CENTER);
		mainLayout.addView(layout2);

		for (k = 0; k < thirdRow.length(); k++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().lowerBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (k == 0) {li.leftMargin = 3;} else {li.leftMargin = 3;}
			textData.setLayoutParams(li);textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			textData.setText("" + thirdRow.charAt(k));
			textData.setTextColor(Color.WHITE);
			textData.setTypeface(Typeface.DEFAULT_BOLD);
			textData.setId(0);textData.setOnClickListener(this);
			layout3.addView(textData);
		}
		
		layout3.setGravity(Gravity.CENTER);
		mainLayout.addView(layout3);
		
		for (k = 0; k < fourthRow.length(); k++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().lowerBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (k == 0) {li.leftMargin =  3;} else {li.leftMargin = 3;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			textData.setText("" + fourthRow.charAt(k));
			textData.setTextColor(Color.WHITE);
			textData.setTypeface(Typeface.DEFAULT_BOLD);
			textData.setId(0);textData.setOnClickListener(this);
			layout4.addView(textData);
		}
		
		layout4.setGravity(Gravity.CENTER);
		mainLayout.addView(layout4);
		
		lowerLayout.addView(mainLayout);
	}
	/**
	 * Hint handler. The hint button opens the menu. Each paid hint checks a per-logo purchase
	 * record keyed by the logo index i. If the hint has not been bought, it charges coins, records
	 * the purchase and counts it in useHintCount. If it has been bought before, it opens again for
	 * free.
	 */
	OnClickListener hintClickButton = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			refrenceWrapper.getGameHandler().playClickSound();
            int i = refrenceWrapper.getGameHandler().getImageNameCount();
			
			if(v == btnHint){
				showHintLayout();
			}else if(v.getId() == R.id.fillLetterButton) {
				hideHintLayout();
				if(refrenceWrapper.getHintCounterDataBase().showFillLetterHintCounter(i,GameScreen.this)==0){
					// The fill-letter hint needs at least 4 coins and takes 3. With too few coins
					// nothing is charged and no overlay opens.
					if(refrenceWrapper.getDataBaseClass().showCoinCount(GameScreen.this)>=4){
						refrenceWrapper.getDataBaseClass().updateCoinCount(-3, GameScreen.this);
						((TextView)findViewById(R.id. coinCountText)).setText(""+refrenceWrapper.getDataBaseClass().
								getCoinCount(GameScreen.this));
				           
						refrenceWrapper.getHintCounterDataBase().updateFillLetterHintCounter(i,GameScreen.this);
						showHintAnswerTextLayout();
						useHintCount++;
				    }
				}else{
					showHintAnswerTextLayout();
				}
				// The partial answer is written into the overlay whether or not it was paid for.
				// It only becomes visible when showHintAnswerTextLayout ran above.
				showFillLetters();
			}else if (v.getId() == R.id.answerButton) {
				hideHintLayout();
				// The full-answer hint needs at least 10 coins and takes 10.
				if(refrenceWrapper.getHintCounterDataBase().showAnswerHintCounter(i,GameScreen.this)==0){
					if(refrenceWrapper.getDataBaseClass().showCoinCount(GameScreen.this)>=10){
						refrenceWrapper.getDataBaseClass().updateCoinCount(-10, GameScreen.this);
						((TextView)findViewById(R.id. coinCountText)).setText(""+refrenceWrapper.getDataBaseClass().
								getCoinCount(GameScreen.this));
						
						refrenceWrapper.getHintCounterDataBase().updateAnswerHintCounter(i,GameScreen.this);
						showHintAnswerTextLayout();
						useHintCount++;
					}
				}else{
					showHintAnswerTextLayout();
				}
				// As with the fill-letter hint, the overlay content is built regardless of the
				// payment result.
				showFullAnswer();
			}else if (v.getId() == R.id.removeButton) {
				hideHintLayout();
				if(refrenceWrapper.getHintCounterDataBase().showRemoveHintCounter(i, GameScreen.this)==0){
			           // The remove hint needs more than 4 coins, that is at least 5, and takes 5.
			           // It hides the extra tiles directly and opens no overlay.
			           if(refrenceWrapper.getDataBaseClass().showCoinCount(GameScreen.this)>4){
			        	  refrenceWrapper.getDataBaseClass().updateCoinCount(-5, GameScreen.this);
							((TextView)findViewById(R.id. coinCountText)).setText(""+refrenceWrapper.getDataBaseClass().
									getCoinCount(GameScreen.this));
							
			        	  removeAllLetters();
			        	  refrenceWrapper.getHintCounterDataBase().updateRemoveHintCounter(i, GameScreen.this);
			        	  useHintCount++;
			           }
			    }else{
			   		// After the remove hint has been bought, tapping it again only reapplies while
			   		// REMOVE_ALL is still true, which is the case after a rebuild or a return to
			   		// the screen.
			   		if(refrenceWrapper.getGameHandler().REMOVE_ALL)
			   		removeAllLetters();
			    }
			}else if(v.getId() == R.id.crossButton){
				hideHintAnswerTextLayout();
			}else if(v.getId() == R.id.crossButtonhint){
				hideHintTextLayout();
			}
		}
	};
	/**
	 * Closes the hint menu from its own close button with a 500 ms shrink, and uses GONE where
	 * hideHintLayout uses INVISIBLE. onBackPressed treats both as closed because it only checks
	 * for VISIBLE.
	 */
	private void hideHintTextLayout() {
		clickTrue();
		RelativeLayout hintLayout = (RelativeLayout)findViewById(R.id.hintLayout);
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		hintLayout.setAnimation(anim);
		hintLayout.startAnimation(anim);
		hintLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Shows the answer in the hint overlay as up to two rows of six boxes, spaces included.
	 * Example: "GOLDEN GATE" becomes "GOLDEN" and " GATE".
	 */
	public void showFullAnswer(){
        LinearLayout answerFillLayout = (LinearLayout)findViewById(R.id.answerFillLayout);
		answerFillLayout.removeAllViews();
		String answerText =refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
		                   		.getImageNameCount()][0];
		String FirstRow="",SecondRow="";
		int count=0;
		// Once count reaches 12, neither branch runs, so characters after the twelfth are not
		// shown.
		for (int i = 0; i < answerText.length(); i++) {
			if(count < 6){
				FirstRow = FirstRow + ""+answerText.charAt(i);count++;
			} else if(count >= 6 && count < 12){
				SecondRow = SecondRow + ""+answerText.charAt(i);count++;
			} 
		}
		
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		mainLayout.setPadding(3, 3, 3, 3);
		mainLayout.setGravity(Gravity.CENTER);
		mainLayout.setLayoutParams(mainParam);

		LinearLayout layout1 = new LinearLayout(this);
		layout1.setGravity(Gravity.CENTER);
		layout1.setPadding(1, 1, 1, 1);

		LinearLayout layout2 = new LinearLayout(this);
		layout2.setGravity(Gravity.CENTER);
		layout2.setPadding(1, 1, 1, 1);
		
		for (int i = 0; i < FirstRow.length(); i++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (i == 0) {li.leftMargin = 10;} else {li.leftMargin = 5;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button);
			textData.setTextColor(Color.WHITE);
			textData.setText(""+FirstRow.charAt(i));
			layout1.addView(textData);}
		
		layout1.setGravity(Gravity.CENTER);
		mainLayout.addView(layout1);
		
		for (int i = 0; i < SecondRow.length(); i++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize);
			int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (i == 0) {li.leftMargin = 10;} else {li.leftMargin = 5;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button);
			textData.setTextColor(Color.WHITE);
			textData.setText(""+SecondRow.charAt(i));
			layout2.addView(textData);}
		
		layout2.setGravity(Gravity.CENTER);
		mainLayout.addView(layout2);
		answerFillLayout.addView(mainLayout);
	}
	
	/**
	 * Splits the answer exactly as showFullAnswer does, then shows only the even positions of each
	 * row and draws an underscore at the odd ones. Example: "GOLDEN" shows G _ L _ E _, and "
	 * GATE" restarts at position 0 and shows the space, _, A, _, E.
	 */
	public void showFillLetters(){
        LinearLayout answerFillLayout = (LinearLayout)findViewById(R.id.answerFillLayout);
		answerFillLayout.removeAllViews();
		String answerText =refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
		                   		.getImageNameCount()][0];
		String FirstRow="",SecondRow="";
		int count=0;
		for (int i = 0; i < answerText.length(); i++) {
			if(count < 6){
				FirstRow = FirstRow + ""+answerText.charAt(i);count++;
			} else if(count >= 6 && count < 12){
				SecondRow = SecondRow + ""+answerText.charAt(i);count++;
			} 
		}
		
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		mainLayout.setPadding(3, 3, 3, 3);
		mainLayout.setGravity(Gravity.CENTER);
		mainLayout.setLayoutParams(mainParam);

		LinearLayout layout1 = new LinearLayout(this);
		layout1.setGravity(Gravity.CENTER);
		layout1.setPadding(1, 1, 1, 1);

		LinearLayout layout2 = new LinearLayout(this);
		layout2.setGravity(Gravity.CENTER);
		layout2.setPadding(1, 1, 1, 1);
		
		for (int i = 0; i < FirstRow.length(); i++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
			
			int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (i == 0) {li.leftMargin = 10;} else {li.leftMargin = 5;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			textData.setTextColor(Color.WHITE);
			// The even/odd test uses the index within the row, so the second row starts again with
			// a revealed character.
			if(i%2==0){textData.setText(""+FirstRow.charAt(i));}
			if(i%2!=0){textData.setText("_");}
			layout1.addView(textData);}
		
		layout1.setGravity(Gravity.CENTER);
		mainLayout.addView(layout1);
		
		for (int i = 0; i < SecondRow.length(); i++) {
			TextView textData = new TextView(this);
			textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
			int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
			LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
			if (i == 0) {li.leftMargin = 10;} else {li.leftMargin = 5;}
			textData.setLayoutParams(li);
			textData.setGravity(Gravity.CENTER);
			textData.setBackgroundResource(R.drawable.lower_button_selector);
			if(i%2==0){textData.setText(""+SecondRow.charAt(i));}
			if(i%2!=0){textData.setText("_");}
			layout2.addView(textData);}
		
		layout2.setGravity(Gravity.CENTER);
		mainLayout.addView(layout2);
		answerFillLayout.addView(mainLayout);
	}
	
	/**
	 * Hides the pool tiles of the extra letters. Example: answer "CAT" with column 1 "CATXYZ"
	 * gives deleteWord "XYZ". The answer length includes spaces. The method only runs while
	 * REMOVE_ALL is true and sets it to false at the end, so repeated taps do nothing until the
	 * flag is set again.
	 */
	public void removeAllLetters(){
		if(refrenceWrapper.getGameHandler().REMOVE_ALL){
			String newImageName= refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
			                   		.getImageNameCount()][0];
			String allLetters =refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
			                   		.getImageNameCount()][1];
			String deleteWord="";
			// Takes every character of column 1 from the answer's length onward as an extra
			// letter. This assumes column 1 lists the answer's letters first. The unshuffled
			// string is read here; only the copy in setLowerLayout is shuffled.
			for (int i = newImageName.length(); i < allLetters.length(); i++) {
				char c = allLetters.charAt(i);
				deleteWord = deleteWord+c;
			}
			char ch = ' ';
			for (int j = 0; j<deleteWord.length(); j++) {
				ch = deleteWord.charAt(j);
				// For each extra letter, the first tile with that letter is hidden and removed
				// from the vector, so a letter that appears twice in deleteWord hides two
				// different tiles.
				for (int i = 0; i < deleteTextViewVector.size(); i++) {
					if(deleteTextViewVector.get(i).getText().toString().equals(""+ch))
					{
						deleteTextViewVector.get(i).setVisibility(View.INVISIBLE);
						deleteTextViewVector.remove(i);
						break;
					}
				}
			}
			// Cleared only after the loops, so all extra letters are handled in one call.
			refrenceWrapper.getGameHandler().REMOVE_ALL = false;
		}
	}

	/**
	 * Swaps characters from the end toward the front, each with a random position below it.
	 * Example with length 4: position 3 swaps with one of 0 to 2, then position 2 swaps with 0 or
	 * 1, and the loop stops before position 1. Strings of length 2 or less stay unchanged.
	 */
	public void shuffle(StringBuilder sb) {
		Random rand = new Random();
		for (int i = sb.length() - 1; i > 1; i--) {
			int swapWith = rand.nextInt(i);char tmp = sb.charAt(swapWith);
			sb.setCharAt(swapWith, sb.charAt(i));sb.setCharAt(i, tmp);}
	}
	
	private void checkResult() {
		// The comparison runs only when every answer letter has an input box. Spaces get no box,
		// so they are left out of the answer on both sides.
		if (editTextViewVector.size() == refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][0].replace(" ", "").length()) {
			// Empty boxes are skipped, so a partly filled row produces a shorter string than the
			// answer.
			String writeImageName = "";
			for (int i = 0; i < editTextViewVector.size(); i++) {
				if (!editTextViewVector.get(i).getText().toString().equals(""))
					writeImageName = writeImageName + editTextViewVector.get(i).getText().toString();
			}
			String newImageName = refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler().getImageNameCount()][0].replace(" ", "");
			// Upper case on both sides makes the comparison ignore letter case, so "cat" in the
			// data matches tiles reading "CAT".
			if (newImageName.toUpperCase().equals(writeImageName.toUpperCase())) {
				writeGreenTextColor();
				if(refrenceWrapper.getGameHandler().sound){
					refrenceWrapper.getSoundManager().playSound(4);
				}
				((TextView)findViewById(R.id. coinBoxText)).setText(""+refrenceWrapper.getDataBaseClass().
						getCoinCount(this));
				
				// The 300 ms delay lets the green boxes and the success sound show before the
				// reward, the pop-up and the reveal animations start. The early return keeps the
				// wrong-answer branch from running.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						updateValueOfAnswerLogo(); showPopUpLayout(); 
						answerTextAnimation(); continueButtonAnimation();
					}
				}, 300);
				return;
			}
			// A wrong answer is reported only when every box is filled. Example for "CAT": "CA"
			// (length 2) stays silent, and "CTA" (length 3, no match) shows the toast and the red
			// boxes.
			if (writeImageName.length() == newImageName.length()) {
				Toast.makeText(this, "Answer is Wrong", Toast.LENGTH_SHORT).show();
				if(refrenceWrapper.getGameHandler().sound){refrenceWrapper.getSoundManager().playSound(3);}
				wrongRedTextColor();
			}
		}
	}
	
	/**
	 * Marks every answer box green after a correct answer.
	 */
	public void writeGreenTextColor() {
		for (int i = 0; i < editTextViewVector.size(); i++) {
			editTextViewVector.get(i).setBackgroundResource(R.drawable.upper_edittextgreen);
		}
	}
	
	public void wrongRedTextColor() {
		for (int i = 0; i < editTextViewVector.size(); i++) {
			editTextViewVector.get(i).setBackgroundResource(R.drawable.upper_edittext_red);
		}
		// This makes onClick repaint the boxes neutral as soon as one of them is cleared.
		UPPER_TEXT_WRONG = false;
	}
	
	/**
	 * Awards coins only the first time a logo is solved. For the current level, a logo whose
	 * solved flag is still 0 gets the coin animation and a reward of 5, 4 or 3 coins for 0, 1 or 2
	 * hints, and is then marked solved. Three or more hints give no coins. Solving the same logo
	 * again earns nothing.
	 */
	private void updateValueOfAnswerLogo() {
		
		if(refrenceWrapper.getGameHandler().levelValue == 1 ){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo1(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				// The reward is written before the logo is marked solved. Both steps sit inside
				// the flag check, so the reward cannot be paid twice for one logo.
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue1(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 2){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo2(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue2(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
			
		}else if(refrenceWrapper.getGameHandler().levelValue == 3){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo3(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue3(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
		}
		else if(refrenceWrapper.getGameHandler().levelValue == 4){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo4(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue4(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
		}
		else if(refrenceWrapper.getGameHandler().levelValue == 5){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo5(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue5(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
		}
		else if(refrenceWrapper.getGameHandler().levelValue == 6){
			if(refrenceWrapper.getDataBaseClass().showGreenLogo6(refrenceWrapper.getGameHandler().getImageNameCount(),this)==0){
				coinAnimation();
				if (useHintCount == 0) { refrenceWrapper.getDataBaseClass().updateCoinCount(5, this);
				} else if (useHintCount == 1) { refrenceWrapper.getDataBaseClass().updateCoinCount(4, this);
				} else if (useHintCount == 2) { refrenceWrapper.getDataBaseClass().updateCoinCount(3, this); }
				refrenceWrapper.getDataBaseClass().updateGreenValue6(refrenceWrapper.getGameHandler().getImageNameCount(),this);
			}
		}
		// Both coin labels are refreshed after 2000 ms, which is when the last coin animation
		// starts.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				((TextView)findViewById(R.id. coinCountText)).setText(""+refrenceWrapper.getDataBaseClass().
						getCoinCount(GameScreen.this));
				
				((TextView)findViewById(R.id. coinBoxText)).setText(""+refrenceWrapper.getDataBaseClass().
						getCoinCount(GameScreen.this));
				}
		}, 2000);
				
	}
	
	/**
	 * Animates 3 minus useHintCount coins toward the coin box, started 1000, 1500 and 2000 ms
	 * after the call: no hints fly all three, one hint flies the second and third, two hints fly
	 * only the third, and three or more fly none.
	 */
	public void coinAnimation() {
		final ImageView coinFirst = (ImageView)findViewById(R.id.coinFirst);
		final ImageView coinSecond = (ImageView)findViewById(R.id.coinSecond);
		final ImageView coinThird = (ImageView)findViewById(R.id.coinThird);
		final LinearLayout coinBoxLayout = (LinearLayout)findViewById(R.id.coinBoxLayout);
		
		// Only the first coin depends on there being no hints; the next two conditions widen the
		// range step by step.
		if (useHintCount == 0) {
			coinFirst.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					int y = coinBoxLayout.getTop();
					int height = coinFirst.getTop();
					
					AnimationSet animationSet = new AnimationSet(true);
					// The vertical offset is -2 times the distance between the top of the first
					// coin and the top of the coin box. Example: coin top 400 and box top 300 give
					// -200 px. All three coins use the first coin's position.
					Animation anim1 = new TranslateAnimation(0, 0, 0, (height - y) * -2);
					animationSet.addAnimation(anim1);
					Animation anim = AnimationUtils.loadAnimation(GameScreen.this, R.anim.glow);
					animationSet.addAnimation(anim);
					animationSet.setDuration(900);
					coinFirst.startAnimation(animationSet);
					coinFirst.bringToFront();
					coinFirst.setVisibility(View.INVISIBLE);
				}
			}, 1000);
		}
		// The second coin flies when fewer than two hints were used.
		if(useHintCount < 2){
			coinSecond.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					int y = coinBoxLayout.getTop();
					int height = coinFirst.getTop();
					
					AnimationSet animationSet = new AnimationSet(true);
					Animation anim1 = new TranslateAnimation(0, 0, 0, (height - y) * -2);
					animationSet.addAnimation(anim1);
					Animation anim = AnimationUtils.loadAnimation(GameScreen.this, R.anim.glow);
					animationSet.addAnimation(anim);
					animationSet.setDuration(900);
					coinSecond.startAnimation(animationSet);
					coinSecond.bringToFront();
					coinSecond.setVisibility(View.INVISIBLE);
				}
			}, 1500);
		}
		
		// The third coin flies when at most two hints were used.
		if (useHintCount <= 2) {
			coinThird.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					int y = coinBoxLayout.getTop();
					int height = coinFirst.getTop();
					
					AnimationSet animationSet = new AnimationSet(true);
					Animation anim1 = new TranslateAnimation(0, 0, 0, (height - y) * -2);
					animationSet.addAnimation(anim1);
					Animation anim = AnimationUtils.loadAnimation(GameScreen.this, R.anim.glow);
					animationSet.addAnimation(anim);
					animationSet.setDuration(900);
					coinThird.startAnimation(animationSet);
					coinThird.bringToFront();
					coinThird.setVisibility(View.INVISIBLE);
				}
			}, 2000);
		}
	}
	
	/**
	 * After 2500 ms the continue button appears and slides up from 100 px below into place.
	 * fillAfter keeps it at the end position of the animation.
	 */
	public void continueButtonAnimation() {
		final Button continueButton = (Button) findViewById(R.id.continueButton);
		
		continueButton.postDelayed(new Runnable() {
			@Override
			public void run() {
				continueButton.setVisibility(View.VISIBLE);
				TranslateAnimation anim = new TranslateAnimation(0, 0, 100, 0); anim.setDuration(300);
				anim.setFillAfter(true); continueButton.startAnimation(anim); 
			}
		}, 2500);
	}
	
	/**
	 * Blocks input while a pop-up or hint overlay is open. It disables back, the coin counter, the
	 * image overlay, the hint button and the tiles in deleteTextViewVector.
	 */
	public void clickFalse(){
		((Button) findViewById(R.id.backButton)).setClickable(false);
		((LinearLayout)findViewById(R.id.coinCountLayout)).setClickable(false);
		scaleLayout.setClickable(false);
		scaleLayout.setEnabled(false);
		btnHint.setClickable(false);
		btnHint.setEnabled(false);
		clickFalseForLowerText();
		// SCALE_IMAGE 2 matches neither 0 nor 1, so grid image taps neither open nor close the
		// enlarged view.
		SCALE_IMAGE = 2;
	}
	
	/**
	 * Reverses clickFalse. It is called whenever a pop-up or hint overlay closes.
	 */
	public void clickTrue(){
		((Button) findViewById(R.id.backButton)).setClickable(true);
		((LinearLayout)findViewById(R.id.coinCountLayout)).setClickable(true);
		scaleLayout.setClickable(true);
		scaleLayout.setEnabled(true);
		btnHint.setClickable(true);
		btnHint.setEnabled(true);
		clickTrueForLowerText();
		// The state returns to 1, meaning no enlarged image is shown.
		SCALE_IMAGE = 1;
	}
	
	public void showPopUpLayout()
	{ clickFalse();
		((TextView)findViewById(R.id.nextQuestionCount)).setText(refrenceWrapper.getGameHandler().getImageNameCount()+2+"");
		
		// The next question number is the current index plus 2, so after solving index 0 the
		// pop-up announces question 2.
		int width = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout popUpLayout = (RelativeLayout)findViewById(R.id.popUpLayout);
		popUpLayout.setVisibility(View.VISIBLE);
		popUpLayout.bringToFront();
		// The pop-up and the coin layout share one animation and slide in together from 20 px
		// beyond the right edge.
		final TranslateAnimation anim = new TranslateAnimation(width + 20,0,0,0);
		anim.setDuration(400);
		popUpLayout.startAnimation(anim);
		
		RelativeLayout coinLayout = (RelativeLayout)findViewById(R.id.coinLayout);
		coinLayout.setVisibility(View.VISIBLE);
		coinLayout.bringToFront();
		coinLayout.startAnimation(anim);

	}
	/**
	 * Slides the pop-up and the coin layout out to the left and hides them, then hides the
	 * continue button so continueButtonAnimation can show it again after the next correct answer.
	 */
	public void hidePopUpLayout(){
		clickTrue();
		int width = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout popUpLayout = (RelativeLayout)findViewById(R.id.popUpLayout);
		TranslateAnimation anim = new TranslateAnimation(0, -width - 20, 0, 0);anim.setDuration(400);
		popUpLayout.startAnimation(anim);popUpLayout.setVisibility(View.GONE);

		final RelativeLayout coinLayout = (RelativeLayout)findViewById(R.id.coinLayout);
		coinLayout.startAnimation(anim);coinLayout.setVisibility(View.GONE);
		final Button continueButton = (Button) findViewById(R.id.continueButton);
		continueButton.setVisibility(View.GONE);
	}
	
	/**
	 * Blocks other input and grows the hint menu from the centre of its parent. The other overlays
	 * scale around their own centre.
	 */
	public void showHintLayout(){
		clickFalse();
		RelativeLayout hintLayout = (RelativeLayout)findViewById(R.id.hintLayout);
		hintLayout.setVisibility(View.VISIBLE);hintLayout.bringToFront();
				
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
		anim.setDuration(400);
		hintLayout.setAnimation(anim);
		hintLayout.startAnimation(anim);
	}
	
	/**
	 * Re-enables input and slides the hint menu out to the left. It ends INVISIBLE, which
	 * onBackPressed treats as closed.
	 */
	public void hideHintLayout(){
		clickTrue();
		int width = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout hintLayout = (RelativeLayout)findViewById(R.id.hintLayout);
		TranslateAnimation anim = new TranslateAnimation(0, -width - 20, 0, 0);
		anim.setDuration(400);
		hintLayout.startAnimation(anim);
		hintLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Blocks other input and grows the hint answer overlay from its own centre.
	 */
	public void showHintAnswerTextLayout(){
		clickFalse();
		RelativeLayout hintAnswerTextLayout = (RelativeLayout)findViewById(R.id.hintAnswerTextLayout);
		hintAnswerTextLayout.setVisibility(View.VISIBLE);hintAnswerTextLayout.bringToFront();
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(400);
		hintAnswerTextLayout.setAnimation(anim);
		hintAnswerTextLayout.startAnimation(anim);
	}
	
	/**
	 * Re-enables input and slides the hint answer overlay out to the left.
	 */
	public void hideHintAnswerTextLayout(){
		clickTrue();
		int width = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout hintAnswerTextLayout = (RelativeLayout)findViewById(R.id.hintAnswerTextLayout);
		TranslateAnimation anim = new TranslateAnimation(0, -width - 20, 0, 0);
		anim.setDuration(400);
		hintAnswerTextLayout.startAnimation(anim);
		hintAnswerTextLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Affects only tiles still in the vector. Tiles taken out by removeAllLetters stay hidden and
	 * are left alone.
	 */
	public void clickTrueForLowerText() {
		for (int i = 0; i < deleteTextViewVector.size(); i++) {
			deleteTextViewVector.get(i).setClickable(true);
			deleteTextViewVector.get(i).setEnabled(true);
		}
	}
	
	/**
	 * Counterpart of clickTrueForLowerText, over the same tiles.
	 */
	public void clickFalseForLowerText() {
		for (int i = 0; i < deleteTextViewVector.size(); i++) {
			deleteTextViewVector.get(i).setClickable(false);
			deleteTextViewVector.get(i).setEnabled(false);
		}
	}
	
	/**
	 * Builds one hidden box per answer character, spaces included, in a single row, then hands the
	 * row to animationStartOnAnswerText to reveal the boxes one by one.
	 */
	public void answerTextAnimation(){
		LinearLayout answerTextLayout = (LinearLayout)findViewById(R.id.answerTextLayout);
		answerTextLayout.removeAllViews();
		String newImageName= refrenceWrapper.getGameHandler().levelDataArray[refrenceWrapper.getGameHandler()
		                   		.getImageNameCount()][0];
		LinearLayout layout1 = new LinearLayout(this);
		layout1.setGravity(Gravity.CENTER);
		layout1.setPadding(1, 1, 1, 1);

		for (int k = 0; k < newImageName.length(); k++) {
				TextView textData = new TextView(this);
				textData.setTextSize(refrenceWrapper.getScreenSizeClass().textSize1);
				
				int size = refrenceWrapper.getScreenSizeClass().upperBoxSize;
				LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(size, size);
				li.leftMargin = 3;
				textData.setLayoutParams(li);
				textData.setGravity(Gravity.CENTER);
				textData.setBackgroundResource(R.drawable.lower_button_selector);
				textData.setVisibility(View.GONE);
				textData.setText(""+newImageName.charAt(k));
				textData.setTextColor(Color.WHITE);
				textData.setTypeface(Typeface.DEFAULT_BOLD);
				layout1.addView(textData);
			}
		// The reveal is scheduled before the row is added to the screen. The first reveal runs
		// later on the UI thread, after this method has added the row.
		animationStartOnAnswerText(layout1,newImageName);
		answerTextLayout.addView(layout1);
	}
	
	public void animationStartOnAnswerText(final LinearLayout layout,final String newImageName){
		// REVEAL_INDEX restarts at 0 for every reveal, because it is shared across calls.
		final int length = newImageName.length(); REVEAL_INDEX = 0;
		final Timer imageTimer = new Timer();
		// The Timer thread only posts work; REVEAL_INDEX is read and changed on the UI thread. Example: a
		// 5-letter answer reveals letters at 0, 300, 600, 900 and 1200 ms, and the sixth tick
		// resets REVEAL_INDEX and cancels the timer.
		imageTimer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// The row has exactly one child per character, so REVEAL_INDEX runs from 0
						// to the answer length minus one.
						if (REVEAL_INDEX < length) {
							layout.getChildAt(REVEAL_INDEX).setVisibility(View.VISIBLE);
							ScaleAnimation anim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
							anim.setDuration(400); layout.getChildAt(REVEAL_INDEX).startAnimation(anim);REVEAL_INDEX++;
						} else { REVEAL_INDEX = 0;imageTimer.cancel();imageTimer.purge(); }
					}
				});
			}
		}, 0, 300);
	}
	
	/**
	 * Rebuilds the screen for the logo the index now points to.
	 */
	private void rePrintGame() {
		((TextView)findViewById(R.id.quesCountText)).setText((refrenceWrapper.getGameHandler().getImageNameCount()+1)+"");
        // The vectors are emptied before the rebuild because the builders append to them. Entries
        // left over would point to views that removeAllViews has taken out.
        if(editTextViewVector.size() != 0){ editTextViewVector.clear(); }
        if(bottomVector.size() != 0){ bottomVector.clear(); }
        if(topVector.size() != 0){ topVector.clear(); }
        if(deleteTextViewVector.size() != 0){ deleteTextViewVector.clear(); }
        // The pool, the answer row and the grid each read the current row of levelDataArray, so
        // their order does not change the result.
        setLowerLayout(); setUpperLayout(); gridScreen();gameGridTranslationAnimation(); }

	/**
	 * Advances the logo index to the next unsolved logo of the current level. Each pass checks the
	 * logo at index plus one: if it is unsolved, the index steps onto it and the loop stops;
	 * otherwise the index steps past it. Example in level 1: at index 5, with logos 6 and 7 solved
	 * and 8 unsolved, the index ends at 8.
	 */
	public void checkNextLogoForSwitch(){
		
		if(refrenceWrapper.getGameHandler().levelValue == 1){
			// Each loop bound is the level size minus one (29 for 30 logos), so the logo at index
			// plus one stays within the level.
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (29); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo1(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					// When the index reaches the second-to-last logo and the last one is already
					// solved, no unsolved logo is left ahead and the activity is finished.
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 28){
						finish();
					}
				}
				// This step runs only when the checked logo was already solved, because the
				// unsolved case breaks out of the loop first.
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 2){
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (39); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo2(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 38){
						finish();
					}
				}
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 3){
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (59); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo3(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 58){
						finish();
					}
				}
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 4){
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (73); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo4(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 72){
						finish();
					}
				}
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 5){
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (89); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo5(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 88){
						finish();
					}
				}
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}else if(refrenceWrapper.getGameHandler().levelValue == 6){
			for (int i = refrenceWrapper.getGameHandler().getImageNameCount(); i < (98); i++) {
				if(refrenceWrapper.getDataBaseClass().showGreenLogo6(refrenceWrapper.getGameHandler().getImageNameCount()+1,this)==0){
					refrenceWrapper.getGameHandler().plusImageNameCount();
					break;
				}
				else{
					if(refrenceWrapper.getGameHandler().getImageNameCount() == 97){
						finish();
					}
				}
				refrenceWrapper.getGameHandler().plusImageNameCount();
			}
		}
	
	}
}
