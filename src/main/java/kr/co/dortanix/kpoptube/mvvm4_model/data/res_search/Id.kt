package kr.co.dortanix.kpoptube.mvvm4_model.data.res_search

/**
 * kind is "youtube#video" for the video results this app asks for.
 */
data class Id (

    val kind: String,
    val videoId: String,

)
