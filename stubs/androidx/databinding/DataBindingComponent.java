// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: a binding holds its layout's views, mapped by their binding tags and ids; the
// app's data-bound layouts bind no variables. Only the members the app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
