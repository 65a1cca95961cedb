/*
 * Connects the camera scanner to the presenter and carries out what the presenter answers. The
 * camera runs from onStart to onStop, and the scanner view is released in onDestroyView. Each
 * decoded text is sorted by its prefix into a user lookup or a team lookup; any other text shows
 * an error and decoding resumes. The presenter answers through setUserInfo, startGroupChat,
 * joinGroupDialog, joinSuccess, joinFail and reStartScan. Opening a profile or a chat also
 * finishes this activity, so a back press does not return to the scanner.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The camera view scans; a decoded text "user:ID" opens that user, "team:ID" or "team:ID:INVITER" that group
 * (joining it first when the user is not in it). MyCodeActivity shows the user's own code.
 */
public class ScanCodeFragment extends TSFragment<ScanCodeContract.Presenter> implements ScanCodeContract.View,
        ZXingView.Delegate {
    public static final String USER_PREFIX = "user:";
    public static final String TEAM_PREFIX = "team:";

    ZXingView mZxScan;
    AppCompatImageView mIvLight;
    TextView mTvToolbarLeftText;
    RelativeLayout mRlToolbarLayout;
    /**
     * Flipped on each tap of the light icon and mirrored in the icon's selected state, so the icon
     * and the flashlight stay in step.
     */
    private boolean mLightOn;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_scan_code;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Sends every decode result to onScanQRCodeSuccess.
        mZxScan.setDelegate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera and decoding run only while the fragment is started.
        mZxScan.startCamera();
        mZxScan.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        // The camera is stopped before super.onStop, so it is released whenever the screen leaves
        // view.
        mZxScan.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mZxScan.onDestroy();
        super.onDestroyView();
    }

    /**
     * Any id other than the light, my-code and album icons closes the screen; the album icon only
     * shows a notice and picks no image.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_light) {
            mLightOn = !mLightOn;
            mIvLight.setSelected(mLightOn);
            if (mLightOn) {
                mZxScan.openFlashlight();
            } else {
                mZxScan.closeFlashlight();
            }
        } else if (id == R.id.iv_my_code) {
            startActivity(new Intent(mActivity, MyCodeActivity.class));
        } else if (id == R.id.iv_album) {
            showSnackWarningMessage(getString(R.string.qr_scan_album_none));
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null result becomes empty text, and surrounding spaces are dropped. For example,
        // "user:42" calls getUserInfo(42). "user:" or "user:ab" fails the digits test, does not
        // start with "team:", and so ends in reStartScan.
        String text = result == null ? "" : result.trim();
        if (text.startsWith(USER_PREFIX) && text.substring(USER_PREFIX.length()).matches("\\d+")) {
            mPresenter.getUserInfo(Long.parseLong(text.substring(USER_PREFIX.length())));
        } else if (text.startsWith(TEAM_PREFIX) && text.length() > TEAM_PREFIX.length()) {
            // "team:7" gives team 7 with no inviter, and "team:7:99" gives inviter 99. Because
            // split drops trailing empty parts, "team:7:" also has no inviter. Parts after the
            // second are ignored.
            String[] parts = text.substring(TEAM_PREFIX.length()).split(":");
            mPresenter.getTeamAndHandleJoin(parts[0], parts.length > 1 ? parts[1] : null);
        } else {
            reStartScan(getString(R.string.qr_scan_unknown));
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // The profile is opened with the "qrCode" source tag before the scanner closes.
        UsersInformationActivity.startWithFrom(mActivity, userInfoBean, "qrCode");
        mActivity.finish();
    }

    @Override
    public void startGroupChat(String teamId) {
        ChatActivity.start(mActivity, teamId, SessionTypeEnum.Team);
        mActivity.finish();
    }

    @Override
    public void reStartScan(String content) {
        showSnackErrorMessage(content);
        // Shows the message, then resumes decoding with the camera still running, so the next code
        // in view is read.
        mZxScan.startSpot();
    }

    @Override
    public void joinGroupDialog(Team team, String inviter) {
        // A one-element array lets the click lambdas reach the popup that is built in the same
        // expression they are passed to.
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder().with(mActivity)
                .item1Str(getString(R.string.qr_scan_join_group, team.getName()))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(() -> {
                    pop[0].hide();
                    mPresenter.joinGroup(team, inviter);
                })
                .bottomClickListener(() -> pop[0].hide())
                .build();
        pop[0].show();
    }

    @Override
    public void joinSuccess(String teamId) {
        // After a join, the group's chat opens the same way as for a group the user already
        // belongs to, and the scanner closes.
        startGroupChat(teamId);
    }

    @Override
    public void joinFail(String e) {
        showSnackErrorMessage(e);
    }
}
