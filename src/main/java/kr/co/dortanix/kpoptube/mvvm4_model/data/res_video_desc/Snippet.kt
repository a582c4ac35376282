package kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc

/**
 * publishedAt is the API's ISO 8601 text, e.g. "2020-01-01T09:00:00Z"; title may carry HTML
 * entities, which the list item decodes with Html.fromHtml.
 */
data class Snippet (

    val publishedAt: String? = null,
    val title: String? = null,
    val thumbnails: Thumbnails? = null,

)
