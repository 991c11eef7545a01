/*
 * The base class for every Fragment. It provides setup hooks that a subclass calls from its own
 * onCreateView, a toast, a loading dialog created lazily and reused, and a shortcut that starts an
 * activity.
 */
package com.garvaza.cruise.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.garvaza.cruise.widget.LoadingDialog;

/**
 * 所有 Fragment 的基类：子类自己写 onCreateView，再调用这些钩子
 */
public class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;//加载框

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public void showToast(String message) {
        // getActivity is null when the fragment is not attached, so this must be called while it
        // is attached.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is bound to the activity the fragment is attached to at its first use.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
