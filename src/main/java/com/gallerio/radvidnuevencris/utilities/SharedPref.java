package com.gallerio.radvidnuevencris.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

/** The sleep timer's state and the two theme colours, kept in SharedPreferences. */
public class SharedPref {

    private final Context context;
    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        this.context = context;
        // Every instance opens the same private "radio_settings" file, so the activity, the
        // receiver and setCheckSleepTime all see one timer.
        prefs = context.getSharedPreferences("radio_settings", Context.MODE_PRIVATE);
    }

    /** on, the absolute time (ms since the epoch) the alarm fires, and its PendingIntent request code. */
    public void setSleepTime(boolean on, long time, int id) {
        prefs.edit().putBoolean("sleep_on", on).putLong("sleep_time", time).putInt("sleep_id", id).apply();
    }

    /** Clears a timer whose time has passed without its alarm clearing it (e.g. the device was off). */
    public void setCheckSleepTime() {
        // A time equal to now counts as passed. A timer that is off is left as it is, whatever
        // time it holds.
        if (isSleepTimeOn() && getSleepTime() <= System.currentTimeMillis()) {
            setSleepTime(false, 0, 0);
        }
    }

    public boolean isSleepTimeOn() {
        return prefs.getBoolean("sleep_on", false);
    }

    public long getSleepTime() {
        return prefs.getLong("sleep_time", 0);
    }

    public int getSleepID() {
        return prefs.getInt("sleep_id", 0);
    }

    /** The stored first colour, by default the theme's colorPrimary. */
    public int getFirstColor() {
        // The theme colour is resolved on every call, even when a stored colour is returned.
        return prefs.getInt("first_color", themeColor(android.R.attr.colorPrimary));
    }

    /** The stored second colour, by default the theme's colorAccent. */
    public int getSecondColor() {
        return prefs.getInt("second_color", themeColor(android.R.attr.colorAccent));
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true a reference is followed to the colour itself. If the theme lacks
        // the attribute, data keeps the fresh TypedValue's 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
