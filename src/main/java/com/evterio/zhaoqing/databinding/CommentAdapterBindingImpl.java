/*
 * Concrete binding for the comment row. The constructor maps the inflated tree into a five-slot
 * array, keeps the root, nickname and content views, clears their tags and schedules a first full
 * pass. setAdapterData stores the row, sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags, reads user.nickname and content null-safely, and writes both texts.
 * Every read or write of dirtyFlags happens under the instance lock, so a setter on one thread and
 * a binding pass on another cannot lose bits.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.CommentListResp;

/**
 * Fills a comment row's nickname and content from adapterData. Bit 0x1 means adapterData was
 * replaced, and 0x2 means a full invalidation.
 */
public class CommentAdapterBindingImpl extends CommentAdapterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView contentText;

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        // Views that have an id but no binding expression get fixed slots. mapBindings puts them
        // at indexes 3 and 4.
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.time_view, 4);
    }

    public CommentAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 the nickname, 2 the content, and 3 and 4 are the avatar and
        // time from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommentAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed by mapBindings to find this view, and it is cleared once the
        // view is stored.
        rootLayout.setTag(null);

        this.nicknameText = (TextView) bindings[1];
        nicknameText.setTag(null);

        this.contentText = (TextView) bindings[2];
        contentText.setTag(null);

        // Links the root view to this binding, so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Guarantees a first pass runs even if no row is ever set. In that case adapterData is
        // null and both texts stay blank.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. A pending 0x1 is absorbed because 0x2 already redoes every
            // expression.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is BR.adapterData. Any other id returns false, telling the caller that the variable
        // does not belong to this layout.
        if (1 /* adapterData */ == variableId) {
            setAdapterData((CommentListResp.DataBean.ListRowsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable CommentListResp.DataBean.ListRowsBean AdapterData) {
        this.adapterData = AdapterData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property with id 1, adapterData, changed.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row fold into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentListResp.DataBean.ListRowsBean adapterData = this.adapterData;
        CommentListResp.DataBean.ListRowsBean.UserBean adapterDataUser = null;
        java.lang.String adapterDataUserNickname = null;
        java.lang.String adapterDataContent = null;

        // 0x3 covers both bits, so this runs for a new row or a full invalidation. Example: after
        // setAdapterData, flags are 0x1, 0x1 & 0x3 = 0x1 and both texts are rewritten. With flags
        // at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (adapterData != null) {
                    // read adapterData.user
                    adapterDataUser = adapterData.getUser();
                    // read adapterData.content
                    adapterDataContent = adapterData.getContent();
                }
                // A row whose user is null leaves the nickname null, which blanks that text while
                // the content is still shown.
                if (adapterDataUser != null) {
                    // read adapterData.user.nickname
                    adapterDataUserNickname = adapterDataUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, adapterDataUserNickname);
            TextViewBindingAdapter.setText(this.contentText, adapterDataContent);
        }
    }
}
