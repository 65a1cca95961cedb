/*
 * Fills each row of the black list from a UserInfoBean: its name, its intro or a default string,
 * and its avatar. The remove button hands the row's position to the presenter's removeBlackList.
 * Tapping anywhere else on the row opens that user's information screen.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BlackListAdapter extends CommonAdapter<UserInfoBean> {
    /**
     * Receives removeBlackList calls with the bound row position. It is set once, by the
     * constructor.
     */
    public BlackListContract.Presenter presenter;

    public BlackListAdapter(Context context, int layoutId, List<UserInfoBean> datas,BlackListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter=presenter;
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean s, int position) {
        bindItem(holder, s,position);
    }

    private void bindItem(ViewHolder holder, final UserInfoBean s, final int postion) {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap on remove calls the presenter once.
        RxView.clicks(holder.getView(R.id.tv_remove_black_list)).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            presenter.removeBlackList(postion);
        });
        holder.setText(R.id.tv_name, s.getName());
        // TextUtils.isEmpty is true for both null and "", so a user without an intro shows the
        // intro_default string instead of a blank line.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(s.getIntro()) ? getContext().getString(R.string.intro_default) : s.getIntro());
        ImageUtils.loadUserHead(s, (UserAvatarView) holder.getView(R.id.iv_headpic),false);
        // A tap on the whole row goes to the user's information screen. It uses the same
        // one-second throttle, so two quick taps open it only once.
        RxView.clicks(holder.getConvertView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
           openUserInfo(getContext(),s);
        });

    }

    private void openUserInfo(Context context ,UserInfoBean userInfoBean){
        UsersInformationActivity.startWithFrom(context, userInfoBean);
    }

}
