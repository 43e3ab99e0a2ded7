/* Stand-in for the Pusher client's event (pusher-java-client): its name and its data string. */
package com.pusher.client.channel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PusherEvent {
  private final JsonObject json;

  public PusherEvent(JsonObject json) {
    this.json = json;
  }

  public String getEventName() {
    return json.get("event").getAsString();
  }

  public String getData() {
    JsonElement data = json.get("data");
    return data.isJsonPrimitive() ? data.getAsString() : data.toString();
  }
}
