/*
 * Shows one article in full screen. The Article arrives as an intent extra under the NOT key.
 * onCreate fills in the image, title, formatted date, author and one category, then renders the
 * article's HTML content in a WebView. A back icon leaves the screen, and a share icon sends the
 * article link through the system chooser. All of this is set up once in onCreate and is not
 * refreshed afterwards.
 */
package com.gallerio.radvidnuevencris.noticias

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.prof.rssparser.Article
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.databinding.ActivityNoticiaDetBinding
import com.gallerio.radvidnuevencris.parseDate2
import kotlin.random.Random

class NoticiaDetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoticiaDetBinding


    companion object {
        /**
         * The extra key a caller uses to pass the Article as a Serializable.
         */
        val NOT = "NOT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var art: Article? = null
        intent?.let {
            art = it.getSerializableExtra(NOT) as Article
        }

        if (art == null) {
            finish()
        }

        binding = ActivityNoticiaDetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!art?.image.isNullOrEmpty()) {
            binding.imageNotDet.load(art?.image)
        }

        binding.textTitleNotDet.text = art?.title

        // The date is set only when pubDate is non-empty. Otherwise the date view keeps the text
        // the layout gives it.
        if (!art?.pubDate.isNullOrEmpty()) binding.textDateNotDet.text =
            parseDate2(art?.pubDate!!)
        binding.textAutorNotDet.text = art?.author

        if (art!!.categories.isNotEmpty()) {
            // Uses the same random pick as the list rows. With 2 categories, nextInt(0, 2) returns
            // 0 or 1, so the category shown here may differ from the one shown in the list.
            val cat = if (art!!.categories.size > 1) {
                val rand = Random.nextInt(0, art!!.categories.size)
                art!!.categories[rand]
            } else {
                art!!.categories[0]
            }
            binding.textCatNotDet.text = cat
        }

        binding.imageBackNot.setOnClickListener {
            onBackPressed()
        }

        binding.imageShareNot.setOnClickListener {
                val sendInt = Intent(Intent.ACTION_SEND)
            sendInt.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.app_name)
            )
                // The body is the share_text string with the link on the next line. trimIndent
                // removes the common leading indentation of the raw string, so neither line starts
                // with spaces.
                sendInt.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                    ${getString(R.string.share_text)}
                    ${art?.link}
                    """.trimIndent()
                )
                sendInt.type = "text/plain"
                startActivity(Intent.createChooser(sendInt, "Compartir"))
            }

        binding.webViewNot.settings.javaScriptEnabled = true
        binding.webViewNot.settings.builtInZoomControls = false
        binding.webViewNot.settings.setSupportZoom(true)

        // The HTML is passed directly as a string with a null base URL. When content is null, an
        // empty string is loaded, which gives a blank page.
        binding.webViewNot.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val content = art?.content ?: ""
        binding.webViewNot.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null)
    }
}
