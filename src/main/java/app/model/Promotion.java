/*
 * Carries a promotion's id, timestamp, title and image URL as final fields, each set once in the
 * constructor.
 */
package app.model;

public class Promotion {

    public final long id;
    public final long timestamp;
    public final String title;
    public final String imageUrl;

    public Promotion(long id,
                     long timestamp,
                     String title,
                     String imageUrl) {
        this.id = id;
        this.timestamp = timestamp;
        this.title = title;
        this.imageUrl = imageUrl;
    }

}
