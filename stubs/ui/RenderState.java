/* Stand-in for an outside render state. */
package ui;

public final class RenderState {}
