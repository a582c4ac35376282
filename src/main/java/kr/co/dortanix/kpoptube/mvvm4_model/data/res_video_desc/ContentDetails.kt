package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * duration is the API's ISO 8601 duration text, e.g. "PT13M20S".
 */
data class ContentDetails (

    val duration: String? = null,

)
