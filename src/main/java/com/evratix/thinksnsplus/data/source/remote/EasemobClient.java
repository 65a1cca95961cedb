package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfoBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server for IM accounts and groups.
 */
public interface EasemobClient {
    /**
     * The signed-in user's IM account and token.
     */
    @GET("api/v2/im/users")
    Observable<NimLoginInfoBean> getNimLoginInfo();

    @GET("api/v2/im/groups")
    Observable<List<ChatGroupBean>> getGroupInfo(@Query("id") String ids);
}
