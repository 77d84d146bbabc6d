/*
 * Concrete binding for the video ad player layout: it maps the VideoView, two time labels and a
 * close button into slots and passes them, with the root, to the parent
 * ActivityAdVideoPlayBinding. Unlike the other bindings, it accepts one variable, the view model,
 * which setVariable routes to setViewModel. invalidateAll sets the dirty flag and executeBindings
 * clears it; no view is updated from the view model here.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.BaseViewModel;

public class VideoPlayerBinding extends ActivityAdVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 follow the order of ids here, and the private constructor reads them by
        // these numbers; the close button is slot 4.
        sparseIntArray.put(R.id.player, 1);
        sparseIntArray.put(R.id.currentTime, 2);
        sparseIntArray.put(R.id.durationTime, 3);
        sparseIntArray.put(R.id.btnClose, 4);
    }

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; only whether the value is non-zero matters to
            // hasPendingBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable id 2 is the view model
        if (2 != variableId) {
            // Returning false tells the caller that the id does not belong to this layout.
            return false;
        }
        setViewModel((BaseViewModel) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel baseViewModel) {
        // Only stores the reference: it neither raises a dirty bit nor calls requestRebind, so
        // setting the model does not cause a rebind.
        this.viewModel = baseViewModel;
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout and slot 1 to VideoView; after super runs,
        // subtitleText, a parent field, has its tag cleared.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[0], (VideoView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
