/*
 * Fetches the items of one playlist through the shared Retrofit YouTube service and publishes them
 * on a LiveData that callers observe. getMutableLiveData starts an asynchronous call and returns
 * that LiveData at once, so the list arrives later, and each successful reply that carries items
 * replaces the earlier value.
 */
package kr.co.dortanix.kpoptube.mvvm3_repository

import androidx.lifecycle.MutableLiveData
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_play_list.RequestPlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Base_PlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.BaseApiService
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.YoutubeApiService
import kr.co.dortanix.neobase.util.ULog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayListRepository {
    val youTubeApiService: YoutubeApiService = BaseApiService.retrofitYoutubeApiService
    /**
     * Holds the items of the latest successful reply; it stays null until one arrives or when the
     * body has no items.
     */
    var playListItems: ArrayList<Items>? = null
    /**
     * One instance is shared by every call, so observers see the latest reply from any request.
     */
    var _mutableLiveData = MutableLiveData<ArrayList<Items>>()

    fun getMutableLiveData( requestPlayList :RequestPlayList) : MutableLiveData<ArrayList<Items>> {
        youTubeApiService.getPlayList(requestPlayList.part, requestPlayList.playlistId, requestPlayList.key, requestPlayList.maxResults)
            .enqueue(object : Callback<Base_PlayList> {
                override fun onResponse(
                    call: Call<Base_PlayList>,
                    response: Response<Base_PlayList>
                ) {
                    if (response.isSuccessful) {
                        ULog.d("kind=success")
                        val base_PlayList = response.body()
                        playListItems = base_PlayList?.items
                        if (playListItems != null) {
                            // postValue hands the list to the main thread, so this works whichever
                            // thread runs the callback.
                            _mutableLiveData.postValue(playListItems)
                        }
                    }
                }

                // Failures are only logged, and the LiveData keeps its earlier value.
                override fun onFailure(call: Call<Base_PlayList>, t: Throwable) {
                    ULog.d("kind=fail" + t.message)
                }
            })

        return _mutableLiveData
    }

}
