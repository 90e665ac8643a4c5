/*
 * Shows the user's orders by hosting the order module's course order fragment under a toolbar,
 * with the layout built in code; start() opens the screen from any context.
 */
package com.tellenix.hulixuehushi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tellenix.xingtiku.order.courseorder.CourseOrderFragment;

/**
 * "我的订单": the user's orders, in the order list screen of the order module.
 */
public class OrderListActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // Starting an activity from a context that is not an activity needs a new task, or the
        // platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("我的订单");
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        page.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = new FrameLayout(this);
        // The container needs a fixed id so the fragment manager can put the restored fragment
        // back into it after recreation.
        container.setId(R.id.core_page_container);
        // A height of 0 with weight 1 gives the container all the space below the toolbar.
        page.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), CourseOrderFragment.newInstance(), "orders")
                    .commit();
        }
    }
}
