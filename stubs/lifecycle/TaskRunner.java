/* Stand-in for an outside task runner: the task it runs. */
package lifecycle;

public final class TaskRunner {
  private TaskRunner() {}

  public interface Task {
    void execute();
  }
}
