/*
 * Process-wide holder reached through getRefrenceWrapper; each getter creates its helper on first
 * request and returns that same object afterwards, so all callers share one GameHandler, one
 * DataBaseClass and one SoundManager. It also wraps one private SharedPreferences file as a string
 * record store: getRecordStore returns null for a missing key, and addRecordStore writes one key
 * at a time.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RefrenceWrapper {
	public static RefrenceWrapper refrenceWrapper = null;
	
	private Activity activity;
	SoundManager soundManager;
	GameHandler gameHandler;
	DataBaseClass dataBaseClass;
	HintCounterDataBase hintCounterDataBase;
	public String[][] levelDataArray = null;
	ScreenSizeClass screenSizeClass;
	FacebookLike facebookLike;
	StoreType storeType;
	public boolean GAME_NOT_FOUND = true;
	int level;
	private int upToLockOpen;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * The order matters: screen size and FacebookLike helpers are built first, then the sound
	 * manager is given the application context before ids 1, 3 and 4 are mapped to the raw click,
	 * no and yes sounds.
	 */
	public RefrenceWrapper(Activity _activity) {
		activity = _activity;
		screenSizeClass = getScreenSizeClass();
		facebookLike = getFacebookLike();
		getSoundManager().initSounds(activity.getApplicationContext());
		getSoundManager().addSound(1, R.raw.click);
		getSoundManager().addSound(3, R.raw.no);
		getSoundManager().addSound(4, R.raw.yes);
		initGame(activity);
	}

	/**
	 * Only the first Activity passed is kept; later calls ignore their argument, and helpers built
	 * later still receive that first Activity.
	 */
	public static RefrenceWrapper getRefrenceWrapper(Activity _activity) {
		if (refrenceWrapper == null) {
			refrenceWrapper = new RefrenceWrapper(_activity);
		}
		return refrenceWrapper;
	}
	
	public SoundManager getSoundManager() {
		if (soundManager == null) {
			soundManager = new SoundManager();
		}
		return soundManager;
	}
	
	public GameHandler getGameHandler() {
		if (gameHandler == null) {
			gameHandler = new GameHandler(this, activity);
		}
		return gameHandler;
	}
	
	public FacebookLike getFacebookLike() {
		if (facebookLike == null) {
			facebookLike = new FacebookLike(this, activity);
		}
		return facebookLike;
	}
	
	public ScreenSizeClass getScreenSizeClass() {
		if (screenSizeClass == null) {
			screenSizeClass = new ScreenSizeClass(this, activity);
		}
		return screenSizeClass;
	}
	
	public DataBaseClass getDataBaseClass() {
		if (dataBaseClass == null) {
			dataBaseClass = new DataBaseClass(this, activity);
		}
		return dataBaseClass;
	}
	
	public HintCounterDataBase getHintCounterDataBase() {
		if (hintCounterDataBase == null) {
			hintCounterDataBase = new HintCounterDataBase(this);
		}
		return hintCounterDataBase;
	}
	
	public StoreType getStoreType() {
		if (storeType == null) {
			storeType = new StoreType();
		}
		return storeType;
	}
	
	public void initGame(Activity activity) {

	}

	public String getRecordStore(Activity activity,String key) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("com.ralvelio.pick.one.answer.quiz", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key,null);
		
	}
	public void addRecordStore(Activity activity,String key, String string) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("com.ralvelio.pick.one.answer.quiz", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putString(key, string);
	    // commit writes the change before returning instead of in the background.
	    editor.commit();
		
		
	}

    public int getUpToLockOpen() {
        return upToLockOpen;
    }

    public void setUpToLockOpen(int upToLockOpen) {
        this.upToLockOpen = upToLockOpen;
    }
}
