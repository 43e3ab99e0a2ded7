/*
 * A single-method interface, so a Java lambda such as x -> x * 2 can implement it.
 */
package app.ixmeto.map;

/** A function from double to double, such as a colour transfer function. */
public interface DoubleFunction {
    double transform(double value);
}
