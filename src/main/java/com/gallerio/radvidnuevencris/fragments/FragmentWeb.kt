package com.gallerio.radvidnuevencris.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.databinding.FragmentSocialBinding

/**
 * One of the radio's web pages in a WebView; pulling down reloads it. With externo the page's
 * links open in the browser, otherwise (as every tab of MainActivity asks) inside the page.
 */
class FragmentWeb : Fragment(R.layout.fragment_social) {

    companion object {
        private const val URL = "URL"
        private const val EXTERNO = "EXTERNO"

        fun newInstance(url: String?, externo: Boolean): FragmentWeb {
            val fragment = FragmentWeb()
            fragment.arguments = Bundle().apply {
                putString(URL, url)
                putBoolean(EXTERNO, externo)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSocialBinding.bind(view)
        val externo = requireArguments().getBoolean(EXTERNO)
        binding.webview1.settings.javaScriptEnabled = true
        binding.webview1.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (externo) startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return externo
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { binding.webview1.reload() }
        requireArguments().getString(URL)?.let { binding.webview1.loadUrl(it) }
    }
}
