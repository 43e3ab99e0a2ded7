/* Stand-in for an outside stage factory. */
package stages;

import sources.Source;

public interface StageFactory {
  Stage createStage(Source source);
}
