/*
 * Lets a model cancel the requests it started for a given context.
 */
package com.ralbeto.yc.base;

import android.content.Context;

public interface IBaseMode {

    void cancleTasks(Context context);
}
