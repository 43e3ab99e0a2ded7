/* Stand-in for the SDK's tracking component: enabled by a feature check, started once. */
package tracking;

public final class TrackingComponent {
    public static final TrackingComponent INSTANCE = new TrackingComponent();
    public static boolean enabled;
    private boolean started;

    private TrackingComponent() {
    }

    public synchronized void start() {
        if (started) {
            throw new IllegalStateException("Tracking already started");
        }
        started = true;
    }
}
