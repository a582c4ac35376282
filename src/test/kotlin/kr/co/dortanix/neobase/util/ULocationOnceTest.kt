/*
 * Uses Robolectric's shadow LocationManager to walk UGpsInfo through off, enabled and connected,
 * then reads a last fix and runs a one-shot updater that closes itself. A second test converts a
 * point in Seoul between geographic coordinates and the TM grid and back.
 */
package kr.co.dortanix.neobase.util

import android.Manifest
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
    fun lastFixAndOneShotUpdatesThroughHostLocationManager() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both location permissions are granted before any helper queries the location manager.
        shadowOf(act.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(act.getSystemService(LocationManager::class.java))
        lm.setLocationEnabled(false)
        assertEquals(UGpsInfo.STATUS_Off, UGpsInfo.with().getStatus(act))
        lm.setLocationEnabled(true)
        assertEquals(ULocationSetting.MODE_High_GPS, ULocationSetting.with().getLocation_mode(act))
        // With location on but no fix yet, the status is Enabled.
        assertEquals(UGpsInfo.STATUS_Enabled, UGpsInfo.with().getStatus(act))
        lm.simulateLocation(fix(37.5665))
        // A simulated fix moves the status to Connected.
        assertEquals(UGpsInfo.STATUS_Connected, UGpsInfo.with().getStatus(act))

        var last: Location? = null
        ULocationOnce().withLastLocation().forStart_lastLocation(act) { last = it }
        // The last-location callback arrives through the main looper, so it is idled before
        // reading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(37.5665, last!!.latitude, 0.0)

        val events = mutableListOf<String>()
        ULocationOnce().withHigh(3).forStart_updatedLocationAutoClose(act, object : ULocationOnce.Callback_ULocationOnceUpdated {
            override fun onLocationChanged(location: Location?) { events += "fix ${location!!.latitude}" }
            override fun onDetectFinish() { events += "closed" }
        })
        // The first fix after the start is passed on to onLocationChanged.
        lm.simulateLocation(fix(35.1796))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        // At 2.9 s the updater is still open.
        assertEquals(listOf("fix 35.1796"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        lm.simulateLocation(fix(33.4996))
        shadowOf(Looper.getMainLooper()).idle()
        // By 3.1 s the updater has closed: the fix sent after that is not reported, and
        // onDetectFinish has run once.
        assertEquals(listOf("fix 35.1796", "closed"), events)
    }

    private fun fix(latitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; longitude = 126.978; time = System.currentTimeMillis()
    }

    @Test
    fun geographicPointToCentralBeltGridAndBack() {
        // x is the longitude and y is the latitude.
        val seoul = SGeoPoint(126.978, 37.5665)
        val grid = SGeoTrans.convert(SGeoTrans.GEO, SGeoTrans.TM, seoul)
        // Expected TM coordinates, within one centimetre.
        assertEquals(198056.367, grid.x, 0.01)
        assertEquals(451885.031, grid.y, 0.01)
        val back = SGeoPoint.convertGeoPoint(SGeoTrans.TM, SGeoTrans.GEO, grid)
        // The round trip returns the original degrees within 1e-7.
        assertEquals(seoul.x, back.x, 1e-7)
        assertEquals(seoul.y, back.y, 1e-7)
        // Converting within the same system returns a new point with the same coordinates.
        val copy = SGeoTrans.convert(SGeoTrans.TM, SGeoTrans.TM, grid)
        assertNotSame(grid, copy)
        assertEquals(grid.y, copy.y, 0.0)
    }
}
