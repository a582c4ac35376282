/*
 * Holds one page of a play-list response: its counts, its next-page token and its list of items.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list

import java.util.ArrayList

data class Base_PlayList (

    val kind: String,
    val etag: String,
    val nextPageToken: String,
    val pageInfo: PageInfo,
    val items: ArrayList<Items>,

)
