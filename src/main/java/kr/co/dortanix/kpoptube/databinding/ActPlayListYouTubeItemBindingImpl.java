/*
 * Concrete binding for the playlist card, using the same batched scheme as the main card binding.
 * Setters record a dirty bit and request a rebind, and executeBindings clears the bits under a
 * lock and updates only the affected views. Bit 0x4 marks a full refresh and is contained in both
 * checks, so invalidateAll refreshes both the thumbnail and the title.
 */
package kr.co.dortanix.kpoptube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dortanix.kpoptube.binding_adapter.ViewBindingAdapterKt;

public class ActPlayListYouTubeItemBindingImpl extends ActPlayListYouTubeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActPlayListYouTubeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActPlayListYouTubeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map as 0 card, 1 thumbnail and 2 title, matching the three views counted by
        // mapBindings.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cvEmployee.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass binds both views before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is imageUrl and id 4 is items, the same ids the main card binding uses; the items
        // value must be a playlist Items or the cast throws ClassCastException.
        if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else if (4 == variableId) {
            setItems((kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Example: setImageUrl alone leaves the flags at 0x1; 0x1 & 0x5 is non-zero while 0x1
            // & 0x6 is zero, so only the thumbnail adapter runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so nothing triggers here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Items items = mItems;

        java.lang.String itemsSnippetImpTrimTitle = null;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_play_list.Snippet itemsSnippet = null;

        // The title is read through items and its snippet and stays null if either is missing;
        // unlike the main card, it is shown as plain text without HTML parsing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (items != null) {
                    // read items.snippet
                    itemsSnippet = items.getSnippet();
                }


                if (itemsSnippet != null) {
                    // read items.snippet.title
                    itemsSnippetImpTrimTitle = itemsSnippet.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapterKt.bindThumbnailImage(this.ivThumbnail, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null title from the lookup above is passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemsSnippetImpTrimTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): items
        flag 2 (0x4L): null
    flag mapping end*/
}
