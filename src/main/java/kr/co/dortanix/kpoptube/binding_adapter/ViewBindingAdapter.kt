package kr.co.dortanix.kpoptube.binding_adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import kr.co.dortanix.neobase.util.SFormat

/*
    ViewBindingAdapter
 */
@BindingAdapter("bind_thumbnail") // 리소스 ID 방식을 쓰기 위해 Int 인자.
fun ImageView.bindThumbnailImage(res: Int?) {
    Glide.with(context).load(res).into(this) } // bindThumbnailImage(res: Int?)

/**
 * Two overloads share one attribute; data binding picks one by the bound value's type.
 */
@BindingAdapter("bind_thumbnail") // "url" 방식을 쓰기 위해 String 인자.
fun ImageView.bindThumbnailImage(imageUrl: String?) {
    Glide.with(context).load(imageUrl).into(this) } // bindThumbnailImage(imageUrl: String?)

// view count
@BindingAdapter("bind_view_count")
fun TextView.bindStringDoubleToCommaString(viewCount: Double?) {
    this.text = "${SFormat.getThousandsSeparators(viewCount)} views" }

// Duration
@BindingAdapter("bind_duration")
fun TextView.bindStringDuration(duration: String?) {
    try {
        // "PT13M5S" becomes "13:05", "PT1H2M3S" "1:02:03", "PT2M" "2:00" and "PT45S" "0:45". A null
        // duration sets null text.
        val part = { unit: Char -> Regex("(\\d+)$unit").find(duration ?: "")?.groupValues?.get(1)?.toInt() ?: 0 }
        val h = part('H'); val m = part('M'); val s = part('S')
        this.text = duration?.let { if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s) }
    } catch (e: Exception) { e.printStackTrace() } }

// PublishAt
@BindingAdapter("bind_date")
fun TextView.bindStringDatate(date: String?) {
    try {
        // A string shorter than 10 characters throws here; the error is caught and the text is
        // left unchanged.
        val day = date?.substring(0, 10) // 2020-01-01
        this.text = day?.replace("-", ".") // 2020.01.01
    } catch (error: Exception) { error.printStackTrace() } }
