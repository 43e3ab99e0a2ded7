/* Stand-in for a Pusher client's connection states under an obfuscated name. */
package kf;

public enum b_2 {
  DISCONNECTED,
  CONNECTED
}
