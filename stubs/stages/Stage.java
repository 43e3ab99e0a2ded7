/* Stand-in for an outside stage: a source with its kind. */
package stages;

import sources.Source;

public final class Stage {
  public final Source source;
  public final StageKind kind;

  public Stage(Source source, StageKind kind) {
    this.source = source;
    this.kind = kind;
  }
}
