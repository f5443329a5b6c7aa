package com.ixlevio.common.base;

/** A filter of list items: test tells whether an item stays in the list. */
public interface ListItem<T> {
    boolean test(T item);
}
