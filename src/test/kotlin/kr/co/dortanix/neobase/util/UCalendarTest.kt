/*
 * Formats, parses, shifts and compares one fixed timestamp through UCalendar, and checks its field
 * arrays and its log key.
 */
package kr.co.dortanix.neobase.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class UCalendarTest {
    private val text = "2021-01-05 14:07:09"

    @Test
    fun datesFormattedParsedShiftedCompared() {
        // Converting to a long and back keeps the text exact at second precision.
        assertEquals(text, UCalendar.with(UCalendar.with(text).getTime_long()).getTime())
        assertEquals(text, UCalendar.with_format(text).getTime())
        val day = UCalendar.with(text)
        assertEquals("20210105", day.getDate_yyyymmdd())
        assertEquals(text, day.getTime())
        // 2021-01-05 was a Tuesday, which is "화" in Korean.
        assertEquals("화", UCalendar.with(text).getDay_dayOfWeek_hangul())
        // Adding 30 days crosses January 31: 5 + 30 = 35, which is February 4.
        assertEquals("2021-02-04 14:07:09", UCalendar.with(text).getTime_afterDay(30))
        assertEquals("2020-10-05 14:07:09", UCalendar.with(text).getTime_beforeMonth(3))
        assertEquals(20L, UCalendar.getTermOfDate("20210105", "20210125"))
        // An unparseable end date makes the day difference -1.
        assertEquals(-1L, UCalendar.getTermOfDate("20210105", "soon"))
        // The window from 23:00 to 07:00 counts as sleep, so 14:07 is outside it and 23:10 is
        // inside it.
        assertTrue(UCalendar.with(text).isTime_notSleep(23, 0, 7, 0))
        assertFalse(UCalendar.with("2021-01-05 23:10:00").isTime_notSleep(23, 0, 7, 0))
    }

    @Test
    fun fieldArraysAndLogKey() {
        assertArrayEquals(intArrayOf(5, 14, 7), UCalendar.with(text).getDayHourMinute())
        assertArrayEquals(intArrayOf(5, 14, 7, 9), UCalendar.with(text).getDayHourMinuteSecond())
        // The key is hh:mm:ss, an underscore, and the millisecond written with at least two digits
        // and cut to two characters. So 5 gives 05, 42 gives 42, 100 gives 10 and 345 gives 34.
        val keys = listOf(5, 42, 100, 345).map { ms ->
            UCalendar.with(GregorianCalendar(2021, 0, 5, 14, 7, 9).apply { set(Calendar.MILLISECOND, ms) }).getTime_LogKey()
        }
        assertEquals(listOf("14:07:09_05", "14:07:09_42", "14:07:09_10", "14:07:09_34"), keys)
    }
}
