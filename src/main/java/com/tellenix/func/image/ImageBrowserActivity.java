/*
 * Shows picture Uris, passed as intent extras by start, as a full-screen pager built in code. Its
 * inline adapter makes a Picasso-loaded ImageView for each page the pager asks for and removes it
 * when the pager discards it. Tapping any page closes the activity.
 */
package com.tellenix.func.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows a list of pictures full screen, one page each, opened at the given one.
 */
public class ImageBrowserActivity extends AppCompatActivity {

    /**
     * The current Uri is found in the list with equals, so it should be one of the Uris in images.
     */
    public static void start(Context context, Uri current, ArrayList<Uri> images) {
        Intent intent = new Intent(context, ImageBrowserActivity.class)
                .putExtra("current", current)
                .putParcelableArrayListExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<Uri> images = getIntent().getParcelableArrayListExtra("images");
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, returned by instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> finish());
                Picasso.get().load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // indexOf gives -1 when current is null or not in the list, and max turns that into the
        // first page; for example, current missing from a list of three opens page 0.
        pager.setCurrentItem(Math.max(0, images.indexOf((Uri) getIntent().getParcelableExtra("current"))));
    }
}
