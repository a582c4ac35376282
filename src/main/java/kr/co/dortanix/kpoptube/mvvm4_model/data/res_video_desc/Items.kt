package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import kr.co.dortanix.kpoptube.mvvm4_model.room_database.converters.ItemsConverter

/**
 * One video of a videos.list reply and one row of the Room table items. id holds the video id,
 * stored encrypted (VideoDescRepository replaces it with UEncrypt's form before the insert);
 * channelId and viewCount are copied in after the reply. order_time is the key of the time sort
 * (ascending); VideoDescRepository sets it to the publish time in epoch ms after the reply, and the
 * bundled database carries it.
 * snippet, contentDetails and statistics are stored as JSON text through ItemsConverter, whose
 * functions take no null, so these three are never null: a block the reply lacks stays an empty
 * one (its own fields null).
 *
 * Every property has a default, so Gson builds the object through the no-argument constructor and
 * keeps these defaults for keys the reply lacks.
 */
@Entity(tableName = "items")
@TypeConverters(ItemsConverter::class)
data class Items (

    @PrimaryKey
    var id: String = "",
    var channelId: String = "",
    var viewCount: Double = 0.0,
    @ColumnInfo(name = "order_time")
    var orderTime: Long = 0,
    var snippet: Snippet = Snippet(),
    var contentDetails: ContentDetails = ContentDetails(),
    var statistics: Statistics = Statistics(),

)
