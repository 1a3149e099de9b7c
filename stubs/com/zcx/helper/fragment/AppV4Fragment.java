// Stand-in for the zcx helper's AppV4Fragment: an androidx Fragment whose view is the inflated layoutId(), bound
// with ButterKnife (several fragments declare @BindView/@OnClick without binding themselves).
package com.zcx.helper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zcx.helper.app.AppApplication;

public abstract class AppV4Fragment extends Fragment {

    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public AppApplication getAppApplication() {
        return AppApplication.INSTANCE;
    }

    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    public void startVerifyActivity(Class<?> cls, Intent intent) {
        intent.setClass(requireContext(), cls);
        startActivity(intent);
    }
}
