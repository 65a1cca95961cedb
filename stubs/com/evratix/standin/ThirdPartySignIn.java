// Stand-in for the third-party sign-in SDKs (WeChat, QQ, Weibo; none can be had here): signing in with a provider
// hands back the identity of the account this device holds there (an access token and a name), with no network.
// The account is made on the first sign-in with a provider, so later sign-ins hand back the same identity.
package com.evratix.standin;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ThirdPartySignIn {
    public static final class Identity {
        public final String provider;
        public final String accessToken;
        public final String name;

        Identity(String provider, String accessToken, String name) {
            this.provider = provider;
            this.accessToken = accessToken;
            this.name = name;
        }
    }

    private static final Map<String, Identity> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private ThirdPartySignIn() {
    }

    /** Signs in with the provider ("wechat", "qq" or "weibo") and answers who the user is there. */
    public static Identity signIn(String provider) {
        return ACCOUNTS.computeIfAbsent(provider, p -> {
            StringBuilder name = new StringBuilder(p);
            for (int i = 0; i < 6; i++) {
                name.append((char) ('a' + RANDOM.nextInt(26)));
            }
            return new Identity(p, UUID.randomUUID().toString(), name.toString());
        });
    }
}
