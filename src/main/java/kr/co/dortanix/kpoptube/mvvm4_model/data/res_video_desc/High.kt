package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * The high thumbnail, 480x360 for most videos. Width and height are 0 when the reply omits them.
 */
data class High (

    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,

)
