// Stands in for the androidx.databinding DataBindingComponent interface (data-binding runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
