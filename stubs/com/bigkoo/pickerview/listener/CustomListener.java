// Stand-in for Android-PickerView's CustomListener: receives the caller's inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
