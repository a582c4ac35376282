/*
 * Gives the view layer search results and default search requests by passing both calls to one
 * lazily created SearchListRepository. The list it returns and the request it builds therefore
 * come from the same repository instance.
 */
package kr.co.dortanix.kpoptube.mvvm2_viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import kr.co.dortanix.kpoptube.mvvm3_repository.SearchListRepository
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_search_list.RequestSearchList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items

class SearchListViewModel(application: Application) : AndroidViewModel(application) {

    private val searchListRepository by lazy { SearchListRepository() }

    //== PUBLIC ========================================================
    fun getSearchList(): LiveData<ArrayList<Items>> {
        // The repository's mutable LiveData is returned as plain LiveData, so callers can observe
        // it but cannot post values into it.
        return searchListRepository.getMutableLiveData()
    }

    fun getDefaultRequestParam(channelId: String): RequestSearchList {
        return searchListRepository.getDefaultRequestParam(channelId)
    }
}
