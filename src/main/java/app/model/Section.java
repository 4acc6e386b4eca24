/*
 * Groups an int section id with an array of Item entries, each holding an id, name, icon URL,
 * price and count as final fields.
 */
package app.model;

public class Section {

    public static final int DEFAULT_COLUMNS = 4;
    public final Item[] items;
    public final int sectionId;

    public Section(int sectionId, Item[] items) {
        this.items = items;
        this.sectionId = sectionId;
    }

    public static final class Item {

        public final long id;
        public final String name;
        public final String iconUrl;
        public final long price;
        public final int count;

        /**
         * The short form fills name and icon URL with empty strings and price with 0, so only id
         * and count carry real values.
         */
        public Item(long id, int count) {
            this(id, "", "", 0, count);
        }

        public Item(long id, String name, String iconUrl, long price, int count) {
            this.id = id;
            this.name = name;
            this.iconUrl = iconUrl;
            this.price = price;
            this.count = count;
        }
    }

}
