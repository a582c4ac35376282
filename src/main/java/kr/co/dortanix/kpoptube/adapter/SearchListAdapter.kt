/*
 * Shows search result videos in a RecyclerView and reports user actions on them to a callback.
 * setSearchList swaps in a new list, redraws all rows and, for a non-empty list, asks the callback
 * to scroll to the top. onBindViewHolder copies each item with its thumbnail URL, view count,
 * publish date and duration into the row binding. It also wires taps, thumbnail taps and long
 * presses to the callback.
 */
package kr.co.dortanix.kpoptube.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.databinding.ActMainKpopContRvItemBinding
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items

/*
    SearchListAdapter 클래스
 */
class SearchListAdapter : RecyclerView.Adapter<SearchListAdapter.SearchListViewHolder>() {

    interface OnItemsClickCallback {
        /**
         * Called by setSearchList after a non-empty list is set, so the host can bring the first
         * row back into view.
         */
        fun onScrollToTop()
        fun onClickItems(position: Int, searchItems: Items)
        fun onClickImage(position: Int, searchItems: Items)
        fun onLongClickItems(position: Int, searchItems: Items) }

    class SearchListViewHolder(val actMainKpopContRvItemBinding: ActMainKpopContRvItemBinding)
        : RecyclerView.ViewHolder(actMainKpopContRvItemBinding.root) // itemView = actMainKpopContRvItemBinding.root

    /**
     * Read-only list that setSearchList replaces as a whole; empty until then, so no rows are
     * shown.
     */
    private var searchListItems_ = listOf<Items>()

    // 아이템 클릭 콜백 (null이면 리스너를 달지 않음)
    var onItemsClickCallback : OnItemsClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListViewHolder {
        val actMainKpopContRvItemBinding =
            ActMainKpopContRvItemBinding
                .bind(LayoutInflater.from(parent.context)
                    .inflate(R.layout.act_main_kpop_cont_rv_item, parent, false))
        return SearchListViewHolder(actMainKpopContRvItemBinding) }

    override fun getItemCount(): Int { return searchListItems_.size }

    fun setSearchList(searchListItems: List<Items>) {
        this.searchListItems_ = searchListItems
        notifyDataSetChanged()

        // An empty result skips onScrollToTop, so the current scroll position is left alone.
        if (searchListItems.isNotEmpty()) { // 리스트의 내용이 있다면
            onItemsClickCallback?.onScrollToTop() } }

    override fun onBindViewHolder(searchListViewHolder: SearchListViewHolder, position: Int) {
        // 바인딩 변수 items에 searchListItems_[position] 전달
        searchListViewHolder.actMainKpopContRvItemBinding.items = searchListItems_[position]
        // The safe calls make the URL null, instead of throwing, when the snippet, its thumbnails
        // or the high entry is missing.
        searchListViewHolder.actMainKpopContRvItemBinding.imageUrl = searchListItems_[position].snippet?.thumbnails?.high?.url
        searchListViewHolder.actMainKpopContRvItemBinding.viewCount = searchListItems_[position].viewCount
        searchListViewHolder.actMainKpopContRvItemBinding.date = searchListItems_[position].snippet?.publishedAt
        // Passed through unformatted; it is null when the item has no contentDetails.
        searchListViewHolder.actMainKpopContRvItemBinding.duration = searchListItems_[position].contentDetails?.duration

        // Listeners are attached only if a callback exists at bind time. A callback set later
        // reaches only rows bound after it is set.
        if (onItemsClickCallback != null) { // Null Check
            searchListViewHolder.itemView.setOnClickListener {
                onItemsClickCallback?.onClickItems(position, searchListItems_[position]) }

            searchListViewHolder.itemView.findViewById<ImageView>(R.id.iv_thumbnail).setOnClickListener {
                onItemsClickCallback?.onClickImage(position, searchListItems_[position]) }

            // Returning true marks the long press as consumed, so no ordinary click is reported
            // after it.
            searchListViewHolder.itemView.setOnLongClickListener {
                onItemsClickCallback?.onLongClickItems(position, searchListItems_[position])
                true } } } }
