package com.gallerio.radvidnuevencris

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/**
 * The main screen's look: its theme (light or dark, following the system's night mode), whether
 * the device is a TV, the drawer menu groups that get the drawer font, and that font.
 */
object Config {

    /** The themes the app has; TV_THEMES and TV_DARK_THEMES hold one style per entry, by ordinal. */
    enum class Theme { DEFAULT }

    val TV_THEMES = intArrayOf(R.style.tvTheme)
    val TV_DARK_THEMES = intArrayOf(R.style.tvTheme_Dark)

    /** Drawer menu items whose submenus form the social links group and the test group. */
    val MENU_GROUP_TV_SLIDER = R.id.drawer_group_redes
    val MENU_GROUP_TEST_SLIDER = R.id.drawer_group_test

    val TYPEFACE_DRAWER = R.font.drawer_font

    /** The application context, kept by onActivityCreateSetTheme for the checks below. */
    private var context: Context? = null

    /** Sets the activity's theme; call it before setContentView. */
    fun onActivityCreateSetTheme(activity: Activity) {
        context = activity.applicationContext
        activity.setTheme(if (isDark()) TV_DARK_THEMES[getTheme().ordinal] else TV_THEMES[getTheme().ordinal])
    }

    fun isRunningOnTV(): Boolean {
        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun getTheme(): Theme = Theme.DEFAULT

    fun isDark(): Boolean {
        val uiMode = context?.resources?.configuration?.uiMode ?: return false
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
