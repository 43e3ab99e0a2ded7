/*
 * An unchecked exception that carries only a message, so methods throwing it need not declare it.
 */
package app.tasks;

/** A strict-mode policy violation that DispatchRunnable logs and then throws. */
public class PolicyViolation extends RuntimeException {
  public PolicyViolation(String message) {
    super(message);
  }
}
