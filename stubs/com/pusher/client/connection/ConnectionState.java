/* Stand-in for the Pusher client's connection states (pusher-java-client). */
package com.pusher.client.connection;

public enum ConnectionState {
  /**
   * Pusher's enum also has CONNECTING, DISCONNECTING, RECONNECTING and ALL.
   */
  DISCONNECTED,
  CONNECTED
}
