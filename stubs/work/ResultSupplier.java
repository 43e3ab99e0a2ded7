/* Stand-in for an outside callable that computes a task's result. */
package work;

public interface ResultSupplier {
  Object compute() throws Exception;
}
