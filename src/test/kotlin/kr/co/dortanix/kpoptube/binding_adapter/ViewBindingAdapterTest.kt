/*
 * Checks that bindStringDuration turns ISO-8601 durations into clock text: seconds always two
 * digits, minutes unpadded unless hours lead, and missing parts shown as zero.
 */
package kr.co.dortanix.kpoptube.binding_adapter

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingAdapterTest {
    @Test
    fun durationIsMinutesAndTwoDigitSeconds() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        mapOf("PT13M5S" to "13:05", "PT1H2M3S" to "1:02:03", "PT2M" to "2:00", "PT45S" to "0:45", "PT3M20S" to "3:20")
            .forEach { (iso, shown) -> tv.bindStringDuration(iso); assertEquals(shown, tv.text.toString()) }
    }
}
