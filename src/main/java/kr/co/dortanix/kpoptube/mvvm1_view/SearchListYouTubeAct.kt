/*
 * Shows a list of video descriptions in a RecyclerView and starts YouTube playback when an item is
 * tapped. onCreate inflates the layout and builds the adapter. It then observes
 * VideoDescViewModel's list sorted by view count and passes every emission to the adapter. Last,
 * it starts a fetch whose results are stored through insertAll and are not handed to the adapter
 * here. A tap opens the standalone player, and a long press opens the YouTube app's play intent.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubeStandalonePlayer
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adapter.SearchListAdapter
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct
import kr.co.dortanix.kpoptube.mvvm2_viewmodel.SearchListViewModel
import kr.co.dortanix.kpoptube.mvvm2_viewmodel.VideoDescViewModel
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_video_desc.RequestVideoDesc
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.neobase.util.UEncrypt
import kr.co.dortanix.neobase.util.ULog

class SearchListYouTubeAct : PSubAdAct() {
    //viewModel
    val seachListViewModel: SearchListViewModel by viewModels()

    //viewModel
    val videoDescViewModel: VideoDescViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search_list_you_tube)

        // This call must come after setContentView, because initRecyclerView looks up
        // rv_search_list in the inflated layout.
        val adapter = initRecyclerView()
        adapter.onItemsClickCallback = (object : SearchListAdapter.OnItemsClickCallback {
            override fun onClickItems(position: Int, videoDescItems: Items) {
                Toast.makeText(this@SearchListYouTubeAct, "items=$position", Toast.LENGTH_SHORT)
                    .show()

                // start at 0 ms, autoplay, lightbox mode
                val intent = YouTubeStandalonePlayer.createVideoIntent(
                    this@SearchListYouTubeAct,
                    UEncrypt.with().getDec("U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh"),
                    UEncrypt.with().getDec(videoDescItems.id), 0, true, true
                )

                // The intent above runs the item id through UEncrypt getDec before using it as the
                // video id, and decrypts the developer-key argument the same way. The arguments 0,
                // true, true mean start at 0 ms, autoplay and lightbox mode.
                startActivity(intent)


            }

            override fun onLongClickItems(position: Int, videoDescItems: Items) {
                                // A long press sends the decrypted id to the YouTube app's
                                // play-video intent instead of the standalone player.
                                val intent = YouTubeIntents.createPlayVideoIntent(this@SearchListYouTubeAct, UEncrypt.with().getDec(videoDescItems.id))
                                startActivity(intent)
            }

            override fun onClickImage(position: Int, videoDescItems: Items) {

                Toast.makeText(this@SearchListYouTubeAct, "images=$position", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onScrollToTop() {
            }
        })


        //창을 열자마자 리스트를 뿌림

        videoDescViewModel.selectAllBySort(KpopAct.SORT_TYPE_VIEW_COUNT)
            .observe(this, { videoDescItems ->
                ULog.d("arrayListitems.size=" + videoDescItems.size)
                // Each new sorted list delivered while this activity is active replaces the
                // adapter's whole list.
                adapter.setSearchList(videoDescItems)


            })

        //일단 조회 요청.
        ULog.d("Retrofit=ready")
        ULog.d("Retrofit=start")
        // The fetch starts only after the sorted-list observer is registered.
        setVideoDescListItemsLiveData()

    }

    private fun initRecyclerView(): SearchListAdapter {

        val recyclerView = findViewById<RecyclerView>(R.id.rv_search_list)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = SearchListAdapter()
        // This looks up the same view again, so the adapter lands on the RecyclerView that got the
        // layout manager above.
        findViewById<RecyclerView>(R.id.rv_search_list).adapter = adapter

        return adapter
    }

    private fun setVideoDescListItemsLiveData() {

        // The call passes no request object and an empty channel id, and each emitted list is
        // written through insertAll.
        videoDescViewModel.postVideoDescItemsLiveData(null,"")
            .observe(this, { videoDescItems ->

                ULog.d("videoDescItems.size=" + videoDescItems.size)

                //DB에 저장
                videoDescViewModel.insertAll(videoDescItems)

            })

    }


    /**
     * Turns search-result items into a request: their video ids build the default request
     * parameter, and the channel id is sent with it.
     */
    private fun setVideoDescListItems(searchListItems: ArrayList<kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items>) {
        val videoIds = videoDescViewModel.getVideoIds(searchListItems)
        val channelId = videoDescViewModel.getChannelId(searchListItems)
        val defaultRequestParam: RequestVideoDesc = videoDescViewModel.getDefaultRequestParam(
            videoIds
        )
        videoDescViewModel.postVideoDescItemsLiveData(defaultRequestParam,channelId)
    }

}
