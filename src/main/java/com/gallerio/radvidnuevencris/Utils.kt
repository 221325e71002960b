package com.gallerio.radvidnuevencris

import com.gallerio.radvidnuevencris.Remote.RetrofitClient
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/** The feed's pubDate (RFC 822, with or without the weekday) as the news list shows it: "12/12/2026". */
fun parseDate(date: String): String = feedDate(date, "dd/MM/yyyy")

/** The feed's pubDate as the article page shows it: "12 de diciembre de 2026, 10:00". */
fun parseDate2(date: String): String = feedDate(date, "d 'de' MMMM 'de' yyyy, HH:mm")

/**
 * Reads the date in the device's time zone; text in any other form is shown as it came.
 */
private fun feedDate(date: String, pattern: String): String {
    val parsed = listOf("EEE, d MMM yyyy HH:mm:ss Z", "d MMM yyyy HH:mm:ss Z").firstNotNullOfOrNull {
        SimpleDateFormat(it, Locale.ENGLISH).parse(date.trim(), ParsePosition(0))
    } ?: return date
    return SimpleDateFormat(pattern, Locale.forLanguageTag("es")).format(parsed)
}

/** A file of the panel's public folder: the panel's API URL (a setting) with public/ for api/. */
fun panelPublic(name: String?): String = RetrofitClient.baseUrl.removeSuffix("api/") + "public/" + name
