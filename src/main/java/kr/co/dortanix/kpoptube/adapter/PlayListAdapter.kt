/*
 * Shows a play list's items in a RecyclerView, one inflated item row per entry. The host hands the
 * list in through setPlayList, which replaces the held list and redraws every row.
 * onBindViewHolder then puts the row's item and its high thumbnail URL into the binding and, when
 * a callback is set, sends taps on the row or its thumbnail to it.
 */
package kr.co.dortanix.kpoptube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.databinding.ActPlayListYouTubeItemBinding
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items

/*
    PlayListAdapter 클래스
 */
class PlayListAdapter : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>() {

    interface OnItemsClickCallback {
        fun onClickImage(view: View, position: Int)
        fun onClickItems(position: Int, playItems: Items) }

    class PlayListViewHolder(val actPlayListYouTubeItemBinding: ActPlayListYouTubeItemBinding) :
            RecyclerView.ViewHolder(actPlayListYouTubeItemBinding.root) // itemView = actPlayListYouTubeItemBinding.root

    /**
     * Starts empty, so getItemCount reports 0 and nothing is bound until setPlayList is called.
     */
    private var playListItems_ : ArrayList<Items> = ArrayList()
    /**
     * Set this before rows are bound, because onBindViewHolder attaches click listeners only while
     * it is non-null.
     */
    var onItemsClickCallback: OnItemsClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val actPlayListYouTubeItemBinding = ActPlayListYouTubeItemBinding
            .bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.act_play_list_you_tube_item, parent, false))
        return PlayListViewHolder(actPlayListYouTubeItemBinding)
    }

    override fun getItemCount(): Int {
        return playListItems_.size
    }

    fun setPlayList(playListItems: ArrayList<Items>) {
        this.playListItems_ = playListItems
        // Redraws every row, since the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(playListViewHolder: PlayListViewHolder, position: Int) {
        playListViewHolder.actPlayListYouTubeItemBinding.items = playListItems_[position]
        playListViewHolder.actPlayListYouTubeItemBinding.imageUrl = playListItems_[position].snippet.thumbnails.high.url

        if (onItemsClickCallback != null) { // Null Check
            playListViewHolder.itemView.setOnClickListener {
                onItemsClickCallback?.onClickItems(position, playListItems_[position]) }

            // The thumbnail has its own listener, so a tap on it reports onClickImage with the
            // tapped view instead of onClickItems.
            playListViewHolder.itemView.findViewById<ImageView>(R.id.iv_thumbnail).setOnClickListener { view ->
                onItemsClickCallback?.onClickImage(view, position) } } } }
