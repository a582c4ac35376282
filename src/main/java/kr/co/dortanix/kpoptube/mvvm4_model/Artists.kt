/*
 * Plain holder for one mutable artist name string.
 */
package kr.co.dortanix.kpoptube.mvvm4_model

data class Artists(var artist: String)
