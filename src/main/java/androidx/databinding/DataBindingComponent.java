package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app: it would hold one getter per
 * class that declares instance binding adapters. The program's binding adapters are all static,
 * so it has no members.
 */
public interface DataBindingComponent {
}
