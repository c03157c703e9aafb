/* Stand-in for Gloading (com.billy.android.loading, not served by any registry): only the members this app calls.
   The status views are built in code. */
package com.billy.android.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * wrap(view) puts the view in a FrameLayout (in the view's place) with a status view on top of
 * it. showEmpty() shows "暂无数据" over the content (a tap runs the retry task, if one was given);
 * showLoadSuccess() removes the status view.
 */
public class Gloading {

    private static final Gloading DEFAULT = new Gloading();

    private Gloading() {
    }

    public static Gloading getDefault() {
        return DEFAULT;
    }

    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(wrapper);
    }

    public static class Holder {

        private final FrameLayout wrapper;
        private TextView statusView;
        private Runnable retryTask;

        Holder(FrameLayout wrapper) {
            this.wrapper = wrapper;
        }

        /** The task a tap on the status view runs. */
        public Holder withRetry(Runnable task) {
            this.retryTask = task;
            return this;
        }

        public void showLoadSuccess() {
            if (statusView != null) {
                wrapper.removeView(statusView);
                statusView = null;
            }
        }

        public void showEmpty() {
            showStatus("暂无数据");
        }

        private void showStatus(String text) {
            if (statusView == null) {
                Context context = wrapper.getContext();
                statusView = new TextView(context);
                statusView.setGravity(Gravity.CENTER);
                statusView.setBackgroundColor(0xFFFFFFFF);
                statusView.setClickable(true);
                statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryTask != null) {
                            retryTask.run();
                        }
                    }
                });
                wrapper.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            statusView.setText(text);
        }
    }
}
