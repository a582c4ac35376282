package kr.co.dortanix.kpoptube.mvvm4_model.data.res_search

import java.util.ArrayList

/**
 * Reply of the YouTube Data API search.list call. items is a mutable java.util.ArrayList, handed
 * on as it is.
 */
data class Base_Search (

    val items: ArrayList<Items>,

)
