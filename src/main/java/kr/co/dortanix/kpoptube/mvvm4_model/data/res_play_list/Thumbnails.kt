package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

/**
 * maxres is nullable because the API sends it only for videos uploaded in high resolution.
 */
data class Thumbnails (

    val default: Default,
    val medium: Medium,
    val high: High,
    val maxres: Maxres?,

)
