/*
 * setApiClient and setUserInfo must be called before loadData, which uses them for the request.
 * Each load unsubscribes the previous one, so only the latest request can post a result, and
 * results and errors arrive on the main thread.
 */
package com.tellenix.xingtiku.order.courseorder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tellenix.bean.CourseOrderResponse;
import com.tellenix.net.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user's course orders. orderList gets each loaded list; orderEvent tells when a load
 * starts or fails.
 */
public class CourseOrderViewModel extends ViewModel {
    static final int EVENT_LOADING = 0;
    static final int EVENT_ERROR = 1;

    final MutableLiveData<List<CourseOrderResponse.Order>> orderList = new MutableLiveData<>();
    final MutableLiveData<Integer> orderEvent = new MutableLiveData<>();
    private ApiClient apiClient;
    private String username;
    private String productType;
    private Subscription subscription;

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setUserInfo(String username, String productType) {
        this.username = username;
        this.productType = productType;
    }

    public void loadData() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // setValue must run on the main thread, so loadData has to be called there.
        orderEvent.setValue(EVENT_LOADING);
        subscription = apiClient.getCourseOrders(username, productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any code other than 1 counts as a failure; with code 1 a missing list
                    // becomes an empty one, so observers never get null.
                    if (response.getCode() == 1) {
                        orderList.setValue(response.getOrders() == null ? new ArrayList<>() : response.getOrders());
                    } else {
                        orderEvent.setValue(EVENT_ERROR);
                    }
                }, error -> orderEvent.setValue(EVENT_ERROR));
    }

    @Override
    protected void onCleared() {
        // Unsubscribing here keeps a pending request from setting LiveData after the view model is
        // cleared.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
