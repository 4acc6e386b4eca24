/*
 * Turns a successful Page response into three values, its page count, total record count and item
 * list, and passes them to onPageData.
 */
package app.base;

import com.tortevio.eden.common.Page;

import java.util.List;

public abstract class PageLoadCallback<V> extends LoginRedirectCallback<Page<V>> {

    @Override
    protected void onSuccess(Page<V> page) {
        onPageData(page.getPageCount(), page.getTotalCount(), page.getValues());
    }

    protected abstract void onPageData(long pages, long totalRecords, List<V> dataItems);
}
