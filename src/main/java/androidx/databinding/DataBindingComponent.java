package androidx.databinding;

/**
 * The component that the data-binding compiler generates for the app: the bindings and mappers
 * take it and hand it on. No layout binds through an instance adapter, so it declares nothing.
 */
public interface DataBindingComponent {
}
