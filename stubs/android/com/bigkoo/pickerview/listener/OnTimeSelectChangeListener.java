/* Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls, on Android's
   DatePicker/TimePicker. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    /** Any wheel changed; date is the time currently shown. */
    void onTimeSelectChanged(Date date);
}
