package com.evritro.kzf.base;

/**
 * What every presenter may ask of its view.
 */
public interface IBaseView {
    void showToast(String msg);

    void showLoadingView();

    void dismissLoadingView();

    void showError();
}
