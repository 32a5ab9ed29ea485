// Stand-in for the interface the data-binding compiler generates into each app (Gradle's data-binding step,
// which this Maven build doesn't run). The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
