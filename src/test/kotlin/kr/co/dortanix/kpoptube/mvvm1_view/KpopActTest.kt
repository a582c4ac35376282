/*
 * Exercises the K-pop and search list screens under Robolectric. start builds a screen and polls
 * the main looper until its RecyclerView has rows. rows lays the list out in one tall pass so
 * every position has a bound holder, then reads each holder's bound Items. The tests compare those
 * items across sort changes made through the toolbar menu and a drawer channel entry. They also
 * check the intents started by a tap or a long press, the alert when no activity can take one, and
 * how back treats an open drawer.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adapter.SearchListAdapter
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.enumerate.EnChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KpopActTest {
    /**
     * Returns once the adapter has at least one row, so the bundled data may still be loading.
     */
    private fun <T : Activity> start(cls: Class<T>, list: Int): Pair<T, RecyclerView> {
        val activity = Robolectric.buildActivity(cls).setup().get()
        val rv = activity.requireViewById<RecyclerView>(list)
        settle { rv.adapter!!.itemCount > 0 }
        return activity to rv
    }

    /**
     * Up to 250 idle-and-sleep turns, about 5 s of real time. It returns early when `until` holds
     * and never fails by itself, so the asserts that follow catch a timeout.
     */
    private fun settle(until: () -> Boolean = { true }) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The bound rows, all laid out in one tall pass. */
    private fun rows(rv: RecyclerView): List<Items> {
        // An exact 60000 px height lets every row be laid out at once. A position left unbound
        // would give a null holder, and the cast would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 60000)
        return (0 until rv.adapter!!.itemCount).map { holder(rv, it).actMainKpopContRvItemBinding.items!! }
    }

    private fun holder(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i) as SearchListAdapter.SearchListViewHolder

    /**
     * Lays the list out first so the holder at i exists.
     */
    private fun row(rv: RecyclerView, i: Int): View { rows(rv); return holder(rv, i).itemView }

    private fun text(v: View, id: Int) = v.requireViewById<TextView>(id).text.toString()

    /**
     * Calls onOptionsItemSelected directly with the toolbar's own item. It returns the item's
     * checked state after settling, so a true result shows the handler checked it.
     */
    private fun menu(activity: KpopAct, id: Int): Boolean {
        val item = activity.requireViewById<Toolbar>(R.id.appbar_toolbar).menu.findItem(id)
        activity.onOptionsItemSelected(item)
        settle()
        return item.isChecked
    }

    @Test
    fun listsBundledVideosByViewsAndSortsByTimeAndBack() {
        val (activity, rv) = start(KpopAct::class.java, R.id.rv_kpop_list)
        // All bundled videos, 27 rows.
        settle { rv.adapter!!.itemCount == 27 }
        val byViews = rows(rv)
        assertEquals(byViews.sortedByDescending { it.viewCount }, byViews)
        val first = row(rv, 0)
        assertEquals("1THEK - Live Clip: Paper Moon", text(first, R.id.tv_title))
        assertEquals("89,082,002 views", text(first, R.id.tv_view_count))
        assertEquals("2019.05.13", text(first, R.id.tv_date))
        assertEquals("1:02:03", text(first, R.id.tv_duration))

        assertTrue(menu(activity, R.id.action_sort_by_time))
        // Waits for the re-sort to reach the adapter, seen as a change of the first row.
        settle { rows(rv)[0] != byViews[0] }
        assertEquals(byViews.sortedBy { it.orderTime }, rows(rv))

        assertTrue(menu(activity, R.id.action_sort_by_viewcount))
        settle { rows(rv)[0] == byViews[0] }
        assertEquals(byViews, rows(rv))
    }

    @Test
    fun drawerChannelShowsOnlyItsRowsAndSortKeepsIt() {
        val (activity, rv) = start(KpopAct::class.java, R.id.rv_kpop_list)
        // This drawer entry selects the BTS channel; three bundled rows belong to it.
        activity.requireViewById<View>(R.id.inc_menu2).performClick()
        settle { rv.adapter!!.itemCount == 3 }
        assertEquals("BTS", activity.supportActionBar!!.title)
        assertTrue(rows(rv).all { it.channelId == EnChannels.BTS.channelId })
        assertEquals(rows(rv).sortedByDescending { it.viewCount }, rows(rv))

        menu(activity, R.id.action_sort_by_time)
        // The predicate calls rows twice, laying the list out anew each time.
        settle { rows(rv) == rows(rv).sortedBy { it.orderTime } }
        assertEquals(3, rv.adapter!!.itemCount)
        assertTrue(rows(rv).all { it.channelId == EnChannels.BTS.channelId })
        assertEquals(rows(rv).sortedBy { it.orderTime }, rows(rv))
    }

    @Test
    fun tapThumbnailAndLongPressStartYouTubeWithDecryptedId() {
        val (_, rv) = start(KpopAct::class.java, R.id.rv_kpop_list)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A row tap and a thumbnail tap both start the standalone player. Its video_id differs
        // from the id stored in the row.
        row(rv, 1).performClick()
        val player = app.nextStartedActivity
        assertEquals("com.google.android.youtube.api.StandalonePlayerActivity.START", player.action)
        assertEquals("LGYD+aMltSmj8HdGPh6USA==", rows(rv)[1].id)
        assertEquals("nXgrLnLpQ1Q", player.getStringExtra("video_id"))
        row(rv, 2).requireViewById<View>(R.id.iv_thumbnail).performClick()
        assertEquals("5NZHj0e9rpA", app.nextStartedActivity.getStringExtra("video_id"))
        // A long press opens the video by URL with ACTION_VIEW; the id is in the `v` query
        // parameter.
        row(rv, 0).performLongClick()
        val play = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("2DvWR4ty9wb", play.data!!.getQueryParameter("v"))
    }

    @Test
    fun failingStartShowsYouTubeNeededAlert() {
        val (activity, rv) = start(KpopAct::class.java, R.id.rv_kpop_list)
        // With activity checking on, starting an intent no activity resolves throws. The long
        // press therefore fails, and the screen shows its alert.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        row(rv, 0).performLongClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.alert_youtube_need_msg),
            dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun backClosesOpenDrawerFirst() {
        val (activity, _) = start(KpopAct::class.java, R.id.rv_kpop_list)
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawer_layout)
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // Closing animates. computeScroll moves the slide and idling runs the posted steps, five
        // times 300 ms.
        repeat(5) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        assertFalse(activity.isFinishing)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer shut, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchListShowsSameListAndPlays() {
        val (_, rv) = start(SearchListYouTubeAct::class.java, R.id.rv_search_list)
        settle { rv.adapter!!.itemCount == 27 }
        assertEquals(rows(rv).sortedByDescending { it.viewCount }, rows(rv))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        row(rv, 0).performClick()
        assertEquals("2DvWR4ty9wb", app.nextStartedActivity.getStringExtra("video_id"))
        row(rv, 1).performLongClick()
        assertEquals("nXgrLnLpQ1Q", app.nextStartedActivity.data!!.getQueryParameter("v"))
    }
}
