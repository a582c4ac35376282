package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates in the app. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
