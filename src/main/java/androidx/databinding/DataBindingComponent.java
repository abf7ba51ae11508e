package androidx.databinding;

/** The app's (empty) set of binding adapters, which the data-binding runtime refers to. */
public interface DataBindingComponent {
}
