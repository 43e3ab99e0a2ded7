/*
 * Stores the seven curve parameters as given, in public final fields. It evaluates nothing itself,
 * so a curve is only as sound as the values passed to the constructor.
 */
package app.ixmeto.map;

/**
 * Parameters of a transfer curve: (b·x + c)^a for x >= e and d·x below it, with the offsets f
 * and g added to the upper and lower parts.
 */
public final class TransferCurve {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public TransferCurve(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
