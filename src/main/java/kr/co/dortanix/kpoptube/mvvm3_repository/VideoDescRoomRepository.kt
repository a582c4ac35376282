/*
 * Wraps VideoDescItemDao to save video detail items and read them back as LiveData in one of two
 * orders. selectAll and selectWhereChannelId choose the DAO query by sortType:
 * KpopAct.SORT_TYPE_VIEW_COUNT picks the plain query, and any other value picks the time-ordered
 * one.
 */
package kr.co.dortanix.kpoptube.mvvm3_repository

import androidx.lifecycle.LiveData
import kr.co.dortanix.kpoptube.mvvm1_view.KpopAct
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.room_database.dao.VideoDescItemDao
import kr.co.dortanix.neobase.util.ULog

class VideoDescRoomRepository(
    private val videoDescItemDao: VideoDescItemDao
) {

    @Suppress("RedundantSuspendModifier")
    suspend fun insert(videoDescItem: Items) {
        videoDescItemDao.insert(videoDescItem)
    }
    
    suspend fun insertAll(listVideoDescItem: List<Items>){
        videoDescItemDao.insertAll(listVideoDescItem)
    }

    fun selectAll(sortType: Int):LiveData<List<Items>>{
        ULog.d("VideoDescRoomRepository selectAll()")
        if(sortType == KpopAct.SORT_TYPE_VIEW_COUNT){
            return videoDescItemDao.selectAll()
        } else {
            return videoDescItemDao.selectAllOrderByTime()
        }
    }

    /**
     * Works like selectAll but limits rows to one channel id; Room's LiveData re-emits whenever
     * the table changes.
     */
    fun selectWhereChannelId(channelId:String, sortType: Int):LiveData<List<Items>>{
        if(sortType == KpopAct.SORT_TYPE_VIEW_COUNT){
            return videoDescItemDao.selectWhereChannel(channelId)
        } else {
            return videoDescItemDao.selectWhereChannelOrderByTime(channelId)
        }
    }
}
