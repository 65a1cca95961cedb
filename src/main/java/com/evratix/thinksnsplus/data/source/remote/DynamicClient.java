package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.SearchChatResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server; each job adds those it calls.
 */
public interface DynamicClient {
    /**
     * The signed-in user's friends whose name or remark holds keyword (type "chat").
     */
    @GET("api/v2/search")
    Observable<SearchChatResult> search(@Query("type") String type, @Query("keyword") String keyword,
                                        @Query("state") int state, @Query("limit") String limit);
}
