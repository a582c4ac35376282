/*
 * Carries two integer counts: total results and results per page.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

data class PageInfo (

    val totalResults: Int,
    val resultsPerPage: Int,

)
