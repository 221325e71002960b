/*
 * Drives MainActivity under Robolectric with the helpers inherited from MainScreenBase. It checks
 * how the radio's fields shape the screen at launch, and how the bottom tabs, drawer, options
 * menu, back key, orientation and picture-in-picture changes, and donate dialog respond. Each test
 * launches its own activity, acts on views or menus, then calls idle() to run pending main-thread
 * work before reading results. Intents the screen starts are read through next(), and toasts and
 * dialogs come from Robolectric's latest-shown shadows, so each check sees only the most recent
 * one.
 */
package com.gallerio.radvidnuevencris.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.gallerio.radvidnuevencris.BuildConfig
import com.gallerio.radvidnuevencris.Config
import com.gallerio.radvidnuevencris.CustomTypefaceSpan
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.new_radio.NewRadioFragment
import com.gallerio.radvidnuevencris.noticias.NoticiaFragment
import com.gallerio.radvidnuevencris.programa.ProgramaAllFragment
import com.gallerio.radvidnuevencris.tipo_musica.TipoMusicaFragment
import com.gallerio.radvidnuevencris.videos.VideosActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen, its tabs, drawer, menu, back and donate. */
class MainScreenTest : MainScreenBase() {

    @Test
    fun opensWithTheRadioItsPagesLinksAndBackground() {
        // The empty WhatsApp number and the null Facebook id are the two values that must hide
        // their rows below. Instagram and website keep the radio's own values and stay visible.
        val radio = radio("radio_whatsapp" to "", "radio_facebook_id" to null)
        val main = launch(radio)
        // At launch the live radio fragment sits in containerRadioMain, radio_web is the page that
        // page(main) reads, and the programmes menu URL is loaded in containerWebInit.
        assertTrue(shown(main, R.id.containerRadioMain) is NewRadioFragment)
        assertEquals(radio.radio_web, page(main))
        assertEquals(radio.radio_menu_programas, page(main, R.id.containerWebInit))
        // The background must be a plain ColorDrawable with exactly this ARGB value. Any other
        // drawable type fails the cast before the colour is compared.
        assertEquals(0xFF0D47A1.toInt(), (main.findViewById<View>(R.id.relative_radio).background as ColorDrawable).color)
        mapOf(R.id.layout_whatsapp to View.GONE, R.id.layout_facebook to View.GONE,
            R.id.layout_instagram to View.VISIBLE, R.id.layout_website to View.VISIBLE)
            .forEach { (id, shown) -> assertEquals(shown, main.findViewById<View>(id).visibility) }
        // With their URLs present, both optional tabs stay in the menu. The next test covers the
        // removal case.
        val tabs = main.binding.bottomNavMain.menu
        assertNotNull(tabs.findItem(R.id.menu_noticias))
        assertNotNull(tabs.findItem(R.id.menu_mensajes))
    }

    @Test
    fun tabsWithEmptyUrlsAreRemoved() {
        // An empty string and a null both count as no URL, so each of these removes its tab, while
        // programmes, left as served, keeps its item.
        val tabs = launch(radio("radio_menu_noticias" to "", "radio_menu_mensajes" to null)).binding.bottomNavMain.menu
        assertNull(tabs.findItem(R.id.menu_noticias))
        assertNull(tabs.findItem(R.id.menu_mensajes))
        assertNotNull(tabs.findItem(R.id.menu_programas))
    }

    @Test
    fun withoutTheRadioToastsAndCloses() {
        // The intent is built with create() only and carries no RADIO_RE extra, so the activity
        // has no radio. It must show the fixed Spanish toast and finish during onCreate.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create().get()
        assertEquals("Error en la radio", ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing)
    }

    @Test
    fun bottomNavigationOpensEachSection() {
        val main = launch()
        val nav = main.binding.bottomNavMain
        // Setting selectedItemId runs the same item listener as a tap. idle() lets the fragment
        // transaction commit before the check.
        fun pick(id: Int) {
            nav.selectedItemId = id
            idle()
        }
        pick(R.id.menu_noticias)
        assertTrue(shown(main) is NoticiaFragment)
        // A section fragment hides the radio container, and picking menu_radio later shows it
        // again.
        assertEquals(View.GONE, main.binding.containerRadioMain.visibility)
        pick(R.id.menu_programas)
        assertTrue(shown(main) is ProgramaAllFragment)
        pick(R.id.menu_mensajes)
        assertTrue(shown(main) is TipoMusicaFragment)
        pick(R.id.menu_radio)
        assertEquals(View.VISIBLE, main.binding.containerRadioMain.visibility)
        pick(R.id.menu_video)
        // Video is not a fragment. It starts VideosActivity and finishes MainActivity.
        assertEquals(VideosActivity::class.java.name, next(main).component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerItemsAndTheDrawerFont() {
        val main = launch()
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction runs the drawer's item handler without opening the drawer. Each
        // pick returns the intent that the handler started.
        fun pick(id: Int): Intent {
            menu.performIdentifierAction(id, 0)
            idle()
            return next(main)
        }
        // Rating opens this package's store page through the market: scheme.
        assertEquals("market://details?id=${main.packageName}", pick(R.id.drawer_calificar).dataString)
        assertTrue(shared(pick(R.id.drawer_compartir)).contains("details?id=${main.packageName}"))
        assertEquals(Intent.ACTION_VIEW, pick(R.id.drawer_terminos).action)
        // The title of the item under Config.MENU_GROUP_TV_SLIDER is a Spanned carrying exactly
        // one CustomTypefaceSpan. Applying the font twice would make this count 2.
        val redes = menu.findItem(Config.MENU_GROUP_TV_SLIDER).title as Spanned
        assertEquals(1, redes.getSpans(0, redes.length, CustomTypefaceSpan::class.java).size)
        // The test item is visible only in debug builds, so the expected value follows
        // BuildConfig.DEBUG.
        assertEquals(BuildConfig.DEBUG, menu.findItem(R.id.nav_general_test).isVisible)
    }

    @Test
    fun shareFromTheOptionsMenu() {
        val main = launch()
        // clickMenuItem fires the options-menu handler for share. That handler wraps its send
        // intent in a chooser carrying the store link.
        shadowOf(main).clickMenuItem(R.id.share)
        val chooser = next(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(shared(chooser).contains("details?id=${main.packageName}"))
    }

    @Test
    fun backClosesDrawerThenChatThenAsksMinimizeOrCancel() {
        val main = launch()
        // Back order, step one: with the drawer open, back only deals with the drawer and shows no
        // dialog. The false argument skips animation so the drawer state changes at once.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        main.binding.drawerLayout.closeDrawer(GravityCompat.START, false)

        // changeChat shows the chat panel, and the next back hides it, again without any dialog.
        main.changeChat()
        assertEquals(View.VISIBLE, main.binding.constraintChatMain.visibility)
        main.onBackPressed()
        assertEquals(View.GONE, main.binding.constraintChatMain.visibility)
        assertNull(ShadowDialog.getLatestDialog())

        // With nothing left to close, back shows the quit alert. Its negative button minimises by
        // starting an intent in the home category. Its neutral button only dismisses, so the
        // activity keeps running.
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(next(main).hasCategory(Intent.CATEGORY_HOME))
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertFalse(main.isFinishing)
    }

    @Test
    fun landscapeAndPipHideTheBarsPortraitShowsThem() {
        val main = launch()
        // App bar, toolbar and bottom navigation are expected to hide and show together.
        val bars = listOf(main.binding.appBarMain, main.binding.toolbar, main.binding.bottomNavMain)
        fun turn(orientation: Int) {
            // Copies the current configuration, changes only the orientation and pushes it through
            // the controller, so the activity sees a real rotation.
            controller.configurationChange(Configuration(main.resources.configuration).apply { this.orientation = orientation })
            idle()
        }
        turn(Configuration.ORIENTATION_LANDSCAPE)
        bars.forEach { assertEquals(View.GONE, it.visibility) }
        // Picture-in-picture overrides orientation. Even after a portrait change the bars stay
        // GONE until PiP ends and a fresh portrait change arrives.
        main.onPictureInPictureModeChanged(true, main.resources.configuration)
        turn(Configuration.ORIENTATION_PORTRAIT)
        bars.forEach { assertEquals(View.GONE, it.visibility) }
        main.onPictureInPictureModeChanged(false, main.resources.configuration)
        turn(Configuration.ORIENTATION_PORTRAIT)
        bars.forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(View.VISIBLE, main.binding.layoutBottom.linearBottomRadio.visibility)
    }

    @Test
    fun donateOpensTheLinkToastsWhenNothingCanAndCancelCloses() {
        val main = launch()
        val donate = main.findViewById<View>(R.id.btnDonate)
        // Each call taps btnDonate again and returns the alert that this tap showed.
        fun dialog(): AlertDialog {
            donate.performClick()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        fun press(dialog: AlertDialog, button: Int) {
            dialog.getButton(button).performClick()
            idle()
        }
        // By default Robolectric lets any started intent through, so the positive button just
        // starts its VIEW intent.
        press(dialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(Intent.ACTION_VIEW, next(main).action)

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // donate handler must turn that failure into the on_device_error toast instead of
        // crashing.
        shadowOf(app).checkActivities(true)
        press(dialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(main.getString(R.string.on_device_error), ShadowToast.getTextOfLatestToast())

        val last = dialog()
        // The neutral button must close this dialog.
        press(last, DialogInterface.BUTTON_NEUTRAL)
        assertFalse(last.isShowing)
    }
}
