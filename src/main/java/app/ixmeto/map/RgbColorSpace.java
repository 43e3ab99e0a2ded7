/*
 * An immutable holder: the constructor stores the two transfer functions and the min and max clamp
 * limits exactly as given.
 */
package app.ixmeto.map;

/** An RGB colour space's transfer functions and the range its components are clamped to. */
public final class RgbColorSpace {
    /** Encodes linear values. */
    public final DoubleFunction oetfOrigin;
    /** Decodes encoded values to linear. */
    public final DoubleFunction eotfOrigin;
    public final double min;
    public final double max;

    public RgbColorSpace(DoubleFunction oetfOrigin, DoubleFunction eotfOrigin, double min, double max) {
        this.oetfOrigin = oetfOrigin;
        this.eotfOrigin = eotfOrigin;
        this.min = min;
        this.max = max;
    }
}
