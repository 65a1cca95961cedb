// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatEngineConfig {
    private final AVChatServerAddresses serverAddresses;

    private AVChatEngineConfig(AVChatServerAddresses serverAddresses) {
        this.serverAddresses = serverAddresses;
    }

    public AVChatServerAddresses getServerAddresses() {
        return serverAddresses;
    }

    public static class Builder {
        private AVChatServerAddresses addresses;

        public Builder serverAddresses(AVChatServerAddresses addresses) {
            this.addresses = addresses;
            return this;
        }

        public AVChatEngineConfig build() {
            return new AVChatEngineConfig(addresses);
        }
    }
}
