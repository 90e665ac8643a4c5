/*
 * Defines the contract between the mine screen and its presenter. The presenter extends
 * BaseFragmentPresenter bound to MineView and must implement loadData. The view has one show or
 * set method for each part of the screen, such as user info, counts, badges and flags.
 */
package com.sytatia.xingtiku.mine;

import android.content.Context;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;

public class MineContract {

    public static abstract class AbsMinePresenter
            extends BaseFragmentPresenter<MineView> {

        public AbsMinePresenter(Context context, MineView view) {
            super(context, view);
        }
        /**
         * It is package-private and abstract, so any concrete presenter must be declared in this
         * package.
         */
        abstract void loadData();
    }

    public interface MineView extends BaseView {


        /**
         * It takes user and product info together, matching the pair that MineUserInfoAction
         * unpacks.
         */
        void showUserInfo(IUserInfoManager.IUserInfo userInfo, IProductInfoManager.IProductInfo productInfo);

        void showNoteCount(int count);

        void showTopicVip(boolean value);

        void showPrivateService(boolean value);

        void setHasUnreadMessages(boolean hasUnread);

        void showCollectionCount(int value);

        void showUpdateBadge(boolean show);

        void showCartCount(int value);

        void showWrongCount(int value);
    }
}
