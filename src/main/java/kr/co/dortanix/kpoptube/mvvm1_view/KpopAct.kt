/*
 * Shows a list of videos read through VideoDescViewModel, with a navigation drawer of fixed
 * channel shortcuts and an options menu for choosing the sort order. On creation, the activity
 * builds the RecyclerView and its SearchListAdapter, wires the drawer, and loads every video
 * sorted by view count. Drawer clicks and sort choices all end in a LiveData query whose result
 * replaces the adapter's list. mSortType and mChannelId are shared between the menu and the drawer
 * handlers, so a sort change re-runs the current channel filter, or the unfiltered query when no
 * channel is selected. Tapping or long-pressing an item opens the video through the YouTube player
 * libraries.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubeStandalonePlayer
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adapter.SearchListAdapter
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct
import kr.co.dortanix.kpoptube.mvvm1_view.volume.VolumeActivity
import kr.co.dortanix.kpoptube.mvvm2_viewmodel.SearchListViewModel
import kr.co.dortanix.kpoptube.mvvm2_viewmodel.VideoDescViewModel
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_video_desc.RequestVideoDesc
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.enumerate.EnChannels
import kr.co.dortanix.neobase.util.UEncrypt
import kr.co.dortanix.neobase.util.ULog
import kr.co.dortanix.view.CommonAlertDialog
import kr.co.dortanix.view.CommonProgress
import kr.co.dortanix.view.CommonTermsWebViewActivity

class KpopAct : PSubAdAct() {
	/**
	 * The SORT_TYPE_* values are passed to the view model's queries. The PROCESS_* values choose
	 * how the local database is used, and only the one held in process takes effect.
	 */
	companion object {
		private val PROCESS_MAKE_LOCAL_DB_N_USE = 0
		val SORT_TYPE_VIEW_COUNT = 0
		private val PROCESS_DB_EXPORT_FROM_FILE_EXPLORER = 1
		val PROCESS_USE_ASSET_DB = 2
		val SORT_TYPE_TIME = 1

		/**
		 * With this value, neither of the when blocks in onCreate matches. The database is not
		 * closed after the first load, and no remote fetch is started.
		 */
		val process = PROCESS_USE_ASSET_DB
	}

	private val TAG = KpopAct::class.java.simpleName
	/**
	 * Starts at view count, which matches the first query in onCreate. The sort menu items change
	 * it, and startEventForClick reads it for channel queries.
	 */
	private var mSortType = SORT_TYPE_VIEW_COUNT
	/**
	 * Empty means no channel filter is active. Channel shortcuts set it, and the terms entry
	 * resets it to empty through startEventForClick.
	 */
	private var mChannelId = ""

	var mProgress: CommonProgress? = null
	val seachListViewModel: SearchListViewModel by viewModels()
	val videoDescViewModel: VideoDescViewModel by viewModels()
	var mSearchListAdapter: SearchListAdapter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.act_main_kpop)

		mProgress = CommonProgress(this@KpopAct)

		val searchListAdapter = initRecyclerView()
		mSearchListAdapter = searchListAdapter
		initView(searchListAdapter)

		// All three click paths decrypt the item's stored id through UEncrypt before handing it to
		// YouTube. Any exception, such as a missing YouTube app, is caught and turned into an
		// alert instead of a crash.
		mSearchListAdapter?.onItemsClickCallback = (object : SearchListAdapter.OnItemsClickCallback {
			override fun onClickItems(position: Int, videoDescItems: Items) {
				try {
					// Standalone player intent with start time 0, autoplay on and lightbox mode
					// on. A fixed encrypted value and the item id are both decrypted before use.
					val intent: Intent = YouTubeStandalonePlayer.createVideoIntent(
						this@KpopAct,
						UEncrypt.with().getDec(
							"U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh"
						),
						UEncrypt.with().getDec(videoDescItems.id),
						0,
						true,
						true
					)
					startActivity(intent)
				} catch (e: Exception) {
					e.printStackTrace()
					showYouTubeNeedAlert()
				}
			}

			override fun onLongClickItems(position: Int, videoDescItems: Items) {
				try {
					// A long press hands the video to the YouTube app through YouTubeIntents
					// instead of the standalone player.
					val intent: Intent =
						YouTubeIntents.createPlayVideoIntent(this@KpopAct, UEncrypt.with().getDec(videoDescItems.id))
					startActivity(intent)
				} catch (e: Exception) {
					e.printStackTrace()
					showYouTubeNeedAlert()
				}
			}

			// Same intent as onClickItems, so tapping the thumbnail and tapping the row behave
			// alike.
			override fun onClickImage(position: Int, videoDescItems: Items) {
				try {
					val intent: Intent = YouTubeStandalonePlayer
						.createVideoIntent(
							this@KpopAct,
							UEncrypt.with().getDec(
								"U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh"
							),
							UEncrypt.with().getDec(videoDescItems.id),
							0,
							true,
							true
						)
					startActivity(intent)
				} catch (e: Exception) {
					e.printStackTrace()
					showYouTubeNeedAlert()
				}
			}

			override fun onScrollToTop() {
				findViewById<RecyclerView>(R.id.rv_kpop_list).scrollToPosition(0)
			}
		})

		// The progress dialog is hidden inside the observer, so it stays visible until the first
		// result arrives.
		mProgress?.show()
		videoDescViewModel.selectAllBySort(SORT_TYPE_VIEW_COUNT)
			.observe(this@KpopAct, Observer { arrayListitems ->
				mProgress?.hide()
				// The !! means a null list from the query throws here instead of clearing the
				// adapter.
				ULog.d("selectAllBySort arrayListitems.size=" + arrayListitems!!.size)
				mSearchListAdapter?.setSearchList(arrayListitems)

				when (process) {
					PROCESS_MAKE_LOCAL_DB_N_USE -> {
						videoDescViewModel.closeDb(this@KpopAct)
					}
					PROCESS_DB_EXPORT_FROM_FILE_EXPLORER -> {
						videoDescViewModel.closeDb(this@KpopAct)
					}
				}
			})

		// Only the PROCESS_MAKE_LOCAL_DB_N_USE mode registers the observers that fetch search
		// results and video details and insert them into the database.
		when (process) {
			PROCESS_MAKE_LOCAL_DB_N_USE -> {
				setVideoDescListItemsLiveData()
				setSearchListItemsLiveData()
			}
		}
	}

	/**
	 * The empty strings fill the dialog arguments after the confirm label. The dialog is shown
	 * under the tag "YouTubeDialog".
	 */
	private fun showYouTubeNeedAlert() {
		val commonAlertDialog = CommonAlertDialog.newInstance(
			R.drawable.ic_launcher,
			getString(R.string.alert_youtube_need_title),
			getString(R.string.alert_youtube_need_msg),
			getString(R.string.confirm),
			"",
			""
		)
		commonAlertDialog.showDialog(supportFragmentManager, "YouTubeDialog")
	}

	/**
	 * Returns the adapter so onCreate can keep it in mSearchListAdapter and also pass it to
	 * initView for the drawer click handlers.
	 */
	private fun initRecyclerView(): SearchListAdapter {
		val rv_kpop_list: RecyclerView = findViewById(R.id.rv_kpop_list)
		rv_kpop_list.layoutManager = LinearLayoutManager(this)
		val searchListAdapter = SearchListAdapter()
		findViewById<RecyclerView>(R.id.rv_kpop_list).adapter = searchListAdapter
		return searchListAdapter
	}

	/**
	 * Sets up the toolbar and drawer toggle, then gives each included drawer row (inc_menu1 to
	 * inc_menu9, inc_face, inc_terms) an icon, a label and a click handler. Each row shares the
	 * iv_menu and tv_menu child ids, so every lookup goes through its parent view first.
	 */
	private fun initView(searchListAdapter: SearchListAdapter) {
		setSupportActionBar(findViewById(R.id.appbar_toolbar))

		val drawerToggle = ActionBarDrawerToggle(
			this, findViewById(R.id.drawer_layout),  // pass in Drawer Layout object
			findViewById(R.id.appbar_toolbar),  // nav menu toggle icon
			R.string.navigation_drawer_open,  // nav drawer open - description for accessibility
			R.string.navigation_drawer_close // nav drawer close - description for accessibility
		)

		findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(drawerToggle)
		// Syncs the toggle icon with the drawer's current open or closed state after the listener
		// is attached.
		drawerToggle.syncState()

		findViewById<View>(R.id.inc_menu1).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu2).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu3).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu4).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu5).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu6).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu7).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu8).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_menu9).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_live_tv_red_48dp)
		findViewById<View>(R.id.inc_face).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_face)
		findViewById<View>(R.id.inc_terms).findViewById<ImageView>(R.id.iv_menu)
			.setBackgroundResource(R.drawable.ic_security_blue_48dp)

		findViewById<View>(R.id.inc_menu1).findViewById<TextView>(R.id.tv_menu).text = EnChannels.BIG_HIT.channelName
		findViewById<View>(R.id.inc_menu2).findViewById<TextView>(R.id.tv_menu).text = EnChannels.BTS.channelName
		findViewById<View>(R.id.inc_menu3).findViewById<TextView>(R.id.tv_menu).text =
			EnChannels.BLACK_PINK.channelName
		findViewById<View>(R.id.inc_menu4).findViewById<TextView>(R.id.tv_menu).text = EnChannels.JYP_ENT.channelName
		findViewById<View>(R.id.inc_menu5).findViewById<TextView>(R.id.tv_menu).text = EnChannels._1THEK.channelName
		findViewById<View>(R.id.inc_menu6).findViewById<TextView>(R.id.tv_menu).text = EnChannels.SM_TOWN.channelName
		findViewById<View>(R.id.inc_menu7).findViewById<TextView>(R.id.tv_menu).text = EnChannels.PSY.channelName
		findViewById<View>(R.id.inc_menu8).findViewById<TextView>(R.id.tv_menu).text =
			EnChannels.RED_VELVET.channelName
		findViewById<View>(R.id.inc_menu8).findViewById<TextView>(R.id.tv_menu).text =
			EnChannels.RED_VELVET.channelName
		findViewById<View>(R.id.inc_menu9).findViewById<TextView>(R.id.tv_menu).text =
			EnChannels.STONE_MUSIC.channelName
		findViewById<View>(R.id.inc_face).findViewById<TextView>(R.id.tv_menu).setText(R.string.nav_face)
		findViewById<View>(R.id.inc_terms).findViewById<TextView>(R.id.tv_menu).setText(R.string.privacy_policy)

		// Each channel row sets the toolbar title to the channel name before querying. Later sort
		// changes read that title back as the channel name.
		findViewById<View>(R.id.inc_menu1).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.BIG_HIT.channelName)
			startEventForClick(EnChannels.BIG_HIT.channelName, EnChannels.BIG_HIT.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu2).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.BTS.channelName)
			startEventForClick(EnChannels.BTS.channelName, EnChannels.BTS.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu3).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.BLACK_PINK.channelName)
			startEventForClick(
				EnChannels.BLACK_PINK.channelName,
				EnChannels.BLACK_PINK.channelId,
				searchListAdapter,
				false
			)
		}
		findViewById<View>(R.id.inc_menu4).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.JYP_ENT.channelName)
			startEventForClick(EnChannels.JYP_ENT.channelName, EnChannels.JYP_ENT.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu5).setOnClickListener {
			supportActionBar?.setTitle(EnChannels._1THEK.channelName)
			startEventForClick(EnChannels._1THEK.channelName, EnChannels._1THEK.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu6).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.SM_TOWN.channelName)
			startEventForClick(EnChannels.SM_TOWN.channelName, EnChannels.SM_TOWN.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu7).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.PSY.channelName)
			startEventForClick(EnChannels.PSY.channelName, EnChannels.PSY.channelId, searchListAdapter, false)
		}
		findViewById<View>(R.id.inc_menu8).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.RED_VELVET.channelName)
			startEventForClick(
				EnChannels.RED_VELVET.channelName,
				EnChannels.RED_VELVET.channelId,
				searchListAdapter,
				false
			)
		}
		findViewById<View>(R.id.inc_menu9).setOnClickListener {
			supportActionBar?.setTitle(EnChannels.STONE_MUSIC.channelName)
			startEventForClick(
				EnChannels.STONE_MUSIC.channelName,
				EnChannels.STONE_MUSIC.channelId,
				searchListAdapter,
				false
			)
		}
		findViewById<View>(R.id.inc_face).setOnClickListener {
		}
		// Empty name and id with isYoutubeTerms true clears the channel filter and opens the terms
		// web view instead of running a query.
		findViewById<View>(R.id.inc_terms).setOnClickListener {
			startEventForClick("", "", searchListAdapter, true)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_act_main_kpop, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		// Starts true so every branch except the else counts as handled without setting it.
		var handled = true
		when (id) {
			R.id.action_settings -> {
				ULog.d("action_settings")
				pStartSettingActivity(Intent(this@KpopAct, SettingKpoptubeActivity::class.java))
			}
			R.id.action_sort_by_time -> {
				ULog.d("action_sort_by_time")
				// Marks the chosen sort item as checked, which shows the selection when the menu
				// items are checkable.
				item.isChecked = true
				mSortType = SORT_TYPE_TIME
				// With no channel selected, all videos are re-queried in the new order. Otherwise,
				// the channel query is repeated through startEventForClick with the updated
				// mSortType.
				if (mChannelId.isEmpty()) {
					mProgress?.show()
					videoDescViewModel.selectAllBySort(mSortType)
						.observe(this, Observer {
							mProgress?.hide()
							ULog.d("selectAllBySort arrayListitems.size=" + it!!.size)
							mSearchListAdapter?.setSearchList(it)
						})
				} else {
					// The title holds the channel name set by the drawer click. A null title would
					// become the text "null" here.
					val selectChannelName: String = supportActionBar?.title.toString()
					startEventForClick(selectChannelName, mChannelId, mSearchListAdapter, false)
				}
			}
			R.id.action_sort_by_viewcount -> {
				ULog.d("action_sort_by_viewcount")
				item.isChecked = true
				mSortType = SORT_TYPE_VIEW_COUNT
				if (mChannelId.isEmpty()) {
					mProgress?.show()
					videoDescViewModel.selectAllBySort(mSortType)
						.observe(this, Observer {
							mProgress?.hide()
							ULog.d("selectAllBySort arrayListitems.size=" + it!!.size)
							mSearchListAdapter?.setSearchList(it)
						})
				} else {
					val selectChannelName: String = supportActionBar?.title.toString()
					startEventForClick(selectChannelName, mChannelId, mSearchListAdapter, false)
				}
			}
			R.id.action_volume -> {
				ULog.d("action_volume")
				startActivity(Intent(this, VolumeActivity::class.java))
			}
			else -> {
				handled = super.onOptionsItemSelected(item)
			}
		}
		return handled
	}

	/**
	 * Closes the drawer and stores channelId as the current filter. Then it either queries that
	 * channel with the current sort and pushes the result into the given adapter, or opens the
	 * terms screen. If channelName is empty and isYoutubeTerms is false, only the drawer close and
	 * the filter reset happen.
	 */
	private fun startEventForClick(
		channelName: String,
		channelId: String,
		searchListAdapter: SearchListAdapter?,
		isYoutubeTerms: Boolean
	) {
		findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
		mChannelId = channelId
		if (channelName.isNotEmpty()) {
			if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
				findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
			}
			// Unlike the unfiltered queries, this path shows no progress dialog. It updates the
			// adapter passed in rather than mSearchListAdapter.
			videoDescViewModel.selectWhereChannelId(channelId, mSortType)
				.observe(this@KpopAct,
					Observer { selectWhereChannelId ->
						ULog.d("selectWhereChannelId.size=" + selectWhereChannelId.size)
						searchListAdapter?.setSearchList(selectWhereChannelId)
					})
		} else if (isYoutubeTerms){
			startActivity(Intent(this@KpopAct, CommonTermsWebViewActivity::class.java))
		}
	}

	/**
	 * Each search result list is turned into a video-detail request by setVideoDescListItems. Its
	 * response then reaches the observer registered in setVideoDescListItemsLiveData.
	 */
	private fun setSearchListItemsLiveData() {
		seachListViewModel.getSearchList()
			.observe(this@KpopAct,
				Observer<ArrayList<kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items>> { searchListItems ->
					ULog.d("searchListItems1.size=" + searchListItems?.size)
					setVideoDescListItems(searchListItems)
				})
	}

	/**
	 * Observes the view model's video-detail LiveData and writes every delivered list to the
	 * database through insertAll.
	 */
	private fun setVideoDescListItemsLiveData() {
		// Called with no request and an empty channel id only to obtain the LiveData to observe.
		// Actual requests are posted later by setVideoDescListItems.
		videoDescViewModel.postVideoDescItemsLiveData(null, "")
			.observe(this@KpopAct,
				Observer<List<Items>> { videoDescItems ->
					ULog.d("videoDescItems.size=" + videoDescItems.size)
					videoDescViewModel.insertAll(videoDescItems)
				})
	}

	/**
	 * Collects the video ids and the channel id from the search results, builds the default
	 * request for those ids, and posts it. The result arrives through the observer set up in
	 * setVideoDescListItemsLiveData.
	 */
	private fun setVideoDescListItems(searchListItems: ArrayList<kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items>) {
		val videoIds: String = videoDescViewModel.getVideoIds(searchListItems)
		val channelId: String = videoDescViewModel.getChannelId(searchListItems)
		val requestVideoDesc: RequestVideoDesc = videoDescViewModel.getDefaultRequestParam(videoIds)
		ULog.d(TAG, "requestVideoDesc.id=" + requestVideoDesc.id)
		videoDescViewModel.postVideoDescItemsLiveData(requestVideoDesc, channelId)
	}

	/**
	 * Back first closes an open drawer, and only leaves the activity when the drawer is already
	 * closed.
	 */
	override fun onBackPressed() {
		if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
			findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
		} else {
			super.onBackPressed()
		}
	}
}
