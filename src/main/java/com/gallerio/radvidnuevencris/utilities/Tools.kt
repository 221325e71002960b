package com.gallerio.radvidnuevencris.utilities

import android.content.Context
import android.graphics.Bitmap
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.services.metadata.Metadata
import java.util.concurrent.TimeUnit

/** Small helpers for MainActivity and the registry through which the radio service reaches its listeners. */
class Tools(context: Context) {

    /** "HH:mm" (e.g. "01:05") to milliseconds. */
    fun convertToMilliSeconds(time: String): Long {
        // Only the first two parts are used, so "01:05:30" reads as 1 h 5 min. With one part this
        // throws, and non-digits throw NumberFormatException. Example: "01:05" is 3,600,000 +
        // 300,000 = 3,900,000 ms.
        val (hours, minutes) = time.split(":").map { it.trim().toLong() }
        return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)
    }

    /** Receives the radio service's state changes and stream metadata, on the main thread. */
    interface EventListener {
        fun onEvent(status: String)
        fun onMetaDataReceived(meta: Metadata?, image: Bitmap?)
    }

    companion object {
        /** The background shown when the stream brings no artwork. */
        val BACKGROUND_IMAGE_ID = R.mipmap.ic_launcher
        /** The cover shown when the stream brings no artwork. */
        val BACKGROUND_IMAGE_BG = R.mipmap.ic_launcher

        /**
         * A static list that outlives any one screen: whoever registers must unregister, or it
         * keeps receiving events and stays referenced.
         */
        private val listeners = ArrayList<EventListener>()

        fun registerAsListener(listener: EventListener) {
            // A second registration is ignored, so each listener gets an event once.
            if (listener !in listeners) listeners.add(listener)
        }

        fun unregisterAsListener(listener: EventListener) {
            listeners.remove(listener)
        }

        /** Called by the radio service on the main thread. */
        fun onEvent(status: String) = listeners.toList().forEach { it.onEvent(status) }

        /**
         * Both dispatchers loop over a copy, so a listener may unregister itself inside its
         * callback.
         */
        fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) =
            listeners.toList().forEach { it.onMetaDataReceived(meta, image) }
    }
}
