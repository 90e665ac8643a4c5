/*
 * Shows the accurate-topic screen: it requests the topic for the current product type and
 * username, turns it into chapter rows with totals on an IO thread, and hands them to
 * AccurateChapterObserver on the main thread. The request runs once in onCreate and again whenever
 * an AccurateTopic order message arrives over EventBus, so a purchase refreshes the list.
 * mChangeFaces2 must be bound before its reload listener is set, and the EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblelio.views.ChangingFaces2;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.func.shop.order.OrderMessage;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.ApiClient;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.contract.util.ToastUtil;
import com.sytatia.escode.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(name = "精准押题", path = "/topic/jinzhunyati", extras = 1)
public class JingZhunYaTiActivity extends BaseActivity {

    @BindView(R.id.changeFaces2)
    ChangingFaces2 mChangeFaces2;
    AccurateTopic accurateTopic;
    AccurateTopic.Unit unit;


    /**
     * Opens this screen with no extras, because everything it shows is fetched from the API.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JingZhunYaTiActivity.class);
        context.startActivity(intent);
    }

    /**
     * The three steps run in order: topic to chapters, unit to chapters, then per-chapter totals,
     * all against this activity. The subscription goes to the destroy-time helper so the chain is
     * dropped with the activity.
     */
    final void loadAccurateTopic() {
        Subscription subscription = ApiClient.getInstance().getAccurateTopic(GlobalConfig.getInstance().getProductType(), UserInfoManager.getInstance(getApplicationContext()).getUsername())
                .flatMap(new ChaptersFromTopicFunc(JingZhunYaTiActivity.this))
                .flatMap(new UnitToChaptersFunc(JingZhunYaTiActivity.this))
                .map(new ChapterTotalsMapper(JingZhunYaTiActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccurateChapterObserver(JingZhunYaTiActivity.this));
        getOnDestoryCencelHelper().add(subscription);
    }

    private void initToolbar() {
        /**标题栏布局*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        // BackClickListener gets this activity so the navigation icon can act on it.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Runs on the main thread, so the reload and the toast can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderMessage(OrderMessage orderMessage) {
        // Order types are matched by their getType() value, so any other purchase is ignored here.
        if (orderMessage.getOrderType().getType() == OrderType.AccurateTopic.getType()) {
            this.loadAccurateTopic();
            ToastUtil.show("购买成功!", 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingzhunyati);
        ButterKnife.bind(this);
        // Registered before the first load so a purchase message is not missed; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initToolbar();
        mChangeFaces2.setOnErrorReloadListener(new JingZhunYaTiReloadListener(this));
        this.loadAccurateTopic();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
