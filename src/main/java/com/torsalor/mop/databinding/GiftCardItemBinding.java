/*
 * Concrete binding over GiftCardHolderBinding whose layout includes gift_card_header_holder as a
 * nested binding. The constructor resolves seven slots and links the nested binding. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * cardBarcodeInclude as well as on this binding's own state. Two dirty bits are used: 0x1 for a
 * change reported by the included binding, and 0x2 for a full invalidation.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GiftCardItemBinding extends GiftCardHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view in slot 0 (the root), and its binding goes to slot 1.
        // The ids fill slots 2 to 6, which gives the count of 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"gift_card_header_holder"},
            new int[] {1},
            new int[] {com.torsalor.mop.R.layout.gift_card_header_holder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsalor.mop.R.id.cardImageView, 2);
        sViewsWithIds.put(com.torsalor.mop.R.id.cardInfoLayout, 3);
        sViewsWithIds.put(com.torsalor.mop.R.id.cardNameTextView, 4);
        sViewsWithIds.put(com.torsalor.mop.R.id.cardPriceTextView, 5);
        sViewsWithIds.put(com.torsalor.mop.R.id.group, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GiftCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because local field 0 is reserved for the included binding, as
        // onFieldChange shows. bindings[1] holds a GiftCardHeaderHolderBinding rather than a view.
        super(bindingComponent, root, 1
            , (com.torsalor.mop.presentation.ui.widget.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.torsalor.mop.databinding.GiftCardHeaderHolderBinding) bindings[1]
            );
        // Links the included binding to this one before any invalidation reaches it.
        setContainedBinding(this.cardBarcodeInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full rebind refreshes its views too.
        cardBarcodeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags may be 0 while the include still has work, and either case
        // makes this binding pending.
        if (cardBarcodeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle owner as this
        // binding.
        cardBarcodeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftCardHeader((com.torsalor.mop.databinding.GiftCardHeaderHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCardHeader(com.torsalor.mop.databinding.GiftCardHeaderHolderBinding GiftCardHeader, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any earlier bit. For example, invalidateAll sets 0x2, a header
                    // change then makes it 0x3, and only executeBindings clears it to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the include runs, so a change raised during that run sets a
        // fresh bit instead of being erased.
        executeBindingsOn(cardBarcodeInclude);
    }
}
