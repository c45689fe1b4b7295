// Stand-in for the private swipe-menu list module (com.swipemenulistview): fills the menu of each row.
package com.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
