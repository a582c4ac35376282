/*
 * Abstract data binding for the act_search_list_you_tube_item layout. Static factories create or
 * attach the layout through ViewDataBinding, and the constructor keeps the card, thumbnail, date,
 * title and view count views. Three bindable variables (view count, image URL and video item) live
 * in protected fields whose setters a concrete subclass supplies. It shares the video description
 * Items type with the main card binding but declares no date or duration variable.
 */
package kr.co.dortanix.kpoptube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items;

public abstract class ActSearchListYouTubeItemBinding extends ViewDataBinding {

    public static ActSearchListYouTubeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchListYouTubeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here or in the two-argument deprecated form, and both use the
        // search item layout id.
        return ViewDataBinding.<ActSearchListYouTubeItemBinding>inflateInternal(inflater, R.layout.act_search_list_you_tube_item, root, attachToRoot, component);
    }
    public static ActSearchListYouTubeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchListYouTubeItemBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and no attachment, so the caller places the returned root view.
        return ViewDataBinding.<ActSearchListYouTubeItemBinding>inflateInternal(inflater, R.layout.act_search_list_you_tube_item, null, false, component);
    }

    public static ActSearchListYouTubeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchListYouTubeItemBinding bind(View view, Object component) {
        // Casts the result, so the view passed in must come from the search item layout.
        return (ActSearchListYouTubeItemBinding)bind(component, view, R.layout.act_search_list_you_tube_item);
    }

    public abstract void setViewCount(Double viewCount);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setItems(Items items);

    public final CardView cvEmployee;
    public final ImageView ivThumbnail;
    /**
     * Exposed as a view reference, although this class declares no date variable.
     */
    public final TextView tvDate;
    public final TextView tvTitle;
    public final TextView tvViewCount;
    protected ActSearchListYouTubeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvEmployee, ImageView ivThumbnail, TextView tvDate, TextView tvTitle, TextView tvViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvEmployee = cvEmployee;
        this.ivThumbnail = ivThumbnail;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvViewCount = tvViewCount;
    }

    public Items getItems() {
        return mItems;
    }

    @Bindable
    protected Items mItems;

    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    protected String mImageUrl;

    public Double getViewCount() {
        return mViewCount;
    }

    @Bindable
    protected Double mViewCount;

}
