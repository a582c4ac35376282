/*
 * Concrete binding for the main video card that turns variable changes into view updates in
 * batches. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the bits in one locked step and
 * refreshes only the views whose bits are set. Bit 0x20 marks a full refresh, and every check in
 * executeBindings includes it, so invalidateAll updates all five bound views.
 */
package kr.co.dortanix.kpoptube.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dortanix.kpoptube.binding_adapter.ViewBindingAdapterKt;

public class ActMainKpopContRvItemBindingImpl extends ActMainKpopContRvItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActMainKpopContRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the root, and the array order decides which field each view
        // goes to, as the private constructor shows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActMainKpopContRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map as 0 card, 1 thumbnail, 2 title, 3 view count, 4 date and 5 duration,
        // which differs from the parameter order of the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that were used to locate each view; setRootTag then ties this
        // binding to the root view.
        this.cvEmployee.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvDate.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCount.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first binding pass fills every view even if no
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 1 to 5 select date, duration, imageUrl, items and viewCount; any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewCount((Double) variable);
        }
        else if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else if (4 == variableId) {
            setItems((kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items) variable);
        }
        else if (2 == variableId) {
            setDuration((String) variable);
        }
        else if (1 == variableId) {
            setDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCount(@Nullable Double ViewCount) {
        this.mViewCount = ViewCount;
        synchronized(this) {
            // Example: if only setViewCount runs before a pass, the flags are 0x1, so only the
            // 0x21 check matches and only tvViewCount is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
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
        // Reading and zeroing under the same lock means a setter running during this pass sets a
        // fresh bit, which the next pass picks up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewCount = mViewCount;
        java.lang.String imageUrl = mImageUrl;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items items = mItems;
        java.lang.String duration = mDuration;
        java.lang.String date = mDate;

        java.lang.CharSequence textFromHtmlImpTrimWhendateandroidDatabindingInverseBindingEventHandler = null;
        java.lang.String itemsSnippetImpTrimTitle = null;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Snippet itemsSnippet = null;

        // The title is found through items, then its snippet, then the title, stopping at the
        // first null; the result is then parsed as HTML before it is shown.
        if ((dirtyFlags & 0x24L) != 0) {



                if (items != null) {
                    // read items.snippet
                    itemsSnippet = items.getSnippet();
                }


                if (itemsSnippet != null) {
                    // read items.snippet.title
                    itemsSnippetImpTrimTitle = itemsSnippet.getTitle();
                }


                // read Html.fromHtml(items.snippet.title)
                textFromHtmlImpTrimWhendateandroidDatabindingInverseBindingEventHandler = Html.fromHtml(itemsSnippetImpTrimTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ViewBindingAdapterKt.bindThumbnailImage(this.ivThumbnail, imageUrl);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapterKt.bindStringDatate(this.tvDate, date);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapterKt.bindStringDuration(this.tvDuration, duration);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The text set here is the HTML-parsed result, so tags and entities in the title are
            // interpreted rather than shown as written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, textFromHtmlImpTrimWhendateandroidDatabindingInverseBindingEventHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ViewBindingAdapterKt.bindStringDoubleToCommaString(this.tvViewCount, viewCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCount
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): items
        flag 3 (0x8L): duration
        flag 4 (0x10L): date
        flag 5 (0x20L): null
    flag mapping end*/
}
