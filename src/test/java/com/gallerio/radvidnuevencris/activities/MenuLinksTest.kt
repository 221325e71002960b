/*
 * Checks the drop-down menu dialog, the social links and the live radio card in MainActivity,
 * using a radio fetched from the panel server through the base helpers. Menu rows follow the
 * radio's fields: a blanked field hides its row, and tapping a row closes the dialog and loads
 * that row's page. Social links first target each network's own app package. Once Robolectric
 * resolves only installed activities, they fall back to a plain https VIEW intent. The live card's
 * pager is compared with today's programmes, computed here with programasDelDia and diaDeHoy, and
 * the last test shifts the default time zone to fix which programme is on air.
 */
package com.gallerio.radvidnuevencris.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.programa.ProgramaAdapter
import com.gallerio.radvidnuevencris.programa.diaDeHoy
import com.gallerio.radvidnuevencris.programa.programasDelDia
import com.gallerio.radvidnuevencris.utilities.Tools
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The menu dialog, the social links, today's programme and the live card. */
class MenuLinksTest : MainScreenBase() {

    @Test
    fun menuItemsFollowTheRadioAndOpenTheirPages() {
        // Blanking radio_video and nulling radio_menu_noticias should hide the TV and news rows of
        // the menu.
        val radio = radio("radio_video" to "", "radio_menu_noticias" to null)
        val main = launch(radio)
        // The arrow opens the menu as a dialog. idle() lets it show before the latest dialog is
        // read.
        main.findViewById<View>(R.id.image_arrowtop_radio).performClick()
        idle()
        var menu = ShadowDialog.getLatestDialog()
        fun vis(id: Int) = menu.findViewById<View>(id).visibility
        assertEquals(View.GONE, vis(R.id.textTvMenu))
        assertEquals(View.GONE, vis(R.id.textNotMenu))
        listOf(R.id.textWebMenu, R.id.textProg2Menu, R.id.textMensajesMenu).forEach { assertEquals(View.VISIBLE, vis(it)) }
        // Picking a row both dismisses the dialog and loads that row's URL.
        menu.findViewById<View>(R.id.textProg2Menu).performClick()
        idle()
        assertFalse(menu.isShowing)
        assertEquals(radio.radio_menu_programas, page(main))

        // The live card's menu button opens it too.
        main.newRadio!!.requireView().findViewById<View>(R.id.imageDownRadio).performClick()
        idle()
        menu = ShadowDialog.getLatestDialog()
        // In this menu, imageMenuMenu starts a share whose text holds the package name, and
        // textInicioMenu brings the radio container back.
        menu.findViewById<View>(R.id.imageMenuMenu).performClick()
        assertTrue(shared(next(main)).contains(main.packageName))
        menu.findViewById<View>(R.id.textInicioMenu).performClick()
        idle()
        assertEquals(View.VISIBLE, main.binding.containerRadioMain.visibility)
    }

    @Test
    fun linksTryTheAppThenTheBrowser() {
        val radio = radio()
        val main = launch(radio)
        val player = main.binding.layoutBottom
        // While every intent resolves, each link is sent straight to its network's app by package.
        tapRow(main, R.id.layout_instagram)
        next(main).let {
            assertEquals("com.instagram.android", it.`package`)
            assertEquals(radio.radio_instagram, it.dataString)
        }
        player.imgYoutube.performClick()
        assertEquals("com.google.android.youtube", next(main).`package`)
        tapRow(main, R.id.layout_facebook)
        assertEquals("fb://profile/" + radio.radio_facebook_id, next(main).dataString)
        player.imgWhatsapp.performClick()
        assertEquals("https://wa.me/" + radio.radio_whatsapp, next(main).dataString)

        // Only a browser on the device: the same links open there.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Registers a single activity for https VIEW intents in the default category, then makes
        // unresolved intents fail. App-targeted intents no longer resolve, so each handler has to
        // take its browser path.
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        shadowOf(app).checkActivities(true)
        tapRow(main, R.id.layout_instagram)
        next(main).let {
            // The fallback drops the package and keeps the same URL.
            assertNull(it.`package`)
            assertEquals(radio.radio_instagram, it.dataString)
        }
        player.imgFacebook.performClick()
        assertEquals(radio.radio_facebook_url, next(main).dataString)
    }

    @Test
    fun liveCardShowsImageTodaysProgrammesAndButtons() {
        val main = launch(radio("radio_whatsapp" to ""))
        // newRadio is the live card fragment, and requireView throws if its view does not exist
        // yet.
        val card = main.newRadio!!.requireView()
        val image = card.findViewById<ImageView>(R.id.imageOnliveNewRadio)
        // Before any station image arrives, the card shows the BACKGROUND_IMAGE_ID resource,
        // identified by the resource id that Robolectric records for the drawable.
        assertEquals(Tools.BACKGROUND_IMAGE_ID, shadowOf(image.drawable).createdFromResId)
        assertEquals(View.GONE, card.findViewById<View>(R.id.imageWhatsappNewRadio).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.imageInstagramNewRadio).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cardTvNewRadio).visibility)

        // Today's programmes from the panel; pager and indicator stand on the one on air.
        val today = programasDelDia(runBlocking { RetrofitClient.api.getProgramas(439) }, diaDeHoy())
        val pager = card.findViewById<ViewPager2>(R.id.viewPager2NewRadio)
        // The adapter is set only after the card's own panel call returns, so the test waits for
        // it.
        until { pager.adapter != null }
        val adapter = pager.adapter as ProgramaAdapter
        assertEquals(today, adapter.progs)
        // The pager opens on the adapter's enVivo index, and the indicator follows the pager's
        // position.
        assertEquals(adapter.enVivo, pager.currentItem)
        assertEquals(pager.currentItem, card.findViewById<IndicatorView>(R.id.indicator_view).currentPosition)

        card.findViewById<View>(R.id.imageChat).performClick()
        assertEquals(View.VISIBLE, main.binding.constraintChatMain.visibility)
        card.findViewById<View>(R.id.cardTvNewRadio).performClick()
        // The TV card starts TvActivity and finishes the main screen.
        assertEquals(TvActivity::class.java.name, next(main).component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theProgrammeOnAirNowIsTheLiveCardsCurrentOne() {
        // The device's clock reads 13:30 today, well inside the panel's 12:00 slot on every day.
        val utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60
        // This is the offset, in minutes, that makes local time read 13:30, folded into -720..719.
        // For utc = 840 it is floorMod(810 - 840 + 720, 1440) - 720 = -30, and for utc = 60 it is
        // -690.
        val offset = Math.floorMod(13 * 60 + 30 - utc + 720, 1440) - 720
        val zone = TimeZone.getDefault()
        // SimpleTimeZone takes milliseconds, hence × 60 000. The id string is only a label.
        TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "13:30"))
        // The default time zone is shared by the whole JVM, so finally restores it even when an
        // assertion fails.
        try {
            val pager = launch().newRadio!!.requireView().findViewById<ViewPager2>(R.id.viewPager2NewRadio)
            until { pager.adapter != null }
            // The page the pager opens on must be the programme whose slot covers local 13:30.
            assertEquals("Mediodía Musical", (pager.adapter as ProgramaAdapter).progs[pager.currentItem].prog_titulo)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
