package dy;

/**
 * Painter that draws boxes around or inside the view (border, margin, padding) rather than a
 * text label.
 */
public abstract class BoxOverlayPainter extends OverlayPainter {
}
