/* Stand-in for the Facebook SDK's feature manager (shrunk name), only the member the app's merged callback class reads. */
package v2;

public final class FeatureGate {
    public static final FeatureGate instance = new FeatureGate();
}
