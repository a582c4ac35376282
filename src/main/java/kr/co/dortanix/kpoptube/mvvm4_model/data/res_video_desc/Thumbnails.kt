package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * Only the high size is kept; the list shows that one. The other sizes of the reply are dropped,
 * so they are not stored either.
 */
data class Thumbnails (

    val high: High? = null,

)
