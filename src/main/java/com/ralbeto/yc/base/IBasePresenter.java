/*
 * Marker type for presenters; it declares no methods.
 */
package com.ralbeto.yc.base;

public interface IBasePresenter {
}
