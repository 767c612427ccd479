/*
 * Keeps star counts per level id in a map, turns them into versioned JSON text and back, and
 * merges two saves by keeping the higher count for each level. setLevelStars clamps counts to
 * 0..MAX_STARS and drops zero entries, and loadFromJson always clears the map before filling it.
 */
package com.quabetix.trisleksis;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the data that needs to be saved to save the user's progress.
 * Can be converted into a string (via toString) and loaded via loadFromJson.
 */
public class SaveGame {
    public static final int MIN_STARS = 0;
    public static final int MAX_STARS = 999999; // max stars earnable per level
    public static int googlecount = 0;

    /**
     * Keys are level ids such as "2-5" built by the int overloads; a missing key reads as 0 stars.
     */
    Map<String, Integer> mLevelStars = new HashMap<String, Integer>();


    public SaveGame() {
    }


    /**
     * Bytes are decoded with the platform default charset, the same one toBytes encodes with; null
     * gives an empty save.
     */
    public SaveGame(byte[] serialized) {
        if (serialized == null) return;
        loadFromJson(new String(serialized));
    }


    public SaveGame (String serialized) {
        if (serialized == null) return;
        loadFromJson(serialized);
    }


    /**
     * A missing key gives "" and therefore an empty save.
     */
    public SaveGame(SharedPreferences pref, String key) {
        loadFromJson(pref.getString(key, ""));
    }

    // Version string put in every saved data file.
    private static final String SERIAL_VERSION = "1.1";

    // Tag used for logs.
    private static final String TAG = "CollectAllTheStars";


    /**
     * Expects {"version":"1.1","levels":{id:count}}. A missing field or bad syntax is logged and
     * leaves the map empty, while a different version throws a RuntimeException to the caller.
     * Loaded counts go in without clamping.
     */
    public void loadFromJson(String serialized) {
        zero();
        if (serialized == null || serialized.trim().equals("")) return;

        try {
            JSONObject obj = new JSONObject(serialized);
            String version = obj.getString("version");
            if (!version.equals(SERIAL_VERSION)) throw new RuntimeException("Unexpected loot format " + version);
            JSONObject stars = obj.getJSONObject("levels");
            for (Iterator it = stars.keys(); it.hasNext(); ) {
                String lvlKey = (String) it.next();
                mLevelStars.put(lvlKey, stars.getInt(lvlKey));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e(TAG, "Save data has a syntax error: " + serialized, ex);
            mLevelStars.clear();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            throw new RuntimeException("Save data has an invalid number in it: " + serialized, ex);
        }
    }


    public byte[] toBytes() {
        return toString().getBytes();
    }


    public String toString() {
        try {
            JSONObject stars = new JSONObject();
            for (String lvl : mLevelStars.keySet()) {
                stars.put(lvl, mLevelStars.get(lvl));
            }
            JSONObject master = new JSONObject();
            master.put("version", SERIAL_VERSION);
            master.put("levels", stars);
            return master.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", ex);
        }
    }


    /**
     * Neither save is changed; for {"1-1":3} merged with {"1-1":5,"1-2":2} the result is
     * {"1-1":5,"1-2":2}.
     */
    public SaveGame unionWith(SaveGame other) {
        SaveGame newSave = clone();
        for (String level : other.mLevelStars.keySet()) {
            int myStars = newSave.getLevelStars(level);
            int yourStars = other.getLevelStars(level);
            if (yourStars > myStars) newSave.setLevelStars(level, yourStars);
        }
        return newSave;
    }


    /**
     * Copies go through setLevelStars, so out-of-range loaded counts are clamped in the copy.
     */
    @Override public SaveGame clone() {
        SaveGame newGame = new SaveGame();
        for (String k : mLevelStars.keySet()) newGame.setLevelStars(k, getLevelStars(k));
        return newGame;
    }


    public void zero() {
        mLevelStars.clear();
    }


    public boolean isZero() {
        return mLevelStars.keySet().size() == 0;
    }


    /**
     * apply() writes to disk in the background, so the call returns before the data is stored.
     */
    public void save(SharedPreferences pref, String key) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, toString());
        edit.apply();
    }


    public int getLevelStars(String levelId) {
        Integer stars = mLevelStars.get(levelId);
        return stars == null ? 0 : stars;
    }


    public int getLevelStars(int world, int level) {
        return getLevelStars(String.valueOf(world) + "-" + String.valueOf(level));
    }


    /**
     * For example, -4 becomes 0 and removes the key, and 1000000 is stored as 999999.
     */
    public void setLevelStars(String levelId, int stars) {
        if (stars < 0) stars = 0;
        if (stars > MAX_STARS) stars = MAX_STARS;

        if (stars == 0) {
            if (mLevelStars.containsKey(levelId)) mLevelStars.remove(levelId);
        } else {
            mLevelStars.put(levelId, stars);
        }
    }


    public void setLevelStars(int world, int level, int stars) {
        setLevelStars(String.valueOf(world) + "-" + String.valueOf(level), stars);
    }
}
