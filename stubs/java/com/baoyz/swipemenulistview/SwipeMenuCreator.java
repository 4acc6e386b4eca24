// Stand-in for SwipeMenuListView (com.baoyz, not served): fills the swipe menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
