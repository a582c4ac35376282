/*
 * Holds fixed query-value strings, each read through param under one constant.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.enumerate

enum class EnSearchParam(val param:String) {

    KPOP("k-pop"),
    SNIPPET("snippet"),
    VIDEO("video"),
    KR("KR"),
    VIEW_COUNT("viewCount"),
    YOUTUBE("youtube"),
}
