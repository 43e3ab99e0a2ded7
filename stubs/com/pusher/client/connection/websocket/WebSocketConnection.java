/* Stand-in for the Pusher client's websocket connection (pusher-java-client): its state, event handler and reconnect attempts. */
package com.pusher.client.connection.websocket;

import com.google.gson.Gson;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionState;

import java.util.function.Consumer;
import java.util.logging.Logger;

public class WebSocketConnection {
  private static final Logger log = Logger.getLogger(WebSocketConnection.class.getName());
  public static final Gson GSON = new Gson();

  public volatile ConnectionState state = ConnectionState.DISCONNECTED;
  public final Consumer<PusherEvent> eventHandler;
  public int reconnectAttempts;

  public WebSocketConnection(Consumer<PusherEvent> eventHandler) {
    this.eventHandler = eventHandler;
  }

  public void updateState(ConnectionState newState) {
    // Only logs and stores here; Pusher also notifies connection listeners.
    log.fine("State " + state + " -> " + newState);
    state = newState;
  }

  public void handleError(String message, String code, Exception exception) {
    // Only logged here; Pusher hands errors to its listeners.
    log.warning("Connection error " + code + ": " + message);
  }
}
