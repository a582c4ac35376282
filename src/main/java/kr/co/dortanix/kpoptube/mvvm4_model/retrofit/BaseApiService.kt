/*
 * Holds one Retrofit client that decodes JSON with Gson and takes its base URL from a system
 * property, falling back to a default.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BaseApiService {

    private val retrofit = Retrofit
            .Builder()
            .baseUrl(System.getProperty("kpoptube.youtube.baseUrl", "https://www.googleapis.com/youtube/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Created on first access, then shared by every caller.
     */
    val retrofitYoutubeApiService:YoutubeApiService by lazy {
        retrofit.create(YoutubeApiService::class.java)
    }
}
