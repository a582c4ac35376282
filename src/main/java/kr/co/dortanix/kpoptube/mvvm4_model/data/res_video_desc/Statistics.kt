package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * The API sends viewCount as a quoted number ("12345"); Gson reads that into the Double. It stays
 * null when the reply has no count, for example when the owner hides it.
 */
data class Statistics (

    val viewCount: Double? = null,

)
