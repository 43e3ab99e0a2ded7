/* Stand-in for a Pusher client's event under an obfuscated name: b() the event name, a() its data string. */
package if_;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class d_2 {
  private final JsonObject json;

  public d_2(JsonObject json) {
    this.json = json;
  }

  public String b() {
    return json.get("event").getAsString();
  }

  public String a() {
    JsonElement data = json.get("data");
    return data.isJsonPrimitive() ? data.getAsString() : data.toString();
  }
}
