/*
 * Hands playlist items to the view layer by passing a playlist request to a repository that is
 * created on first use and returning the LiveData that repository builds.
 */
package kr.co.dortanix.kpoptube.mvvm2_viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import kr.co.dortanix.kpoptube.mvvm3_repository.PlayListRepository
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_play_list.RequestPlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items

class PlayListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on the first getPlayList call, so a view model that never fetches never creates the
     * repository.
     */
    private val playListRepository by lazy { PlayListRepository() }

    //== PUBLIC ========================================================
    fun getPlayList(requestPlayList: RequestPlayList): MutableLiveData<ArrayList<Items>> {
        return playListRepository.getMutableLiveData(requestPlayList)
    }

}
