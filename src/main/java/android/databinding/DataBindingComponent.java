package android.databinding;

/**
 * Every binding adapter the layouts use is static, so the component offers no instance adapters.
 */
public interface DataBindingComponent {
}
