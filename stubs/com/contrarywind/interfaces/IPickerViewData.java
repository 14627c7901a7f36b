package com.contrarywind.interfaces;

/**
 * Stand-in for wheelview (com.contrarywind:wheelview, not served here): an item that names the
 * text a wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
