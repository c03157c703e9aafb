/*
 * Callbacks a view gives presenters for loading state and error codes.
 */
package com.ralbeto.yc.base;

public interface IBaseView {

    void showsLoading();

    void successLoading();

    void codeMessage(String code, String msg);
}
