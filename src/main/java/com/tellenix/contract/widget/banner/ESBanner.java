/*
 * Stacks a ViewPager and a centred state TextView in one FrameLayout and shows one at a time:
 * setData fills the pager with a fresh adapter, while showLoading and showLoadError hide the pager
 * and put text over it. The adapter builds an ImageView per page, loads its picture with Picasso
 * and reports taps to the listener given to setData.
 */
package com.tellenix.contract.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures the user swipes through, each opening its link on a tap; with a loading and
 * a load-error state in its place.
 */
public class ESBanner extends FrameLayout {

    private final ViewPager pager;
    private final TextView stateText;

    public ESBanner(Context context) {
        this(context, null);
    }

    public ESBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // A generated id gives the pager an id, which Android needs to save and restore its view
        // state.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the pager so it draws on top of it; it starts hidden.
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText.setVisibility(GONE);
    }

    public void setData(List<? extends BannerItemData> items, @DrawableRes int placeholder,
                        OnBannerClickListener listener) {
        // Clears any retry listener left by showLoadError before the pictures come back.
        stateText.setVisibility(GONE);
        stateText.setOnClickListener(null);
        pager.setVisibility(VISIBLE);
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter; a null list throws here.
        pager.setAdapter(new BannerAdapter(new ArrayList<>(items), placeholder, listener));
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the pager's place in the layout.
        pager.setVisibility(INVISIBLE);
        stateText.setVisibility(VISIBLE);
        stateText.setText("加载中...");
        stateText.setOnClickListener(null);
    }

    /**
     * Shows the error in place of the pictures; a tap on it calls the retry listener.
     */
    public void showLoadError(OnClickListener retryListener) {
        pager.setVisibility(INVISIBLE);
        stateText.setVisibility(VISIBLE);
        stateText.setText("加载失败，点击重试");
        stateText.setOnClickListener(retryListener);
    }

    public interface BannerItemData {
        String getImageUrl();

        String getLinkUrl();
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerItemData itemData);
    }

    private static final class BannerAdapter extends PagerAdapter {
        private final List<BannerItemData> items;
        private final int placeholder;
        private final OnBannerClickListener listener;

        BannerAdapter(List<BannerItemData> items, int placeholder, OnBannerClickListener listener) {
            this.items = items;
            this.placeholder = placeholder;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final BannerItemData item = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder shows at once and stays when the URL is null or empty, since Picasso
            // is then never called; Picasso also falls back to it on a load error.
            imageView.setImageResource(placeholder);
            String url = item.getImageUrl();
            if (url != null && !url.isEmpty()) {
                Picasso.get().load(url).placeholder(placeholder).error(placeholder).into(imageView);
            }
            // The listener is called without a null check, so setData needs a non-null one
            // whenever there are pages to tap.
            imageView.setOnClickListener(v -> listener.onBannerClick(item));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is enough
            // here.
            return view == object;
        }
    }
}
