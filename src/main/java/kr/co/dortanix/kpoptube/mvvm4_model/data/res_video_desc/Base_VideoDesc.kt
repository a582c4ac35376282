package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * Reply of the YouTube Data API videos.list call. The request's fields parameter trims it to the
 * items, so nothing else is read.
 */
data class Base_VideoDesc (

    val items: List<Items>,

)
