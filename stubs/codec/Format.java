/* Stand-in for an outside payload format. */
package codec;

public enum Format {
  JSON
}
