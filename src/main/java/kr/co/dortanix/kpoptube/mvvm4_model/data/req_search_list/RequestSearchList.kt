/*
 * Immutable parameter set for a YouTube search request. Both date bounds are plain Strings, so
 * their format is not checked here.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.req_search_list

data class RequestSearchList(
    val key:String,
    val channelId:String,
    val q:String,
    val part:String,
    val type:String,
    val regionCode:String,
    val oder:String,
    val videoLicense:String,
    val publishedBefore:String,
    val publishedAfter:String,
    val maxResults:Int,
)
