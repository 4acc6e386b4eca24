package com.tortevio.eden.common;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the values plus the page count, the total count and the cursor for the next request.
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private long pageCount;
    private long totalCount;
    private String nextParam;
    private List<T> values;

    public long getPageCount() {
        return pageCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getNextParam() {
        return nextParam;
    }

    public List<T> getValues() {
        return values;
    }
}
