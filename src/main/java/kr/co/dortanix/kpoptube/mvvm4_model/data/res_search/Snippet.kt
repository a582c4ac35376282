package kr.co.dortanix.kpoptube.mvvm4_model.data.res_search

/**
 * The channel the result belongs to: its id, which the stored videos take, and its display name.
 */
data class Snippet (

    val channelId: String,
    val channelTitle: String,

)
