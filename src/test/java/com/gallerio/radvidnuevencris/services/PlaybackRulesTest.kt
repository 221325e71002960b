/*
 * Calls each rule directly, with no activity or service. The Robolectric application serves only
 * as the Context that Tools and SharedPref need.
 */
package com.gallerio.radvidnuevencris.services

import com.gallerio.radvidnuevencris.services.metadata.Metadata
import com.gallerio.radvidnuevencris.utilities.SharedPref
import com.gallerio.radvidnuevencris.utilities.Tools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules playback rests on: the ICY title split, the timer's "HH:mm" and its check at start. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun icyTitleSplitsAtFirstDash() {
        // The split happens at the first " - " only, so later dashes stay in the song, and the
        // trailing space is trimmed. Without a dash the artist is null, and an empty title gives
        // null.
        val meta = Metadata.fromIcyTitle("Los Andariegos - Luna - Remix ")!!
        assertEquals("Los Andariegos", meta.artist)
        assertEquals("Luna - Remix", meta.song)
        val bare = Metadata.fromIcyTitle("Solo el titulo")!!
        assertNull(bare.artist)
        assertEquals("Solo el titulo", bare.song)
        assertNull(Metadata.fromIcyTitle(""))
    }

    @Test
    fun sleepTimeTextToMilliseconds() {
        // "01:05" is 1 h 5 min = 65 min = 3 900 000 ms.
        assertEquals(65 * 60_000L, Tools(app).convertToMilliSeconds("01:05"))
    }

    @Test
    fun checkSleepTimeKeepsARunningTimer() {
        val pref = SharedPref(app)
        // A timer that ends one minute from now must survive setCheckSleepTime, keeping both its
        // flag and id 3.
        pref.setSleepTime(true, System.currentTimeMillis() + 60_000, 3)
        pref.setCheckSleepTime()
        assertTrue(pref.isSleepTimeOn)
        assertEquals(3, pref.sleepID)
    }
}
