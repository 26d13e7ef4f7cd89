// Stand-in for androidx.databinding (the data-binding compiler normally generates this interface;
// no registry here serves the runtime): the app declares no binding adapters on instances, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
