package kr.co.dortanix.neobase.util

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ULocationOnceTest {
    @Test
    fun fixThroughHostShadowAndOneShotClosesAfterItsTimer() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lm = shadowOf(act.getSystemService(LocationManager::class.java))
        lm.setLocationEnabled(false)
        assertEquals(UGpsInfo.STATUS_Off, UGpsInfo.with().getStatus(act))
        lm.setLocationEnabled(true)
        assertEquals(ULocationSetting.MODE_High_GPS, ULocationSetting.with().getLocation_mode(act))
        assertEquals(UGpsInfo.STATUS_Enabled, UGpsInfo.with().getStatus(act))
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5665; longitude = 126.978; time = System.currentTimeMillis() })
        assertEquals(UGpsInfo.STATUS_Connected, UGpsInfo.with().getStatus(act))

        // The fused client needs Google Play services, which the host lacks: no fix arrives from it.
        val events = mutableListOf<String>()
        ULocationOnce().withHigh(2).forStart_updatedLocationAutoClose(act, object : ULocationOnce.Callback_ULocationOnceUpdated {
            override fun onLocationChanged(location: Location?) { events += "fix" }
            override fun onDetectFinish() { events += "closed" }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(listOf<String>(), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("closed"), events)
    }

    @Test
    fun geographicPointToCentralBeltGridAndBack() {
        val seoul = SGeoPoint(126.978, 37.5665)
        val grid = SGeoTrans.convert(SGeoTrans.GEO, SGeoTrans.TM, seoul)
        assertEquals(198056.367, grid.x, 0.01)
        assertEquals(451885.031, grid.y, 0.01)
        val back = SGeoPoint.convertGeoPoint(SGeoTrans.TM, SGeoTrans.GEO, grid)
        assertEquals(seoul.x, back.x, 1e-7)
        assertEquals(seoul.y, back.y, 1e-7)
        val copy = SGeoTrans.convert(SGeoTrans.TM, SGeoTrans.TM, grid)
        assertNotSame(grid, copy)
        assertEquals(grid.y, copy.y, 0.0)
    }
}
