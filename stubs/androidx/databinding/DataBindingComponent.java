// Stand-in for the DataBindingComponent interface of the data-binding runtime (not served): the
// app declares no binding adapters of its own, so the component carries none.
package androidx.databinding;

public interface DataBindingComponent {
}
