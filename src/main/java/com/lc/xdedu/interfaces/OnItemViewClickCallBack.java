// Callback for a click inside a list row or a picker: the row position, a label telling the
// actions apart (a button text or a picker type) and the row's data.
package com.lc.xdedu.interfaces;

public interface OnItemViewClickCallBack<T> {
    void onItemViewClickCallBack(int position, String value, T data);
}
