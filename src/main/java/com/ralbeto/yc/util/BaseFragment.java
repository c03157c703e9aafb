package com.ralbeto.yc.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract int setLayoutContent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = setLayoutContent();
        View inflate = layout == 0 ? null : inflater.inflate(layout, container, false);
        initImmersionBar();
        if (inflate != null) {
            initView(inflate);
        }
        initData();
        return inflate;
    }

    protected void initView(View inflate) {
    }

    protected void initData() {
    }

    public void initImmersionBar() {
    }
}
