package com.ixlevio.common.base;

/** An item that a search box can match against its query. */
public interface SearchItem {
    boolean doesSearchPresent(String query);
}
