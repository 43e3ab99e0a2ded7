/* Stand-in for the event store's unit of work (datatransport internals): run under the store's guard. */
package eventstore;

public interface StoreTask {
    Object execute();
}
