package app.model;

/**
 * Header part of a HomeData snapshot.
 */
public class HeaderTab {
}
