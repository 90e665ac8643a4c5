/*
 * Shows a book's purchase page. onAttach reads the product id, gets the app bridge and builds the
 * browser URL, and onViewCreated wires the back and reload handlers before calling loadBookDetail.
 * The detail request runs on the IO scheduler, and its result reaches showBookDetail through
 * BookDetailSubscriber and deliverBookDetail. showBookDetail then binds the order bar, the share
 * button, a child LoadingBrowserFragment and a filtered subscription to the bridge's order info,
 * all registered with the base fragment's cancel helper.
 */
package com.tellenix.xingtiku.order.book;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.func.shop.order.OrderDoorBell;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.func.webview.LoadingBrowserFragment;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.ApiClient;
import com.tellenix.page.book.shop.BookDetailBean;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.ui.view.ShoppingBottomFunctionView;
import com.sytatia.escode.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyBookFragment extends BaseFragment {

    public static final String TAG = "BuyBookFragment";
    /**
     * Built in onAttach and read when the child browser fragment is first created.
     */
    String browserUrl;
    Unbinder unbinder;
    /**
     * Despite the injection annotation, onAttach assigns it from the "product_id" argument that
     * newInstance stores.
     */
    @Autowired(name = "product_id", required = true)
    String productId;
    private AppComponent appComponent;
    private IAppInfoBridge appInfoBridge;

    /**
     * Bound by ButterKnife in onCreateView and used by the subscriber and the reload listener to
     * switch views.
     */
    @BindView(R.id.state_layout)
    StateFrameLayout mChangeFace;

    private ShoppingBottomFunctionView bottomFunctionView;

    /**
     * Kept so that a repeated detail load can drop the previous order-info subscription.
     */
    private Subscription orderSubscription;


    private void showBookDetail(BookDetailBean bookDetailBean) {
        getView().findViewById(R.id.iv_share)
                .setOnClickListener(new ShareClickListener(this, bookDetailBean));

        OrderDoorBell itemData = new OrderDoorBell(OrderType.Book,
                productId,
                bookDetailBean.getDetail().getName(),
                bookDetailBean.getDetail().getPrice(),
                true);
        bottomFunctionView.bindOrder(itemData, true);

        // browser
        if (getChildFragmentManager().findFragmentByTag("browser") == null) {
            LoadingBrowserFragment browserFragment = LoadingBrowserFragment.newInstance(browserUrl);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.browser_container, browserFragment, "browser")
                    .commit();
        }
        // Each successful load subscribes again with a filter bound to the new bean, so the old
        // subscription is cancelled first and only one listener remains.
        if (null != orderSubscription && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
        orderSubscription = appInfoBridge.observeOrderInfo()
                .filter(new OrderInfoFilter(this, bookDetailBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderInfoSubscriber(this));
        getCancelHelper().add(orderSubscription);
    }

    // Lets the detail subscriber reach the private showBookDetail
    static void deliverBookDetail(BuyBookFragment fragment, BookDetailBean bookDetailBean) {
        fragment.showBookDetail(bookDetailBean);
    }

    /**
     * Stores the id under "product_id", the key onAttach reads back. An empty id still passes
     * onAttach's null check.
     */
    public static BuyBookFragment newInstance(String bookId) {
        Bundle args = new Bundle();
        args.putString("product_id", bookId);
        BuyBookFragment fragment = new BuyBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void loadBookDetail() {
        // The current username is sent along with the product id in the detail request.
        String name = UserInfoManager.from(requireContext()).getUserInfo().getUsername();
        Subscription subscription = ApiClient.getInstance().getBookDetail(productId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartAction(this))
                .subscribe(new BookDetailSubscriber(this));

        getCancelHelper().add(subscription);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each Validate call throws NullPointerException on a missing value, so a fragment created
        // without newInstance fails here.
        org.apache.commons.lang3.Validate.notNull(getArguments());
        productId = getArguments().getString("product_id");
        org.apache.commons.lang3.Validate.notNull((Object) productId);
        appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        org.apache.commons.lang3.Validate.notNull(appComponent);
        appInfoBridge = appComponent.getAppInfoBridge();
        org.apache.commons.lang3.Validate.notNull(appInfoBridge);
        // Fills the template by plain text replacement. With product type X and id 42, the result
        // is the domain followed by /books/X/42/index.html.
        browserUrl = "$domain/books/$productType/$id/index.html"
                .replace("$domain", "http://www.edu-site.example")
                .replace("$productType", appInfoBridge.getProductInfo().getProductType())
                .replace("$id", productId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browser_transparent_toolbar, container, false);
        bottomFunctionView = view.findViewById(R.id.shopping_bottom_function);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getView().findViewById(R.id.iv_back)
                .setOnClickListener(v -> getActivity().finish());

        mChangeFace.setOnReloadListener(new BuyBookReloadListener(this));
        // Loading starts only after the reload listener is set, so a failed first load can be
        // retried from the state layout.
        loadBookDetail();
    }
}
