package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

/**
 * resourceId names the playlist entry's video; its videoId is what the play intent takes.
 */
data class Snippet (

    val title: String,
    val thumbnails: Thumbnails,
    val resourceId: ResourceId,

)
