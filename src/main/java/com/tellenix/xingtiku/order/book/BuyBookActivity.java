/*
 * Hosts the book purchase screen. The router injects the book id, and on API 21 and above the
 * status bar is painted black. A single BuyBookFragment for that id is then added to the container
 * under the tag "book".
 */
package com.tellenix.xingtiku.order.book;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.AppComponent;
import com.tellenix.ui.activity.base.BaseActivity;
import com.sytatia.escode.R;

@Route(path = "/xingtiku_order/buy_book", extras = 3)
public class BuyBookActivity extends BaseActivity {

    /**
     * Filled by ARouter's inject call in onCreate from the route extra named id. It can still be
     * null, so onCreate substitutes an empty string.
     */
    @Autowired(name = "id", required = true)
    String bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        // The component is fetched through the application's getSystemService, and
        // Validate.notNull throws at once if it is absent.
        AppComponent appComponent = (AppComponent) getApplication().getSystemService(AppComponent.class.getName());
        org.apache.commons.lang3.Validate.notNull(appComponent);

        setContentView(R.layout.buy_book_activity);

        // After recreation the fragment manager restores the existing fragment, so this tag check
        // avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag("book") == null) {
            BuyBookFragment fragment = BuyBookFragment.newInstance(org.apache.commons.lang3.ObjectUtils.defaultIfNull(bookId, ""));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, "book")
                    .commit();
        }
    }
}
