package kr.co.dortanix.kpoptube.mvvm4_model.data.res_search

/**
 * One search result. The search asks for type=video, so id always carries a videoId.
 */
data class Items (

    val id: Id,
    val snippet: Snippet,

)
