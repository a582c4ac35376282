/*
 * Fetches details (publish time, title, thumbnails, duration, view count) for a batch of videos
 * and republishes them on a LiveData after stamping each item with extra fields. A caller joins
 * search-result ids with getVideoIds, reads the channel with getChannelId, builds a request with
 * getDefaultRequestParam, then passes both to postVideoDescItemsLiveData, which enqueues the call
 * and returns the LiveData at once. On success the reply's items receive the channel id, an
 * encrypted id, a numeric view count and an epoch ordering time before the list is set.
 */
package kr.co.dortanix.kpoptube.mvvm3_repository

import androidx.lifecycle.MutableLiveData
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_video_desc.RequestVideoDesc
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Base_VideoDesc
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.BaseApiService
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.YoutubeApiService
import kr.co.dortanix.neobase.util.UEncrypt
import kr.co.dortanix.neobase.util.ULog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items as ResSearchItems

class VideoDescRepository {

    val youTubeApiService: YoutubeApiService = BaseApiService.retrofitYoutubeApiService
    var listVideoDescItems: List<Items> = ArrayList()

    var _mutableLiveData = MutableLiveData<List<Items>>()
    /**
     * Parses publishedAt in UTC with a US locale, so the result does not depend on device
     * settings; parse stops after the seconds, so a trailing Z is left unread. Example:
     * "2020-03-01T12:00:00Z" gives 1583064000000.
     */
    private val publishedAtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * part asks for three resource parts, while fields trims the reply down to the listed members
     * only.
     */
    fun getDefaultRequestParam(id: String): RequestVideoDesc {
        val part = "snippet,contentDetails,statistics"
        val fields =
            "items(id,snippet(publishedAt,title,thumbnails),contentDetails(duration),statistics(viewCount))"

        val key: String = UEncrypt.with().getDec("U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh")
        return RequestVideoDesc(id, part, fields, key)
    }

    /**
     * Joins the video ids with commas and no spaces. Example: ids a, b and c give "a,b,c", and an
     * empty list gives "".
     */
    fun getVideoIds(searchListItems: ArrayList<ResSearchItems>): String{
        ULog.d("searchListItems.size=" + searchListItems.size)
        var videoIds =""
        searchListItems.forEachIndexed{ index, item ->
            if (index == 0) {
                videoIds = item.id.videoId
            } else {
                videoIds = videoIds + "," + item.id.videoId
            }
        }
        ULog.d("videoIds=" + videoIds)
        return videoIds
    }

    /**
     * Expects a non-empty list, because index 0 of an empty one throws IndexOutOfBoundsException.
     */
    fun getChannelId(searchListItems: ArrayList<ResSearchItems>):String{
        return searchListItems[0].snippet.channelId
    }

    fun postVideoDescItemsLiveData(requestVideoDesc: RequestVideoDesc?, channelId : String): MutableLiveData<List<Items>> {
        // A null request skips the network call and returns the current LiveData unchanged.
        if(requestVideoDesc == null) return _mutableLiveData
        youTubeApiService.getVideoDesc(requestVideoDesc.id, requestVideoDesc.part, requestVideoDesc.fields, requestVideoDesc.key)
            .enqueue(object : Callback<Base_VideoDesc> {
                override fun onResponse(call: Call<Base_VideoDesc>, response: Response<Base_VideoDesc>) {
                    if (response.isSuccessful) {
                        ULog.d("postVideoDescItemsLiveData onResponse success")
                        val base_VideoDesc = response.body()
                        base_VideoDesc?.let{
                            listVideoDescItems = base_VideoDesc.items
                        }
                        // Each item of this reply gets the caller's channel id, its id replaced by
                        // the encrypted form, viewCount set to 0.0 when statistics or the count are
                        // missing, and order_time set to the publish time (epoch ms) for the time
                        // sort. Items of an earlier reply are not touched again.
                        base_VideoDesc?.items?.forEach {
						it.channelId = channelId
						it.id = UEncrypt.with().setEnc(it.id)
						it.viewCount = it.statistics?.viewCount?:0.0
						it.orderTime = it.snippet.publishedAt?.let { time -> publishedAtFormat.parse(time)?.time } ?: 0}
                        if (listVideoDescItems != null) {
                            ULog.d("postVideoDescItemsLiveData listVideoDescItems not null")
                            // setValue is called directly because Retrofit on Android delivers
                            // enqueue callbacks on the main thread by default.
                            _mutableLiveData.value = listVideoDescItems
                        }else{
					        ULog.d("postVideoDescItemsLiveData listVideoDescItems null")
				        }
                    } else {
                        ULog.d("Retrofit=onResponse=fail")
                    }
                    ULog.d("Retrofit=onResponse msg=", response.raw())       // 3 : onResponse 콜백메소드 처리로직

                }

                // Failures print a stack trace and are logged, and the LiveData keeps its earlier
                // value.
                override fun onFailure(call: Call<Base_VideoDesc>, t: Throwable) {
                    t.printStackTrace()
                    ULog.d("Retrofit=onFailure" + t.message)
                }
            })

        return _mutableLiveData
    }


}
