/*
 * Wraps one SoundPool with a map from caller-chosen indices to the ids the pool assigns.
 * initSounds must run before addSound or playSound, since it creates both the pool and the map.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads the raw sounds into a SoundPool under the ids RefrenceWrapper gives them and plays them
 * by id.
 */
public class SoundManager {

    SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    private Context context;

    public void initSounds(Context context) {
        this.context = context;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Game-usage attributes and at most four streams playing at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        soundPoolMap = new HashMap<Integer, Integer>();
    }

    public void addSound(int index, int soundId) {
        // Adding an index again replaces its earlier entry.
        soundPoolMap.put(index, soundPool.load(context, soundId, 1));
    }

    public void playSound(int index) {
        Integer sound = soundPoolMap.get(index);
        // An index never added is ignored silently.
        if (sound != null) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(sound, 1f, 1f, 1, 0, 1f);
        }
    }
}
