/* Stand-in for Firebase's component provider (firebase-components Provider): hands out the value. */
package deferred;

public interface ValueProvider {
    Object get();
}
