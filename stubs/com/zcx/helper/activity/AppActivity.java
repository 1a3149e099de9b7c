// Stand-in for the zcx helper's AppActivity: the `context` field, ActivityStack tracking,
// startVerifyActivity and setContentViewAsy/onAsyLayoutInit (here synchronous: the layout is set through
// the subclass's setContentView(int), then onAsyLayoutInit gets the Bundle that onCreate received).
package com.zcx.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppActivity extends AppCompatActivity {

    protected Activity context;
    private Bundle createdState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        createdState = savedInstanceState;
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }

    public void setContentViewAsy(int layoutResID) {
        setContentView(layoutResID);
        onAsyLayoutInit(createdState);
    }

    /** Runs once the layout of setContentViewAsy is in place. */
    public void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    public void startVerifyActivity(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }
}
