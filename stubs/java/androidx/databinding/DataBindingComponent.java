/*
 * Stand-in for the DataBindingComponent interface that the data binding compiler generates into
 * the app: this app's layouts use no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
