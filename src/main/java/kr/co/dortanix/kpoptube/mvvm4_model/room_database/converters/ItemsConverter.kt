/*
 * Lets Room store Snippet, ContentDetails and Statistics values as JSON text columns, pairing each
 * type with a Gson encoder and a matching decoder.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.room_database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.ContentDetails
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Snippet
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Statistics

class ItemsConverter {

    @TypeConverter
    fun snippetToJson(value: Snippet): String = Gson().toJson(value)

    /**
     * Each decoder must stay the exact inverse of its encoder, since the column holds only the
     * JSON text and the target class is named here, not in the data.
     */
    @TypeConverter
    fun jsonToSnippet(value: String): Snippet = Gson().fromJson(value, Snippet::class.java)

    @TypeConverter
    fun contentDetailsToJson(value: ContentDetails): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToContentDetails(value: String): ContentDetails = Gson().fromJson(value, ContentDetails::class.java)

    @TypeConverter
    fun statisticsToJson(value: Statistics): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToStatistics(value: String): Statistics = Gson().fromJson(value, Statistics::class.java)
}
