// Stands for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates per app. No layout here uses an instance binding adapter, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
