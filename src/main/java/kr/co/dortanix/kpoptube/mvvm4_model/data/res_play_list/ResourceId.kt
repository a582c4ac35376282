/*
 * Pairs a kind string with a video id string for one resource.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

data class ResourceId (

    val kind: String,
    val videoId: String,

)
