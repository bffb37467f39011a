/*
 * Base fragment that caches its host BaseActivity when attached and forwards error, loading,
 * dialog and exit requests to it. Subclasses supply their view through provideFragmentView, which
 * onCreateView calls unless a subclass overrides onCreateView itself.
 */
package com.torletor.selfies.ui.login.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaserFragment extends Fragment {

    BaseActivity currentActivity;
    public Animation shake_button;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // currentActivity is set only for a BaseActivity host. The forwarding methods below
        // dereference it without a check, so they need such a host and must run after onAttach.
        if (context instanceof BaseActivity) {
            currentActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return provideFragmentView(inflater, container, savedInstanceState);
    }

    abstract public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    public void getShowError(String message) {
        currentActivity.showError(message);
    }

    /**
     * visible is passed through unchanged; callers pass View visibility constants such as
     * View.VISIBLE or View.GONE.
     */
    public void getShowLoad(int visible) {
        currentActivity.showLoad(visible);
    }

    public void ExitMain() {
        currentActivity.exitMain();
    }

    public void showDialog(String title, String textError) {
        currentActivity.errorEditDialog(title, textError);
    }

    public void emailErrorEditDialog(String title, String textError, BaseActivity.OnDialogClickListener onDialogClickListener) {
        currentActivity.emailErrorEditDialog(title, textError, onDialogClickListener);
    }

    public void infoDialog() {
        currentActivity.infoDialog();
    }


}
