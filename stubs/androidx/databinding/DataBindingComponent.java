// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): the
// component type that binding classes take; no binding adapters are generated here.
package androidx.databinding;

public interface DataBindingComponent {
}
