/*
 * An empty class with no fields or methods, usable only as a marker object.
 */
package product.home;

public class EmptyItem {

}
