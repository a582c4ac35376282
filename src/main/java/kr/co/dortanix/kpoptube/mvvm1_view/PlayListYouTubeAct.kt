/*
 * Shows one YouTube playlist in a RecyclerView and plays the video the user taps. onCreate builds
 * the request from a decoded API key and fixed playlist settings, then sets up the list and its
 * click callback. It then gets an activity-scoped PlayListViewModel, whose LiveData result fills
 * the adapter.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.youtube.player.YouTubeIntents

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adapter.PlayListAdapter
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct
import kr.co.dortanix.kpoptube.mvvm2_viewmodel.PlayListViewModel
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_play_list.RequestPlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items
import kr.co.dortanix.neobase.util.UEncrypt
import kr.co.dortanix.neobase.util.ULog

class PlayListYouTubeAct : PSubAdAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_play_list_you_tube)

        // The key is kept encoded in the source and is decoded only at runtime with UEncrypt.
        var apiKey = UEncrypt.with().getDec("U9zWM2MYhzVNjcA31U2dRjo/A1Vf17w911EcgcNTgNGrMzLoQg9OJ1wkHZDygsOo")
        val playListId = "PLuWI86ItS2gH_xUTgC8xgiq03StltmpMk"
        val part = "snippet"
        // A single request asks for up to 50 entries, and nothing here requests further pages.
        val maxResults = 50

        var requestPlayList = RequestPlayList(part, playListId, apiKey, maxResults)

        var playListAdapter = initRecyclerView() // 리사이클러뷰와 어댑터 초기화
        //4. RecyclerView에 대한 각 항목을 클릭했을때 작동
        playListAdapter.onItemsClickCallback = (object : PlayListAdapter.OnItemsClickCallback {
            override fun onClickItems(position: Int, playItems: Items) {
                Toast.makeText(this@PlayListYouTubeAct, "items=${position}", Toast.LENGTH_SHORT).show()
                val playIntent = YouTubeIntents.createPlayVideoIntent(this@PlayListYouTubeAct, playItems.snippet.resourceId.videoId)
                startActivity(playIntent)
            }

            override fun onClickImage(view: View, position: Int) {
                Toast.makeText(this@PlayListYouTubeAct, "images=${position}", Toast.LENGTH_SHORT).show()
            }
        })

        var factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.application) //5. ViewModel의 생성자 가져옴.
        // A ViewModelProvider scoped to this activity returns the same PlayListViewModel across
        // configuration changes instead of creating a new one.
        var playListViewModel = ViewModelProvider(this, factory).get(PlayListViewModel::class.java)
        //6. ViewModel생성하고 영상 셋팅.
        setPlayListItems(playListViewModel, requestPlayList, playListAdapter)

        //6. 테스트코드
        ULog.d("kind=start")
    }

    private fun initRecyclerView(): PlayListAdapter {
        findViewById<RecyclerView>(R.id.rv_play_list).layoutManager = LinearLayoutManager(this)
        val adapter = PlayListAdapter()
        findViewById<RecyclerView>(R.id.rv_play_list).adapter = adapter

        return adapter
    }

    /**
     * With this activity as the lifecycle owner, each emitted list replaces the adapter's data
     * only while the screen is active, and the observer is dropped when the activity is destroyed.
     */
    private fun setPlayListItems(playListViewModel: PlayListViewModel, requestPlayList: RequestPlayList, playListAdapter: PlayListAdapter) {
        playListViewModel.getPlayList(requestPlayList).observe(this,
            Observer<ArrayList<Items>> { playListItems ->
                playListAdapter.setPlayList(playListItems)
            }
        )

    }

}
