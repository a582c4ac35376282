package kr.co.dortanix.kpoptube.mvvm1_view

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.mvvm3_repository.PlayListRepository
import kr.co.dortanix.kpoptube.mvvm3_repository.VideoDescRepository
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_play_list.RequestPlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.enumerate.EnChannels
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.BaseApiService
import kr.co.dortanix.kpoptube.mvvm4_model.room_database.AppDatabase
import kr.co.dortanix.kpoptube.stub.YouTubeDataApiStub
import kr.co.dortanix.neobase.util.UEncrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URI

/**
 * The playlist screen and the DB-filling calls against the YouTube Data API stand-in on a free loopback port.
 * BaseApiService is an object that reads its base URL once: the instrumentedPackages entry gives this class a
 * sandbox (class loader) of its own, so its BaseApiService is created here, after the property is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["kr.co.dortanix.kpoptube.mvvm4_model.retrofit"])
class YouTubeDataApiTest {
    companion object {
        private var stub: YouTubeDataApiStub? = null
        private var port = 0
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIn() {
        // The local DB that KpopAct's filling mode (PROCESS_MAKE_LOCAL_DB_N_USE) works on.
        AppDatabase.getDatabase(app)
        if (stub != null) return
        stub = YouTubeDataApiStub.start(port)
        if (port == 0) {
            port = URI(stub!!.baseUrl()).port
            // Retrofit hands its callbacks to the main thread, as on a device, only on a VM named Dalvik.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            System.setProperty("kpoptube.youtube.baseUrl", stub!!.baseUrl())
            BaseApiService.retrofitYoutubeApiService
            System.clearProperty("kpoptube.youtube.baseUrl")
            System.setProperty("java.vm.name", vm)
        }
    }

    @Test
    fun playListShowsTheStandInsItemsAndATapPlaysThatVideo() {
        val act = Robolectric.buildActivity(PlayListYouTubeAct::class.java).setup().get()
        val list = act.requireViewById<RecyclerView>(R.id.rv_play_list)
        poll { list.childCount > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals("BTS sample clip 2", list.getChildAt(0).requireViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(1).performClick()
        assertEquals("blackpink01", shadowOf(act).nextStartedActivity.data!!.getQueryParameter("v"))
    }

    @Test
    fun dbFillingStoresTheNineChannelsAndKpopActListsThem() {
        val act = Robolectric.buildActivity(KpopAct::class.java).setup().get()
        fill(act)
        val list = act.requireViewById<RecyclerView>(R.id.rv_kpop_list)
        poll { list.adapter!!.itemCount == 27 }
        val rows = rows(act)
        assertEquals(9, rows.map { it.channelId }.toSet().size)
        val bts = rows.filter { it.channelId == EnChannels.BTS.channelId }
        assertEquals(setOf("bts-video01", "bts-video02", "bts-video03"), bts.map { UEncrypt.with().getDec(it.id) }.toSet())
        assertEquals(304000000.0, bts.maxOf { it.viewCount }, 0.0)
        // The time sort follows the publish time.
        assertEquals(rows.map { it.snippet.publishedAt }.sortedBy { it }, rows.map { it.snippet.publishedAt })
    }

    @Test
    fun withTheStandInStoppedBothScreensStayUpAndShowNothingNew() {
        stub!!.stop()
        stub = null
        val play = Robolectric.buildActivity(PlayListYouTubeAct::class.java).setup().get()
        val kpop = Robolectric.buildActivity(KpopAct::class.java).setup().get()
        val before = rows(kpop).size
        fill(kpop)
        settle()
        assertEquals(0, play.requireViewById<RecyclerView>(R.id.rv_play_list).adapter!!.itemCount)
        assertEquals(before, rows(kpop).size)
        assertFalse(play.isFinishing || kpop.isFinishing)
    }

    @Test
    fun refusedAndEmptyRepliesBringNoItems() {
        // An unknown playlist is refused (404): nothing is posted.
        val playList = PlayListRepository().getMutableLiveData(RequestPlayList("snippet", "PLnone", "", 50))
        // Videos that don't exist give an empty reply: an empty list, nothing to store.
        val repository = VideoDescRepository()
        val videos = repository.postVideoDescItemsLiveData(repository.getDefaultRequestParam("nosuchvideo"), EnChannels.BTS.channelId)
        poll { videos.value != null }
        settle()
        assertNull(playList.value)
        assertTrue(videos.value!!.isEmpty())
    }

    /** What KpopAct runs in its filling mode; its `process` constant keeps this off in the app. */
    private fun fill(act: KpopAct) = listOf("setVideoDescListItemsLiveData", "setSearchListItemsLiveData")
        .forEach { KpopAct::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(act) }

    /** The stored rows, in the time sort. */
    private fun rows(act: KpopAct): List<Items> {
        var rows: List<Items>? = null
        act.videoDescViewModel.selectAll(KpopAct.SORT_TYPE_TIME).observeForever { rows = it }
        poll { rows != null }
        return rows!!
    }

    private fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun poll(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        fail("timed out")
    }
}
