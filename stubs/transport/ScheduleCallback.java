/* Stand-in for the transport's scheduling callback (datatransport internals): told when scheduling failed. */
package transport;

public interface ScheduleCallback {
    void onError(Exception e);
}
