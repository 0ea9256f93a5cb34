package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the
 * registry does not serve. The app's bindings use no binding adapters, so the component is empty.
 */
public interface DataBindingComponent {
}
