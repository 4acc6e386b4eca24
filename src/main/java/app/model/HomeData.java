/*
 * Groups a version number, a HeaderTab and arrays of Section, Promotion and KeyValue entries into
 * one value. The fields are final, but the arrays are stored as passed rather than copied.
 */
package app.model;

public class HomeData {

    public final long version;
    public final HeaderTab header;
    public final Section[] sections;
    public final Promotion[] promotions;
    public final KeyValue[] tags;

    public HomeData(long version,
                    HeaderTab header,
                    Section[] sections,
                    Promotion[] promotions,
                    KeyValue[] tags) {
        this.version = version;
        this.header = header;
        this.sections = sections;
        this.promotions = promotions;
        this.tags = tags;
    }

}
