package com.torletor.selfies.ui.login.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the presenters: hands loader, error and connectivity calls on to the screen's view.
 */
public class BasePresenter {

    private final BasicView basicView;

    public BasePresenter(BasicView basicView) {
        this.basicView = basicView;
    }

    protected void startLoader() {
        basicView.startLoader();
    }

    protected void stopLoader() {
        basicView.stopLoader();
    }

    protected void showError(String message) {
        basicView.showError(message);
    }

    protected void showInternetError(Function0<Unit> onRefreshResponse) {
        basicView.showInternetError(onRefreshResponse);
    }
}
