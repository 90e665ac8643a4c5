/*
 * Base for activities. onCreate always runs prepareBeforeContent, then setContentView with
 * getLayoutId, then the ButterKnife bind, then onBindComplete and finally initViews, so subclass
 * hooks can rely on that order. The ActivityNavigator methods wrap startActivity,
 * startActivityForResult and finish. showMessage routes its toast to the main thread through
 * ToastRunnable when called from another thread. onDestroy releases the ButterKnife binding.
 */
package com.tellenix.bokecc_live_new.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellenix.bokecc_live_new.callback.ActivityContract;

public abstract class BaseActivity extends AppCompatActivity implements ActivityContract.ActivityNavigator {
    private Unbinder unbinder;

    /**
     * Runs before setContentView, so subclasses can adjust the window here before content is set.
     */
    protected void prepareBeforeContent() {
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void navigateTo(Class target) {
        startActivity(new Intent(this, target));
    }

    @Override
    public void navigateForResult(Class target, int requestCode) {
        startActivityForResult(new Intent(this, target), requestCode);
    }

    @Override
    public void navigateForResultWithBundle(Class target, int requestCode, Bundle bundle) {

        // The bundle is both added as intent extras and passed as the options argument of
        // startActivityForResult.
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void navigateWithBundle(Class target, Bundle bundle) {


        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Toasts must be shown from the main looper, so calls from other threads are posted there.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));

        } else {
            showToast(message);
        }
    }


    final void showToast(String message) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * A thread without a looper gets null from myLooper, so it counts as off the main thread.
     */
    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onBindComplete() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepareBeforeContent();

        setContentView(getLayoutId());
        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        onBindComplete();
        initViews();

    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling the binder makes a repeated onDestroy skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
