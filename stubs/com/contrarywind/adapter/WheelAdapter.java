package com.contrarywind.adapter;

/**
 * Stand-in for wheelview (com.contrarywind:wheelview, not served here): the items of a wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
