package com.gallerio.radvidnuevencris.Remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val PANEL_URL = "https://media-host.example/panelradiotv/server/api/"
    private var built: Pair<String, ApiService>? = null

    /** The panel's base URL: a setting. Default = the real panel; the system property
     *  "panel.url" (set by tests and the launcher to the PanelServer on this machine) overrides it. */
    val baseUrl: String
        get() = System.getProperty("panel.url") ?: PANEL_URL

    /** Built for the current baseUrl (Retrofit + Gson), and again when it changes. */
    val api: ApiService
        @Synchronized get() {
            val base = baseUrl
            built?.let { if (it.first == base) return it.second }
            val api = Retrofit.Builder().baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
            built = base to api
            return api
        }
}
