/* Stand-in for the SDK's feature checks: the callback told whether a feature is enabled. */
package features;

public final class FeatureChecks {
    private FeatureChecks() {
    }

    public interface Callback {
        void setEnabled(boolean enabled);
    }
}
