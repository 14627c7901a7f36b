package com.contrarywind.listener;

/**
 * Stand-in for wheelview (com.contrarywind:wheelview, not served here): hears the index a wheel
 * stops on after the user moves it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
