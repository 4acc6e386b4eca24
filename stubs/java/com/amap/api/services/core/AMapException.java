// Stand-in for the AMap search SDK (online geocoding, not served): the exception of a failed
// search, carrying its message.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
