/*
 * Looks up the audio, video and surface root views of AVChatFragment by id in the source view and
 * clears them again on unbind. findRequiredView fails, naming the quoted field, when an id is
 * absent from the layout.
 */
package com.evratix.thinksnsplus.modules.chat.avchat;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public final class AVChatFragment_ViewBinding implements Unbinder {
    public AVChatFragment target;

    @UiThread
    public AVChatFragment_ViewBinding(AVChatFragment target, View source) {
        this.target = target;

        target.audioRoot = Utils.findRequiredView(source, R.id.avchat_audio_layout, "field 'audioRoot'");
        target.videoRoot = Utils.findRequiredView(source, R.id.avchat_video_layout, "field 'videoRoot'");
        target.surfaceRoot = Utils.findRequiredView(source, R.id.avchat_surface_layout, "field 'surfaceRoot'");
    }

    @Override
    public void unbind() {
        AVChatFragment target = this.target;
        // Because target is nulled just below, a second unbind call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audioRoot = null;
        target.videoRoot = null;
        target.surfaceRoot = null;
    }
}
