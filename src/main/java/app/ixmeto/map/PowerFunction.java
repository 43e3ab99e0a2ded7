package app.ixmeto.map;

/** A generic class for dynamic function implementations. */
public final class PowerFunction implements DoubleFunction {
    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double transform(double value) {
        // Clamp negative values to zero
        if (value < 0.0) {
            value = 0.0;
        }
        // Negatives become 0 so fractional exponents never give NaN. With exponent 2, 0.5 gives
        // 0.25 and -0.5 gives 0.
        return Math.pow(value, exponent);
    }
}
