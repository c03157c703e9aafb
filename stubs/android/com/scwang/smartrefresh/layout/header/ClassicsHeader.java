/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls, on a plain
   LinearLayout. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The status line above the content; SmartRefreshLayout shows it while refreshing. */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("下拉刷新");
        setVisibility(GONE);
    }
}
