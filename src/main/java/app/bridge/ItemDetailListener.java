/*
 * Declares two callbacks for item taps, one for the item itself with optional views and one for
 * its basket action. Static bridges fill in omitted trailing arguments before they call these
 * methods.
 */
package app.bridge;

import android.view.View;

import com.torsalor.mop.data.model.order.ItemDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemDetailListener {

    public void itemClick(@NotNull ItemDetailData itemDetailData, @Nullable final View[] views);
    public void itemBasketClick(@NotNull ItemDetailData itemDetailData, final boolean isButtonHidden);

    public static final class DefaultImpls {
        /**
         * Bit 2 of the mask means the views were left out, so null is passed. The item data is
         * never replaced.
         */
        public static void itemClick$default(ItemDetailListener ourUriIsThisAbstract, ItemDetailData itemDetailData, View[] views, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: itemClick");
            } else {
                if ((mask & 2) != 0) {
                    views = null;
                }

                ourUriIsThisAbstract.itemClick(itemDetailData, views);
            }
        }

        /**
         * Same scheme: any mask with bit 2 set sends isButtonHidden as false, and a mask without
         * it keeps the caller's value. A non-null handler throws.
         */
        public static void itemBasketClick$default(ItemDetailListener ourUriIsThisAbstract, ItemDetailData itemDetailData, boolean isButtonHidden, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: itemBasketClick");
            } else {
                if ((mask & 2) != 0) {
                    isButtonHidden = false;
                }

                ourUriIsThisAbstract.itemBasketClick(itemDetailData, isButtonHidden);
            }
        }
    }
}
