package com.gallerio.radvidnuevencris.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gallerio.radvidnuevencris.services.RadioManager

/** Fired by the sleep timer's alarm (set in MainActivity): stops playback and clears the timer. */
class SleepTimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        RadioManager.with(context).stopServices()
        // Writes the same off state that setCheckSleepTime writes, so the screen shows no timer
        // after the alarm.
        SharedPref(context).setSleepTime(false, 0, 0)
    }
}
