package kr.co.dortanix.kpoptube.mvvm4_model.retrofit

import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Base_PlayList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Base_Search
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Base_VideoDesc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The three YouTube Data API v3 calls the repositories make. Paths resolve under BaseApiService's
 * base URL, and every argument goes out as the query parameter of the same name in the API.
 */
interface YoutubeApiService {

    @GET("v3/playlistItems")
    fun getPlayList(
        @Query("part") part: String,
        @Query("playlistId") playlistId: String,
        @Query("key") key: String,
        @Query("maxResults") maxResults: Int
    ): Call<Base_PlayList>

    @GET("v3/search")
    fun getSearchList(
        @Query("key") key: String,
        @Query("channelId") channelId: String,
        @Query("q") q: String,
        @Query("part") part: String,
        @Query("type") type: String,
        @Query("regionCode") regionCode: String,
        @Query("order") order: String,
        @Query("videoLicense") videoLicense: String,
        @Query("publishedBefore") publishedBefore: String,
        @Query("publishedAfter") publishedAfter: String,
        @Query("maxResults") maxResults: Int
    ): Call<Base_Search>

    /**
     * id takes several video ids joined with commas.
     */
    @GET("v3/videos")
    fun getVideoDesc(
        @Query("id") id: String,
        @Query("part") part: String,
        @Query("fields") fields: String,
        @Query("key") key: String
    ): Call<Base_VideoDesc>
}
