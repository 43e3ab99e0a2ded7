/* Stand-in for an outside task runner: its shared instance and the task it runs. */
package lifecycle;

public final class TaskRunner {
  public static final TaskRunner INSTANCE = new TaskRunner();

  private TaskRunner() {}

  public interface Task {
    void execute();
  }
}
