/*
 * Opens the call screen for an incoming call through AVChatActivity.startIncoming, which clears
 * its idle flag before launching so the screen stays open.
 */
package com.evratix.thinksnsplus.modules.chat.avchat

import com.netease.nimlib.sdk.avchat.model.AVChatData

object TSAVChatProfile : AVChatProfile() {

    /**
     * 收到音视频通话请求，需要显示来电界面
     * @param config 音视频通话配置
     * @param displayName 主叫方显示名称
     */
    override fun onShowIncomingCall(config: AVChatData?, displayName: String?, source: Int) {
        AVChatActivity.startIncoming(AVChatKit.getContext(), config, displayName, source)
    }
}
