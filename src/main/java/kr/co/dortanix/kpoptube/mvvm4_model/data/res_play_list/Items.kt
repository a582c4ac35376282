/*
 * Pairs an entry's identifying strings with its nested Snippet details.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

data class Items (

    val kind: String,
    val etag: String,
    val id: String,
    val snippet: Snippet,

)
