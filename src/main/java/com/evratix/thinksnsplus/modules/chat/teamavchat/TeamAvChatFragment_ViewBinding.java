/*
 * Binds a TeamAvChatFragment to its layout. The constructor looks up required views in source,
 * stores four of them in the fragment's fields, and routes clicks on ten views to the fragment's
 * single onClickView handler. Each clickable view is also kept in a field here so unbind can
 * remove its listener later. unbind works only once: it clears the fragment's fields and detaches
 * every listener.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public final class TeamAvChatFragment_ViewBinding implements Unbinder {
    public TeamAvChatFragment target;

    /**
     * Kept so unbind can clear listeners. Of these, only the item container and shield-user views
     * are also held by the fragment, as enlargeUserView and voiceMuteButton.
     */
    public View viewItemContainer;
    public View viewShieldUser;
    public View viewSwitchCamera;
    public View viewEnableVideo;
    public View viewEnableAudio;
    public View viewVolume;
    public View viewHung;
    public View viewHangUp;
    public View viewMinisize;
    public View viewAddUser;

    /**
     * findRequiredView throws if an id is missing from source, and the quoted text names the field
     * or method being bound. A layout lacking any of these ids therefore fails the whole binding.
     */
    @UiThread
    public TeamAvChatFragment_ViewBinding(final TeamAvChatFragment target, View source) {
        this.target = target;

        View view;
        target.callLayout = Utils.findRequiredView(source, R.id.team_avchat_call_layout, "field 'callLayout'");
        target.surfaceLayout = Utils.findRequiredView(source, R.id.team_avchat_surface_layout, "field 'surfaceLayout'");
        // One lookup serves two roles: the view becomes the fragment's enlargeUserView and also a
        // click source.
        view = Utils.findRequiredView(source, R.id.cl_item_container, "field 'enlargeUserView' and method 'onClickView'");
        target.enlargeUserView = view;
        viewItemContainer = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a rapid double tap reaches onClickView once. Only the passed view
        // tells the shared handler which button was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avchat_shield_user, "field 'voiceMuteButton' and method 'onClickView'");
        target.voiceMuteButton = view;
        viewShieldUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views bound only for clicks are not given to the fragment; the fields in this class are
        // their only references here.
        view = Utils.findRequiredView(source, R.id.avchat_switch_camera, "method 'onClickView'");
        viewSwitchCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avchat_enable_video, "method 'onClickView'");
        viewEnableVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avchat_enable_audio, "method 'onClickView'");
        viewEnableAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_avchat_volume, "method 'onClickView'");
        viewVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hung, "method 'onClickView'");
        viewHung = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avchat_hang_up, "method 'onClickView'");
        viewHangUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minisize, "method 'onClickView'");
        viewMinisize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_user, "method 'onClickView'");
        viewAddUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeamAvChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds the bound views.
        target.callLayout = null;
        target.surfaceLayout = null;
        target.enlargeUserView = null;
        target.voiceMuteButton = null;

        // Each listener is removed while its field is still set, so unbind must only follow a
        // completed constructor.
        viewItemContainer.setOnClickListener(null);
        viewItemContainer = null;
        viewShieldUser.setOnClickListener(null);
        viewShieldUser = null;
        viewSwitchCamera.setOnClickListener(null);
        viewSwitchCamera = null;
        viewEnableVideo.setOnClickListener(null);
        viewEnableVideo = null;
        viewEnableAudio.setOnClickListener(null);
        viewEnableAudio = null;
        viewVolume.setOnClickListener(null);
        viewVolume = null;
        viewHung.setOnClickListener(null);
        viewHung = null;
        viewHangUp.setOnClickListener(null);
        viewHangUp = null;
        viewMinisize.setOnClickListener(null);
        viewMinisize = null;
        viewAddUser.setOnClickListener(null);
        viewAddUser = null;
    }
}
