// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding annotation
// processor generates for an app (in no artifact); the app binds no adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
