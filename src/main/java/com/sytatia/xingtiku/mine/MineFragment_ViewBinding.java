/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's field. For each of the twelve clickable rows, it also keeps the view
 * locally and attaches a click listener built from this binding and the fragment. unbind()
 * reverses all of it: it nulls the fragment fields, detaches every listener and drops the local
 * references. A second unbind() throws because target is already null. The fragment gets this
 * object from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind. A null value means the bindings are already gone.
   */
  private MineFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View rlHeaderView;
  private View rlQqConsultView;
  private View rlCoinsView;
  private View rlOrderListView;
  private View rlShareView;
  private View rlProductUpdateView;
  private View rlAgentView;
  private View rlCollectionView;
  private View rlWrongView;
  private View rlNotesView;
  private View rlDownloadView;
  private View rlComplaintView;

  /**
   * View lookups and listener setup must run on the main thread.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException when the id is missing from the
    // layout or the view has another type. The description string goes into that message.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.ivHasService = Utils.findRequiredViewAsType(source, R.id.iv_has_service, "field 'ivHasService'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    // Clickable rows are first found untyped, so the same View can be cast for the field,
    // remembered for unbind and given a listener. The description names both the field and its
    // handler, onRlHeaderClicked.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onRlHeaderClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // The listener is built from this binding and the fragment, the same pair every row listener
    // below receives.
    view.setOnClickListener(new HeaderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_qq_consult, "field 'rlQqConsult' and method 'onRlQqConsultClicked'");
    target.rlQqConsult = Utils.castView(view, R.id.rl_qq_consult, "field 'rlQqConsult'", RelativeLayout.class);
    rlQqConsultView = view;
    view.setOnClickListener(new QqConsultClickListener(this, target));
    // tvCoinsCount is display-only, so it gets no listener and no local reference.
    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coins, "field 'rlCoins' and method 'onRlCoinsClicked'");
    target.rlCoins = Utils.castView(view, R.id.rl_coins, "field 'rlCoins'", RelativeLayout.class);
    rlCoinsView = view;
    view.setOnClickListener(new CoinsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'onRlOrderListClicked'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    rlOrderListView = view;
    view.setOnClickListener(new OrderListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onRlShareClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.homeUpdateProduct = Utils.findRequiredViewAsType(source, R.id.home_update_product, "field 'homeUpdateProduct'", TextView.class);
    target.ivUpdateTips = Utils.findRequiredViewAsType(source, R.id.iv_update_tips, "field 'ivUpdateTips'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product_update, "field 'rlProductUpdate' and method 'onRlProductUpdateClicked'");
    target.rlProductUpdate = Utils.castView(view, R.id.rl_product_update, "field 'rlProductUpdate'", RelativeLayout.class);
    rlProductUpdateView = view;
    view.setOnClickListener(new ProductUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onRlAgentClicked'");
    target.rlAgent = Utils.castView(view, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    rlAgentView = view;
    view.setOnClickListener(new AgentClickListener(this, target));
    // toolbarMime gets no listener here. The fragment wires its menu and navigation clicks itself
    // in onViewCreated.
    target.toolbarMime = Utils.findRequiredViewAsType(source, R.id.toolbar_mime, "field 'toolbarMime'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'onRlCollectiobClick'");
    target.mRlCollection = Utils.castView(view, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    view.setOnClickListener(new CollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_wrong, "field 'mRlWrong' and method 'onRlWrongClick'");
    target.mRlWrong = Utils.castView(view, R.id.rl_wrong, "field 'mRlWrong'", RelativeLayout.class);
    rlWrongView = view;
    view.setOnClickListener(new WrongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_notes, "field 'mRlNotes' and method 'onRlNotesClick'");
    target.mRlNotes = Utils.castView(view, R.id.rl_notes, "field 'mRlNotes'", RelativeLayout.class);
    rlNotesView = view;
    view.setOnClickListener(new NotesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_download, "field 'mRlDownload' and method 'onRlDownloadClick'");
    target.mRlDownload = Utils.castView(view, R.id.rl_download, "field 'mRlDownload'", RelativeLayout.class);
    rlDownloadView = view;
    view.setOnClickListener(new DownloadClickListener(this, target));
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'mTvWrong'", TextView.class);
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    // rlComplaint is bound last. The fragment's guide overlay targets this view.
    view = Utils.findRequiredView(source, R.id.rl_complaint, "field 'rlComplaint' and method 'onRlComplaintClick'");
    target.rlComplaint = Utils.castView(view, R.id.rl_complaint, "field 'rlComplaint'", RelativeLayout.class);
    rlComplaintView = view;
    view.setOnClickListener(new ComplaintClickListener(this, target));
  }

  /**
   * Overriding subclasses must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind. target is cleared before anything else, so a second call
    // fails here instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.userIcon = null;
    target.ivVipIcon = null;
    target.ivHasService = null;
    target.tvAccount = null;
    target.tvProfession = null;
    target.rlHeader = null;
    target.rlQqConsult = null;
    target.tvCoinsCount = null;
    target.rlCoins = null;
    target.rlOrderList = null;
    target.rlShare = null;
    target.homeUpdateProduct = null;
    target.ivUpdateTips = null;
    target.tvVersion = null;
    target.rlProductUpdate = null;
    target.rlAgent = null;
    target.toolbarMime = null;
    target.mRlCollection = null;
    target.mRlWrong = null;
    target.mRlNotes = null;
    target.mRlDownload = null;
    target.mTvCollection = null;
    target.mTvWrong = null;
    target.mTvNotes = null;
    target.rlComplaint = null;

    // Each listener holds this binding and the fragment. Removing them stops a retained view from
    // calling into a fragment whose view fields are now null.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlQqConsultView.setOnClickListener(null);
    rlQqConsultView = null;
    rlCoinsView.setOnClickListener(null);
    rlCoinsView = null;
    rlOrderListView.setOnClickListener(null);
    rlOrderListView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlProductUpdateView.setOnClickListener(null);
    rlProductUpdateView = null;
    rlAgentView.setOnClickListener(null);
    rlAgentView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlWrongView.setOnClickListener(null);
    rlWrongView = null;
    rlNotesView.setOnClickListener(null);
    rlNotesView = null;
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
    rlComplaintView.setOnClickListener(null);
    rlComplaintView = null;
  }
}
