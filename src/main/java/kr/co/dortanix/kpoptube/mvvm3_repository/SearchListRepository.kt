/*
 * Queries the YouTube search endpoint for a fixed set of nine channel ids and pushes each
 * channel's video list into one shared LiveData. getMutableLiveData builds a request per channel
 * with getDefaultRequestParam, turns it into a Retrofit Call with getRequestList and starts it
 * with callEnqueue. It returns the LiveData before any reply comes back. The nine calls run at the
 * same time and each success overwrites the value, so observers receive one list per channel in
 * arrival order rather than request order, and must collect them if they need them all.
 */
package kr.co.dortanix.kpoptube.mvvm3_repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dortanix.kpoptube.mvvm4_model.data.req_search_list.RequestSearchList
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Base_Search
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_search.Items
import kr.co.dortanix.kpoptube.mvvm4_model.enumerate.EnSearchParam
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.BaseApiService
import kr.co.dortanix.kpoptube.mvvm4_model.retrofit.YoutubeApiService
import kr.co.dortanix.neobase.util.UEncrypt
import kr.co.dortanix.neobase.util.ULog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchListRepository{
    val mYouTubeApiService: YoutubeApiService = BaseApiService.retrofitYoutubeApiService
    var mMutableLiveData = MutableLiveData<ArrayList<Items>>()

    /**
     * The numbers 1 to 9 passed to callEnqueue only label log lines and have no effect on the
     * order in which replies arrive.
     */
    fun getMutableLiveData(): MutableLiveData<ArrayList<Items>> {
        var param:RequestSearchList = getDefaultRequestParam("UC3IZKseVpdzPSBaWxBxundA")
        callEnqueue(getRequestList(param), 1)

        param = getDefaultRequestParam("UC_pwIXKXNm5KGhdEVzmY60A")
        callEnqueue(getRequestList(param), 2)

        param = getDefaultRequestParam("UCweOkPb1wVVH0Q0Tlj4a5Pw")
        callEnqueue(getRequestList(param), 3)

        param = getDefaultRequestParam("UCOmHUn--16B90oW2L6FRR3A")
        callEnqueue(getRequestList(param), 4)

        param = getDefaultRequestParam("UCaO6TYtlC8U5ttz62hTrZgg")
        callEnqueue(getRequestList(param), 5)

        param = getDefaultRequestParam("UCrDkAvwZum-UTjHmzDI2iIw")
        callEnqueue(getRequestList(param), 6)

        param = getDefaultRequestParam("UCk9GmdlDTBfgGRb7vXeRMoQ")
        callEnqueue(getRequestList(param), 7)

        param = getDefaultRequestParam("UCEf_Bc-KVd7onSeifS3py9g")
        callEnqueue(getRequestList(param), 8)

        param = getDefaultRequestParam("UCLkAepWjdylmXSltofFvsYQ")
        callEnqueue(getRequestList(param), 9)
        return mMutableLiveData
    }

    /**
     * Requests differ only in channelId; the rest is the snippet part, video type, region,
     * view-count order, license filter, a publish window from 2000-01-01 to 2200-01-25 that covers
     * any upload date, and 50 results. The query q is empty, so the channel filter alone selects
     * results, and the key is decrypted through UEncrypt on every call.
     */
    fun getDefaultRequestParam(channelId: String): RequestSearchList {
        ULog.d("Retrofit=channelId=" + channelId)
        val key: String = UEncrypt.with().getDec("U9zXL4FZflDNudG28Z0sFeu/D5Me38z405NjhkYErHZlKuVwEj7SW1ofJHFvitTh")
        val part = EnSearchParam.SNIPPET.param
        val type = EnSearchParam.VIDEO.param
        val regionCode = EnSearchParam.KR.param
        val order = EnSearchParam.VIEW_COUNT.param
        val videoLicense = EnSearchParam.YOUTUBE.param
        val publishedBefore = "2200-01-25T00:00:00Z"
        val publishedAfter = "2000-01-01T00:00:00Z"
        val maxResult = 50
        return RequestSearchList(
            key, channelId, "", part, type, regionCode, order
            , videoLicense, publishedBefore, publishedAfter, maxResult
        )
    }

    /**
     * Arguments are passed by position, so their order here must match the parameter order of
     * getSearchList.
     */
    private fun getRequestList(paramSearch: RequestSearchList): Call<Base_Search> {
        ULog.d("Retrofit=getRequestList=channelId=" + paramSearch.channelId)
        return mYouTubeApiService.getSearchList(
            paramSearch.key,
            paramSearch.channelId,
            paramSearch.q,
            paramSearch.part,
            paramSearch.type,
            paramSearch.regionCode,
            paramSearch.oder,
            paramSearch.videoLicense,
            paramSearch.publishedBefore,
            paramSearch.publishedAfter,
            paramSearch.maxResults
        )
    }

    /**
     * enqueue returns at once; onResponse or onFailure runs later for each call.
     */
    private fun callEnqueue(call: Call<Base_Search>, seq: Int) {
        ULog.d("Retrofit=callEnqueue=index=$seq")
        call.enqueue(object : Callback<Base_Search> {
            override fun onResponse(call: Call<Base_Search>, response: Response<Base_Search>) {
                // 2 : onResponse 콜백메소드 오버라이딩
                if (response.isSuccessful) {
                    ULog.d("Retrofit=onResponse=success")
                    val search = response.body()
                    val listItems = search?.items
                    // The value is set on Dispatchers.Main because setValue must run on the main
                    // thread; when the body or its items are null, observers receive null.
                    CoroutineScope(Dispatchers.Main).launch {
                        // 2 : Main 스레드 (UI 스레드)
                        ULog.d("channel=" + listItems?.firstOrNull()?.snippet?.channelTitle)
                        mMutableLiveData.value = listItems
                    }
                } else {
                    ULog.d("Retrofit=onResponse=fail")
                }
                // The raw response is logged for both success and error status codes.
                ULog.d("Retrofit=onResponse msg=", response.raw());       // 3 : onResponse 콜백메소드 처리로직
            }

            // Connection failures are only logged, and that channel's list never reaches the
            // LiveData.
            override fun onFailure(call: Call<Base_Search>, t: Throwable) {  // 4 : 통신 연결장애 콜백메소드 오버라이딩
                // 4 : onFailure 콜백메소드 처리
                ULog.d("Retrofit=onFailure" + t.message)

            }
        })
    }

}
