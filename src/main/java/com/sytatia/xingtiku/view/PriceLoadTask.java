/*
 * Background price fetch behind the pay button. doInBackground asks the topic-data bridge for the
 * product's price text and parses it. onPostExecute turns the price into an order, opens the order
 * page, reports close() and dismisses the dialog. It reads the fragment's bridges, so the
 * fragment's onCreateView must have run first.
 */
package com.sytatia.xingtiku.view;

import android.content.Context;
import android.text.TextUtils;

import com.tellenix.contract.util.LoadingAsyncTask;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.func.shop.order.OrderDoorBell;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.shell_basic.bean.PricesBean;
import com.tellenix.shell_basic.bean.TopicPriceBean;

class PriceLoadTask extends LoadingAsyncTask<Void, Void, TopicPriceBean> {
  final NotVipTipsDialogFragment fragment;

  PriceLoadTask(NotVipTipsDialogFragment fragment, Context context, CharSequence msg) {
    super(context, msg);
    this.fragment = fragment;
   }

  @Override
  protected void onPostExecute(TopicPriceBean bean) {
    super.onPostExecute(bean);
    // A null bean, which comes from empty price text in doInBackground, or a bean without a price
    // only shows a retry toast and leaves the dialog open.
    if (bean == null) {
      ToastUtil.show(fragment.requireContext(), "网络错误请重试");
      return;
    }
    PricesBean priceBean = bean.getPrice();
    if (priceBean == null) {
      ToastUtil.show(fragment.requireContext(), "网络错误请重试");
      return;
    }

    // The product name gets a fixed suffix to form the order title.
    String productName = fragment.appInfoBridge.getProductInfo().getProductName()+"题库VIP";

    double topicLibPrice = priceBean.getPrice();
    // A nonzero discount is a percentage of the price: discount 80 on price 50 gives 0.8 × 50 =
    // 40.0; zero keeps the full price.
    if (priceBean.getDiscount() != 0) {
      topicLibPrice = (float) priceBean.getDiscount() * 1.0f /100* priceBean.getPrice();
    }
    OrderDoorBell orderDoorBell = new OrderDoorBell(OrderType.TopicLib, "" + priceBean.getId(), productName,
      topicLibPrice, false);
    fragment.pageNavigator.startOrder(fragment.getActivity(),
      orderDoorBell.getId()
      , orderDoorBell.getProductName()
      , orderDoorBell.getOrderType().ordinal()
      , orderDoorBell.getPrice()
      , orderDoorBell.getPrivilegePrice()
      , orderDoorBell.getPrivilegeDesc()
      , orderDoorBell.getBuyCountLimit()
      , orderDoorBell.isNeedUserMailAddress()
      , orderDoorBell.getData().toString()
    );

    if (null != fragment.callback) {
      fragment.callback.close();
    }

    fragment.dismiss();
  }



  @Override
  protected TopicPriceBean doInBackground(Void... params) {//正式商品的价格
    // Runs off the UI thread and reads the bridges that the fragment resolved in onCreateView;
    // empty text yields null, which onPostExecute reports with a toast.
    String topicPrice= fragment.topicDataBridge.getPriceResult(fragment.requireContext(),fragment.appInfoBridge.getProductInfo().getProductType());
    if (TextUtils.isEmpty(topicPrice)){
      return null;
    }
    TopicPriceBean topicPriceBean = TopicPriceBean.objectFromData(topicPrice);
    return topicPriceBean;
  }
}
