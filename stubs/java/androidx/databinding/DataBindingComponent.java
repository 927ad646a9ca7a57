// Stand-in for the unserved androidx data-binding runtime (the app's generated DataBindingComponent).
package androidx.databinding;

/**
 * Supplies instances of binding adapter classes to bindings. The app's binding adapters are all
 * static, so there is nothing to supply.
 */
public interface DataBindingComponent {
}
