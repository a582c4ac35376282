/*
 * Abstract data binding for the act_main_kpop_cont_rv_item layout. The static inflate and bind
 * factories create or attach an instance for that layout, and the constructor keeps the six view
 * references. Five bindable variables (view count, image URL, video item, duration and date) sit
 * in protected fields whose setters are left to a concrete subclass. Callers set the variables,
 * and the subclass pushes them onto the views on the next binding pass.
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

public abstract class ActMainKpopContRvItemBinding extends ViewDataBinding {

    /**
     * Supplies the default binding component from DataBindingUtil; the four-argument overload does
     * the actual inflation.
     */
    public static ActMainKpopContRvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMainKpopContRvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActMainKpopContRvItemBinding>inflateInternal(inflater, R.layout.act_main_kpop_cont_rv_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container itself.
     */
    public static ActMainKpopContRvItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMainKpopContRvItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActMainKpopContRvItemBinding>inflateInternal(inflater, R.layout.act_main_kpop_cont_rv_item, null, false, component);
    }

    public static ActMainKpopContRvItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMainKpopContRvItemBinding bind(View view, Object component) {
        // The cast assumes the view's root was inflated from act_main_kpop_cont_rv_item.
        return (ActMainKpopContRvItemBinding)bind(component, view, R.layout.act_main_kpop_cont_rv_item);
    }

    public abstract void setViewCount(Double viewCount);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setItems(Items items);

    public abstract void setDuration(String duration);

    public abstract void setDate(String date);

    public final CardView cvEmployee;
    public final ImageView ivThumbnail;
    public final TextView tvDate;
    public final TextView tvDuration;
    public final TextView tvTitle;
    public final TextView tvViewCount;
    /**
     * _localFieldCount is the number of observable fields the binding watches; the view arguments
     * arrive already mapped from the inflated layout.
     */
    protected ActMainKpopContRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvEmployee, ImageView ivThumbnail, TextView tvDate, TextView tvDuration, TextView tvTitle, TextView tvViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvEmployee = cvEmployee;
        this.ivThumbnail = ivThumbnail;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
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

    public String getDate() {
        return mDate;
    }

    @Bindable
    protected String mDate;

    public String getDuration() {
        return mDuration;
    }

    @Bindable
    protected String mDuration;

}
