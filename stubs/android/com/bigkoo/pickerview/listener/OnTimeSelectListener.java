/* Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls, on Android's
   DatePicker/TimePicker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The confirm button was pressed; v is the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
