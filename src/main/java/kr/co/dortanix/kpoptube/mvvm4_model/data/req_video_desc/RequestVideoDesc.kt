/*
 * Bundles four immutable request strings into one value that callers can pass around.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.data.req_video_desc

data class RequestVideoDesc (

    val id: String,
    val part: String,
    val fields: String,
    val key: String,

)
