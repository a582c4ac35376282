/*
 * Declares Room access to the items table: suspend inserts that replace rows with a matching key,
 * a delete, and LiveData reads that re-emit when the table changes, optionally filtered by
 * channelId and sorted by order_time.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items

@Dao
interface VideoDescItemDao {

    /**
     * A row with the same primary key is overwritten rather than causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoDescItem: Items)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(videoDescItem: Array<Items>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(videoDescItem: List<Items>)


    @Delete
    suspend fun delete(videoDescItem: Items)


    @Query("SELECT * FROM items")
    fun selectAll(): LiveData<List<Items>>

    /**
     * An unknown channelId yields an empty list, not null.
     */
    @Query("SELECT * FROM items WHERE channelId = :channelId")
    fun selectWhereChannel(channelId: String): LiveData<List<Items>>


    @Query("SELECT * FROM items ORDER BY order_time ASC")
    fun selectAllOrderByTime(): LiveData<List<Items>>

    @Query("SELECT * FROM items WHERE channelId = :channelId ORDER BY order_time ASC")
    fun selectWhereChannelOrderByTime(channelId: String): LiveData<List<Items>>
}
