/*
 * Posted by XListView.onScroll to start a load outside the scroll callback.
 */
package com.draralio.widget;

class XListLoadRunnable implements Runnable {
    final XListView list;

    XListLoadRunnable(XListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.startLoadMore();
    }
}
