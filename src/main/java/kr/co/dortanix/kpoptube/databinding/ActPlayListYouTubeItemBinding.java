/*
 * Abstract data binding for the act_play_list_you_tube_item layout. Static factories inflate or
 * attach the layout through ViewDataBinding, and the constructor keeps the card, thumbnail and
 * title views. Two bindable variables, an image URL and a playlist item, are stored in protected
 * fields whose setters a concrete subclass supplies.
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
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items;

public abstract class ActPlayListYouTubeItemBinding extends ViewDataBinding {

    public static ActPlayListYouTubeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActPlayListYouTubeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The non-deprecated overloads arrive here with the default component, and inflation uses
        // the playlist item layout id.
        return ViewDataBinding.<ActPlayListYouTubeItemBinding>inflateInternal(inflater, R.layout.act_play_list_you_tube_item, root, attachToRoot, component);
    }
    public static ActPlayListYouTubeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActPlayListYouTubeItemBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and false for attachment, so the returned root view is not yet in any
        // container.
        return ViewDataBinding.<ActPlayListYouTubeItemBinding>inflateInternal(inflater, R.layout.act_play_list_you_tube_item, null, false, component);
    }

    public static ActPlayListYouTubeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActPlayListYouTubeItemBinding bind(View view, Object component) {
        return (ActPlayListYouTubeItemBinding)bind(component, view, R.layout.act_play_list_you_tube_item);
    }

    public abstract void setImageUrl(String imageUrl);

    /**
     * Takes the playlist Items type, not the video description Items used by the other item
     * bindings, so the two kinds of item are not interchangeable.
     */
    public abstract void setItems(Items items);

    public final CardView cvEmployee;
    public final ImageView ivThumbnail;
    public final TextView tvTitle;
    protected ActPlayListYouTubeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvEmployee, ImageView ivThumbnail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvEmployee = cvEmployee;
        this.ivThumbnail = ivThumbnail;
        this.tvTitle = tvTitle;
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

}
