/*
 * Holds a URL string together with its integer width and height.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

data class Medium (

    val url: String,
    val width: Int,
    val height: Int,

)
