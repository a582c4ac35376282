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
        // 13M20S 오는 경우와 2M 오는 경우, PT0:30S 이런식으로 형식이 다 달라서 전처리

        var task = duration
        // "PT45S" has no M and becomes "PT0:45S", then "0:45". "PT13M20S" becomes "13:20", and
        // "PT2M" becomes "2:". A null duration sets null text.
        if (task?.contains("M") == false) { task = task.replace("PT", "PT0:") } // 분 단위가 없으면 0분 추가
        task = task?.replace("PT", "")?.replace("M", ":")?.replace("S", "")
        this.text = task
    } catch (e: Exception) { e.printStackTrace() } }

// PublishAt
@BindingAdapter("bind_date")
fun TextView.bindStringDatate(date: String?) {
    try {
        // A string shorter than 10 characters throws here; the error is caught and the text is
        // left unchanged.
        val task = date?.substring(0, 10) // 2020-01-01
        this.text = task?.replace("-", ".") // 2020.01.01
    } catch (error: Exception) { error.printStackTrace() } }
