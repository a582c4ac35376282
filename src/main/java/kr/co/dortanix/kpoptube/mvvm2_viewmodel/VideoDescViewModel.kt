/*
 * Connects the video description screens to two sources: a request-driven VideoDescRepository for
 * fetching descriptions, and a Room-backed VideoDescRoomRepository for storing and querying them.
 * The DAO, and so the database, is chosen once at construction from KpopAct.process, and every
 * local read or write goes through it. Writes run as coroutines in viewModelScope, so they are
 * cancelled when the view model is cleared. Reads return LiveData straight from the repository.
 */
package kr.co.dortanix.kpoptube.mvvm2_viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.dortanix.kpoptube.mvvm1_view.KpopAct
import kr.co.dortanix.kpoptube.mvvm3_repository.VideoDescRepository
import kr.co.dortanix.kpoptube.mvvm3_repository.VideoDescRoomRepository
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_video_desc.RequestVideoDesc
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.room_database.AppDatabase
import kr.co.dortanix.kpoptube.mvvm4_model.room_database.dao.VideoDescItemDao

class VideoDescViewModel(application: Application) : AndroidViewModel(application) {

    private val videoDescItemDao: VideoDescItemDao
    private val videoDescRoomRepository: VideoDescRoomRepository
    private val videoDescRepository: VideoDescRepository

    //== INIT ==========================================================
    init {
        // If KpopAct.process equals PROCESS_USE_ASSET_DB, the DAO comes from the asset-based
        // database, otherwise from the regular one. This runs only in init, so changing process
        // later does not affect an existing view model.
        videoDescItemDao = if (KpopAct.process == KpopAct.PROCESS_USE_ASSET_DB) AppDatabase.getDatabaseFromAsset(application).videoDescItemDao()
        else AppDatabase.getDatabase(application).videoDescItemDao()

        videoDescRoomRepository = VideoDescRoomRepository(videoDescItemDao)
        videoDescRepository = VideoDescRepository()
    }

    //== PUBLIC ========================================================
    fun postVideoDescItemsLiveData(requestVideoDesc: RequestVideoDesc?, channelId: String): MutableLiveData<List<Items>>{
        return videoDescRepository.postVideoDescItemsLiveData(requestVideoDesc, channelId)
    }

    fun getVideoIds(searchListItems: ArrayList<kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items>): String {
        return videoDescRepository.getVideoIds(searchListItems)
    }

    fun getChannelId(searchListItems: ArrayList<kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items>): String {
        return videoDescRepository.getChannelId(searchListItems)
    }

    fun getDefaultRequestParam(id: String): RequestVideoDesc {
        return videoDescRepository.getDefaultRequestParam(id)
    }

    /**
     * The returned Job lets a caller wait for or cancel the write, which runs in a coroutine tied
     * to this view model's lifetime.
     */
    fun insert(videoDescItem: Items): Job {
        return viewModelScope.launch {
            videoDescRoomRepository.insert(videoDescItem)
        }
    }
    fun insertAll(listVideoDescItem: List<Items>): Job{
        return viewModelScope.launch {
            videoDescRoomRepository.insertAll(listVideoDescItem)
        }
    }

    fun selectAll(sortType: Int): LiveData<List<Items>> {
        return videoDescRoomRepository.selectAll(sortType)
    }

    /**
     * Only forwards to selectAll with the same sortType, so both give the same result.
     */
    fun selectAllBySort(sortType: Int): LiveData<List<Items>> {
        return this.selectAll(sortType)
    }

    fun selectWhereChannelId(channelId: String?, sortType:Int): LiveData<List<Items>> {
        // A null channelId is turned into an empty string before it reaches the query.
        return videoDescRoomRepository.selectWhereChannelId(channelId ?: "", sortType)
    }

    /**
     * Resolves the database through getDatabase with the application context and closes it.
     */
    fun closeDb(context: Context){
        AppDatabase.getDatabase(context.applicationContext).close()
    }

}
