/*
 * Checks parseDate (day/month/year) and parseDate2 (Spanish long date and time) on RFC 822 feed
 * dates with a numeric offset, with GMT or without a weekday, each shown in the default time zone.
 * Text that does not parse is returned as it came. The JVM default zone is saved on construction
 * and restored after each test.
 */
package com.gallerio.radvidnuevencris

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** The news dates (parseDate, parseDate2). */
class SectionRulesTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun feedDatesInEveryRfc822FormBecomeTheShownText() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("12/12/2026", parseDate("Sat, 12 Dec 2026 10:00:00 +0000"))
        assertEquals("12 de diciembre de 2026, 10:00", parseDate2("Sat, 12 Dec 2026 10:00:00 +0000"))
        assertEquals("12 de diciembre de 2026, 10:00", parseDate2("Sat, 12 Dec 2026 10:00:00 GMT"))
        // 22:30 at -0500 is 03:30 UTC on the next day, hence the 13th.
        assertEquals("13 de diciembre de 2026, 03:30", parseDate2("Sat, 12 Dec 2026 22:30:00 -0500"))
        assertEquals("01/03/2026", parseDate("1 Mar 2026 08:00:00 +0000"))
        // Shown in the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/La_Paz"))
        // 02:00 UTC is 22:00 of the day before at La Paz's UTC-4, so the date reads the 11th.
        assertEquals("11/12/2026", parseDate("Sat, 12 Dec 2026 02:00:00 +0000"))
        // Anything else is shown as it came.
        assertEquals("ayer", parseDate("ayer"))
        assertEquals("2026-12-12T10:00:00Z", parseDate2("2026-12-12T10:00:00Z"))
    }
}
