package ds;

/**
 * A line from (startX, startY) to (endX, endY), one dot of a RingLayout.
 */
public class Segment {

    private final int startX;
    private final int startY;
    private final int endX;
    private final int endY;

    public Segment(int startX, int startY, int endX, int endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public float startX() {
        return startX;
    }

    public float startY() {
        return startY;
    }

    public float endX() {
        return endX;
    }

    public float endY() {
        return endY;
    }
}
