/*
 * Single-method source that hands callers a HomeData instance on request.
 */
package app.api;

import app.model.HomeData;

public interface HomeDataProvider {

    HomeData getData();

}
