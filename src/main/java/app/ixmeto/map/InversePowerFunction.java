package app.ixmeto.map;

/** A generic class for dynamic function implementations. */
public final class InversePowerFunction implements DoubleFunction {
    public final double exponent;

    public InversePowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double transform(double value) {
        // Clamp negative values to zero
        if (value < 0.0) {
            value = 0.0;
        }
        // Negatives become 0 so non-integer roots never give NaN. With exponent 2.2, 0.25 gives
        // about 0.533.
        return Math.pow(value, 1.0 / exponent);
    }
}
