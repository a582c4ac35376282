package kr.co.dortanix.kpoptube.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dortanix.kpoptube.binding_adapter.ViewBindingAdapterKt;

/**
 * Binds act_search_list_you_tube_item: thumbnail from imageUrl, title from items.snippet.title
 * (HTML entities decoded), view count from viewCount, and the date from items.snippet.publishedAt,
 * since this layout has no date variable. Dirty bits: 0x1 viewCount, 0x2 imageUrl, 0x4 items, and
 * 0x8 a full refresh that every view mask includes.
 */
public class ActSearchListYouTubeItemBindingImpl extends ActSearchListYouTubeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActSearchListYouTubeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapped from the layout's tags: the root (layout/..._0) and
        // binding_1 to binding_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActSearchListYouTubeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivThumbnail is binding_1, tvTitle binding_2, tvViewCount binding_3 and tvDate binding_4,
        // the same numbering as the main list item.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags once the views are mapped.
        this.cvEmployee.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which every mask includes.
                mDirtyFlags = 0x8L;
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
        // Ids follow BR: 5 viewCount, 3 imageUrl, 4 items. Any other id returns false with no
        // change.
        if (5 == variableId) {
            setViewCount((Double) variable);
        }
        else if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else if (4 == variableId) {
            setItems((kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so nothing triggers here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a flag set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewCount = mViewCount;
        java.lang.String imageUrl = mImageUrl;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items items = mItems;

        java.lang.CharSequence htmlFromHtmlItemsSnippetTitle = null;
        java.lang.String itemsSnippetTitle = null;
        java.lang.String itemsSnippetPublishedAt = null;
        kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Snippet itemsSnippet = null;

        // 0xc is the items bit 0x4 plus 0x8. A null items or snippet leaves title and date null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (items != null) {
                    // read items.snippet
                    itemsSnippet = items.getSnippet();
                }

                if (itemsSnippet != null) {
                    // read items.snippet.title
                    itemsSnippetTitle = itemsSnippet.getTitle();
                    // read items.snippet.publishedAt
                    itemsSnippetPublishedAt = itemsSnippet.getPublishedAt();
                }

                // read Html.fromHtml(items.snippet.title)
                htmlFromHtmlItemsSnippetTitle = Html.fromHtml(itemsSnippetTitle);
        }
        // 0xa is imageUrl 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapterKt.bindThumbnailImage(this.ivThumbnail, imageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapterKt.bindStringDatate(this.tvDate, itemsSnippetPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, htmlFromHtmlItemsSnippetTitle);
        }
        // 0x9 is viewCount 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapterKt.bindStringDoubleToCommaString(this.tvViewCount, viewCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCount
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): items
        flag 3 (0x8L): null
    flag mapping end*/
}
