/*
 * Opens MainActivity's sections through the bottom tabs, drawer and radio rows, and checks each
 * against data fetched straight from the panel or the RSS feed. Web sections are read with page().
 * Lists are read with firstRow, which waits for the adapter, checks the row count and forces a
 * layout so that row 0 has a view holder. A news row opens NoticiaDetActivity, which is built here
 * from the started intent to check the detail screen. Music and podcast rows start playback and
 * update the bottom player. One test sets server.fail to cover the error toast.
 */
package com.gallerio.radvidnuevencris.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import com.gallerio.radvidnuevencris.noticias.NoticiaDetActivity
import com.gallerio.radvidnuevencris.parseDate
import com.gallerio.radvidnuevencris.parseDate2
import com.gallerio.radvidnuevencris.podcast.PodcastFragment
import com.gallerio.radvidnuevencris.programa.ProgramaAdapter
import com.gallerio.radvidnuevencris.programa.ProgramaDiasAdapter
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.prof.rssparser.Article
import com.prof.rssparser.Parser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Web pages, news, weekly programme, music and podcasts in MainActivity. */
class SectionsTest : MainScreenBase() {

    /**
     * Setting the id runs the same listener as a tap, and idle() commits the fragment that the tab
     * places.
     */
    private fun tab(main: MainActivity, id: Int) {
        main.binding.bottomNavMain.selectedItemId = id
        idle()
    }

    /** The first row of the list in fragment_container, once the list holds count rows. */
    private fun firstRow(main: MainActivity, count: Int): View {
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recyclerList)
        // The adapter is attached only once the data has loaded.
        until { list.adapter != null }
        assertEquals(count, list.adapter!!.itemCount)
        // A list gets no layout in a test unless one is forced. Without it,
        // findViewHolderForAdapterPosition would return null.
        layout(list)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun webPagesLoadTheirUrlsAndPullingReloads() {
        val radio = radio()
        val main = launch(radio)
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        // The website row loads radio_menu_nicio, and the drawer items load their own URLs, all
        // read through page(main).
        tapRow(main, R.id.layout_website)
        idle()
        assertEquals(radio.radio_menu_nicio, page(main))
        drawer.performIdentifierAction(R.id.drawer_noticia, 0)
        idle()
        assertEquals(radio.radio_menu_noticias, page(main))
        drawer.performIdentifierAction(R.id.drawer_mensajes, 0)
        idle()
        assertEquals(radio.radio_menu_mensajes, page(main))

        val view = shown(main).requireView()
        // SwipeRefreshLayout has no public getter for its listener, so it is read from the
        // mListener field and fired as a pull would fire it. Exactly one WebView reload must
        // follow.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "mListener").onRefresh()
        assertEquals(1, shadowOf(view.findViewById<WebView>(R.id.webview1)).reloadInvocations)
    }

    @Test
    fun newsListsTheFeedAndATapOpensTheArticle() {
        val radio = radio()
        val main = launch(radio)
        tab(main, R.id.menu_noticias)
        // The feed is parsed separately with the same RSS library, so row 0 can be compared with
        // the first article.
        val feed = runBlocking { Parser.Builder().build().getChannel(radio.radio_url_rss) }.articles
        val row = firstRow(main, feed.size)
        assertEquals(feed[0].title, row.findViewById<TextView>(R.id.textTitItemNot).text.toString())
        // Row dates go through parseDate, while the detail screen uses parseDate2 below.
        assertEquals(parseDate(feed[0].pubDate!!), row.findViewById<TextView>(R.id.text2ItemNot).text.toString())

        row.performClick()
        val open = next(main)
        // The article travels as a Serializable extra under NoticiaDetActivity.NOT.
        val article = open.getSerializableExtra(NoticiaDetActivity.NOT) as Article
        assertEquals(feed[0].link, article.link)
        // The detail activity is built from the exact intent the row started.
        val det = Robolectric.buildActivity(NoticiaDetActivity::class.java, open).setup().get()
        assertEquals(article.title, det.findViewById<TextView>(R.id.textTitleNotDet).text.toString())
        assertEquals(parseDate2(article.pubDate!!), det.findViewById<TextView>(R.id.textDateNotDet).text.toString())
        assertTrue(article.categories.contains(det.findViewById<TextView>(R.id.textCatNotDet).text.toString()))
        // The author is a fixed name that comes from the served feed.
        assertEquals("Ana Rojas", det.findViewById<TextView>(R.id.textAutorNotDet).text.toString())
        // The content is loaded as HTML data through loadDataWithBaseURL, not as a URL.
        assertEquals(article.content, shadowOf(det.findViewById<WebView>(R.id.webViewNot)).lastLoadDataWithBaseURL.data)
        det.findViewById<View>(R.id.imageShareNot).performClick()
        assertTrue(shared(next(det)).endsWith(article.link!!))
        det.findViewById<View>(R.id.imageBackNot).performClick()
        assertTrue(det.isFinishing)
    }

    @Test
    fun weeklyProgrammeHasADayPerTabInTimeOrder() {
        val main = launch()
        tab(main, R.id.menu_programas)
        val view = shown(main).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabPrograma)
        // Seven tabs, in this order.
        assertEquals(listOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = view.findViewById<ViewPager2>(R.id.viewpagerPrograma)
        // Waits until the day adapter has programmes, then lays out the pager so its first page
        // exists.
        until { (pager.adapter as ProgramaDiasAdapter).progs.isNotEmpty() }
        layout(pager)
        // ViewPager2's first child is its internal RecyclerView. The holder at position 0 is
        // Monday's page, which holds a nested list.
        val monday = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.recyclerPrograma)
        val times = (monday.adapter as ProgramaAdapter).progs.map { it.prog_horario_lu!! }
        val panel = runBlocking { RetrofitClient.api.getProgramas(439) }
        // Monday shows only programmes with a non-blank prog_horario_lu, listed in ascending order
        // of that string.
        assertEquals(panel.count { !it.prog_horario_lu.isNullOrBlank() }, times.size)
        assertEquals(times.sorted(), times)
    }

    @Test
    fun musicListATapPlaysTheTrack() {
        val main = launch()
        tab(main, R.id.menu_mensajes)
        val musica = runBlocking { RetrofitClient.api.getMusica(439) }
        val row = firstRow(main, musica.size)
        assertEquals(musica[0].musica_titulo, row.findViewById<TextView>(R.id.textTitItemTipoMusica).text.toString())
        row.performClick()
        // The tap puts the track title in the bottom player and switches the live button text.
        assertEquals(musica[0].musica_titulo, main.binding.layoutBottom.nowPlayingTitle.text.toString())
        assertEquals("REGRESAR A LIVE", main.binding.layoutBottom.textTvRadio.text.toString())
    }

    @Test
    fun panelDownToastsInsteadOfTheList() {
        val main = launch()
        // From here the server fails its requests, so the music tab must show the error toast
        // instead of a list.
        server.fail = true
        tab(main, R.id.menu_mensajes)
        until { ShadowToast.getTextOfLatestToast() == "Error al cargar la música" }
    }

    @Test
    fun podcastListATapPlaysTheEpisode() {
        val main = launch()
        // Placed where changePodcast places it (nothing in MainActivity calls changePodcast).
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, PodcastFragment()).commitNow()
        val podcasts = runBlocking { RetrofitClient.api.getPodcasts(439) }
        firstRow(main, podcasts.size).performClick()
        assertEquals(podcasts[0].pod_titulo, main.binding.layoutBottom.nowPlayingTitle.text.toString())
        // The title goes to nowPlayingTitle and the description to nowPlaying, the line that shows
        // the artist for live ICY titles.
        assertEquals(podcasts[0].pod_desc, main.binding.layoutBottom.nowPlaying.text.toString())
    }
}
