/* Stand-in for an outside stage kind; Default is the only one used. */
package stages;

public abstract class StageKind {
  public static final class Default extends StageKind {
    public static final Default INSTANCE = new Default();

    private Default() {}
  }
}
