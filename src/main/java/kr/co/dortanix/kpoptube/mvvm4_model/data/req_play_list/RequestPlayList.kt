/*
 * Immutable parameter set for a YouTube playlist items request.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.req_play_list

data class RequestPlayList(
    val part:String,
    val playlistId:String,
    val key:String,
    val maxResults:Int,
)
