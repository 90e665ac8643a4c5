/*
 * Home-screen toolbar that keeps its title and login menu in step with the app: when attached to a
 * window it subscribes to product-change and user-info streams, delivered on the main thread, and
 * the callbacks rewrite the title or toggle the login item. When the static config enables product
 * selection, the title also becomes clickable and opens product selection. The subscriptions live
 * only between attach and detach.
 */
package com.sytatia.xingtiku;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.tellenix.contract.AppComponent;

import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;

/**
 * 首页的{@link Toolbar}
 */
public class HomeToolbar extends Toolbar {
    final AppComponent appComponent;
    /**
     * Holds both stream subscriptions; clear() on detach unsubscribes them but keeps the list
     * usable for the next attach.
     */
    private final SubscriptionList subscriptions = new SubscriptionList();

    public HomeToolbar(Context context) {
        this(context, null);
    }

    public HomeToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Obtained before initMenu so the menu listener and the later callbacks can reach the
        // navigator and config through this field.
        appComponent = AppComponent.obtain(context);
        initMenu();
    }

    private void initMenu() {
        inflateMenu(R.menu.sh_login);
        setOnMenuItemClickListener(new HomeToolbarMenuListener(this));
    }

    public void updateTitle(String txt) {
        setTitle(txt);

        //允许切换产品时，标题可点击切换
        if (appComponent.getAppStaticConfig().enableProductSelected()) {
            ProductSelectClickListener clickListener = new ProductSelectClickListener(this);
            // setTitle creates the title TextView on demand, so scanning the children after it
            // finds that view; every visible TextView child gets the triangle icon and the shared
            // listener.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sh_ic_triangle, 0);
                    view.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * 解开一层contextwrapper（Activity除外）
     */
    public static Context unwrapContext(@NonNull Context context) {
        // Only one layer is removed: a theme wrapper around an Activity yields the Activity, while
        // an Activity, itself a ContextWrapper, is returned unchanged.
        if (context instanceof ContextWrapper && !(context instanceof Activity)) {
            return ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * 设置登录菜单是否可见
     */
    public void setLoginMenuVisible(boolean isShow) {
        MenuItem menuItem = getMenu().findItem(R.id.action_login);
        // findItem yields null if the inflated menu lacks the login id, and then nothing changes.
        if (menuItem != null) {
            menuItem.setVisible(isShow);
            menuItem.setEnabled(isShow);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach; observeOn moves emissions to the main thread because both
        // callbacks modify views.
        subscriptions.add(appComponent.getAppInfoBridge()
                .observeProductChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductInfoCallback(this))
        );

        subscriptions.add(appComponent.getAppInfoBridge()
                .observeUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoCallback(this))
        );

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.clear();
    }
}
