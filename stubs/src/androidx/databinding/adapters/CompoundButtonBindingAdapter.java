// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (the data-binding runtime is not served).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the checked state only when it changes, so no listener fires for a no-op. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
