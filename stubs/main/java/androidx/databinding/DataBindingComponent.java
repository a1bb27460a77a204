// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the registry).
// The generated component interface lists the binding-adapter owners; this app uses static adapters only.
package androidx.databinding;

public interface DataBindingComponent {
}
