/*
 * Fills the view fields of FragmentVoteMovieResultBinding in one pass over the inflated tree,
 * placing each view in an array slot chosen by its id. The id table gives the 61 mapped children
 * slots 1 to 61, with the root at slot 0, and the private constructor casts each slot into the
 * superclass parameters. Ten movie cards, five top and five bottom, each take four consecutive
 * slots in the order card, Image, Empty and Text, so their indices can be computed. The rebinding
 * cycle carries no data: invalidateAll sets one dirty bit and schedules a pass, executeBindings
 * only clears it, and every access to the bit holds this instance's lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsalor.mop.R;

/**
 * The superclass declares the view fields, rootLayout among them, that the constructor below
 * fills.
 */
public class VoteMovieResultBindingImpl extends FragmentVoteMovieResultBinding {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is left for the root view, read back as bindings[0] below, so the table starts at 1.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold the header layout, header title, close button, scroll view, the result
        // parent, background and CardView layout, and the two title texts.
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.headerTitle, 2);
        viewsWithIds.put(R.id.closeButton, 3);
        viewsWithIds.put(R.id.scrollView, 4);
        viewsWithIds.put(R.id.voteMovieResultLayoutParent, 5);
        viewsWithIds.put(R.id.voteMovieResultBackground, 6);
        viewsWithIds.put(R.id.voteMovieResultLayout, 7);
        viewsWithIds.put(R.id.titleTextView, 8);
        viewsWithIds.put(R.id.subTitleTextView, 9);
        // Top card n takes slots 10+4(n-1) through 13+4(n-1) as card, Image, Empty and Text; for
        // example, topMovieCardText3 is 10+8+3 = 21.
        viewsWithIds.put(R.id.topMovieCard1, 10);
        viewsWithIds.put(R.id.topMovieCardImage1, 11);
        viewsWithIds.put(R.id.topMovieCardEmpty1, 12);
        viewsWithIds.put(R.id.topMovieCardText1, 13);
        viewsWithIds.put(R.id.topMovieCard2, 14);
        viewsWithIds.put(R.id.topMovieCardImage2, 15);
        viewsWithIds.put(R.id.topMovieCardEmpty2, 16);
        viewsWithIds.put(R.id.topMovieCardText2, 17);
        viewsWithIds.put(R.id.topMovieCard3, 18);
        viewsWithIds.put(R.id.topMovieCardImage3, 19);
        viewsWithIds.put(R.id.topMovieCardEmpty3, 20);
        viewsWithIds.put(R.id.topMovieCardText3, 21);
        viewsWithIds.put(R.id.topMovieCard4, 22);
        viewsWithIds.put(R.id.topMovieCardImage4, 23);
        viewsWithIds.put(R.id.topMovieCardEmpty4, 24);
        viewsWithIds.put(R.id.topMovieCardText4, 25);
        viewsWithIds.put(R.id.topMovieCard5, 26);
        viewsWithIds.put(R.id.topMovieCardImage5, 27);
        viewsWithIds.put(R.id.topMovieCardEmpty5, 28);
        viewsWithIds.put(R.id.topMovieCardText5, 29);
        // The five line images take slots 30 to 34, between the top and bottom card blocks.
        viewsWithIds.put(R.id.movieCardLine1, 30);
        viewsWithIds.put(R.id.movieCardLine2, 31);
        viewsWithIds.put(R.id.movieCardLine3, 32);
        viewsWithIds.put(R.id.movieCardLine4, 33);
        viewsWithIds.put(R.id.movieCardLine5, 34);
        // Bottom card n starts at 35+4(n-1) with the same four-view order; for example,
        // bottomMovieCardEmpty4 is 35+12+2 = 49.
        viewsWithIds.put(R.id.bottomMovieCard1, 35);
        viewsWithIds.put(R.id.bottomMovieCardImage1, 36);
        viewsWithIds.put(R.id.bottomMovieCardEmpty1, 37);
        viewsWithIds.put(R.id.bottomMovieCardText1, 38);
        viewsWithIds.put(R.id.bottomMovieCard2, 39);
        viewsWithIds.put(R.id.bottomMovieCardImage2, 40);
        viewsWithIds.put(R.id.bottomMovieCardEmpty2, 41);
        viewsWithIds.put(R.id.bottomMovieCardText2, 42);
        viewsWithIds.put(R.id.bottomMovieCard3, 43);
        viewsWithIds.put(R.id.bottomMovieCardImage3, 44);
        viewsWithIds.put(R.id.bottomMovieCardEmpty3, 45);
        viewsWithIds.put(R.id.bottomMovieCardText3, 46);
        viewsWithIds.put(R.id.bottomMovieCard4, 47);
        viewsWithIds.put(R.id.bottomMovieCardImage4, 48);
        viewsWithIds.put(R.id.bottomMovieCardEmpty4, 49);
        viewsWithIds.put(R.id.bottomMovieCardText4, 50);
        viewsWithIds.put(R.id.bottomMovieCard5, 51);
        viewsWithIds.put(R.id.bottomMovieCardImage5, 52);
        viewsWithIds.put(R.id.bottomMovieCardEmpty5, 53);
        viewsWithIds.put(R.id.bottomMovieCardText5, 54);
        // Slots 55 to 61 hold the remaining images and the container at 57; 61 is the highest
        // index, so the array needs 62 entries.
        viewsWithIds.put(R.id.unionImage, 55);
        viewsWithIds.put(R.id.logoImage, 56);
        viewsWithIds.put(R.id.snsLayoutContainer, 57);
        viewsWithIds.put(R.id.kakaoImage, 58);
        viewsWithIds.put(R.id.instaImage, 59);
        viewsWithIds.put(R.id.urlImage, 60);
        viewsWithIds.put(R.id.downloadImage, 61);
    }

    public VoteMovieResultBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the slot count, one more than the highest index 61; a new view would take slot 62,
        // and this count would rise to 63.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, includes, viewsWithIds));
    }
    private VoteMovieResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Arguments run in alphabetical order of the field
        // names, not in slot order: bottomMovieCard1 (slot 35) comes first and
        // voteMovieResultLayoutParent (slot 5) comes last. Each index and cast must match the
        // superclass parameter at its position; otherwise construction fails with
        // ClassCastException, or a field of the same type silently gets the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tag on the root view once the tree has been mapped into the array.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Starts the first binding pass; this replaces the all-ones initial dirtyFlags with 1.
        invalidateAll();
    }

    /**
     * A single bit marks that a pass is due, since nothing is tracked separately; requestRebind
     * then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and keeps nothing, so setting any variable has no effect
     * on the views.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, matching the 0 observable fields passed to the superclass, so no field change
     * can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no view properties; resetting dirtyFlags to 0 is its only effect and ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
