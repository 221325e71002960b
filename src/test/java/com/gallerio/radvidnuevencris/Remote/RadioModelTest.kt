/*
 * Reads a sample radio from the test resources with its radio_title removed, writes it to a Parcel
 * and reads it back through CREATOR. The copy must keep the two multiradio entries, the null title
 * and every field that Gson serialises.
 */
package com.gallerio.radvidnuevencris.Remote

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The radio travels in intents: a parcel round trip keeps every field and the multiradio list. */
@RunWith(RobolectricTestRunner::class)
class RadioModelTest {
    @Test
    fun parcelRoundTripKeepsFieldsAndMultiradio() {
        val json = javaClass.classLoader!!.getResource("panel/radio_439.json")!!.readText()
        // Removing radio_title leaves that field null, so the parcel must carry a missing title
        // too.
        val radio = Gson().fromJson(JsonParser.parseString(json).asJsonObject.apply { remove("radio_title") }, RadioModel::class.java)

        val parcel = Parcel.obtain()
        radio.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; reading must start from 0.
        parcel.setDataPosition(0)
        val back = RadioModel.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(2, back.multiradio.size)
        assertEquals("canal2.png", back.multiradio[1].getMultiradio_imagen())
        assertEquals(null, back.radio_title)
        // Comparing Gson's JSON of both checks all serialised fields at once, without relying on
        // RadioModel's equals.
        assertEquals(Gson().toJson(radio), Gson().toJson(back))
    }
}
