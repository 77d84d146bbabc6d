// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served).
package androidx.databinding;

/**
 * The app's binding-adapter component. The app declares no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
