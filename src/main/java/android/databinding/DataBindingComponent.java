package android.databinding;

/**
 * The per-app component interface the data-binding compiler would generate; no layout declares
 * binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
