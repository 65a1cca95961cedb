package com.evratix.thinksnsplus.data.source.remote;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server; each job adds those it calls.
 */
public interface InfoClient {
    /** Information articles whose title or text holds the keyword ({"title": ...}). */
    @GET("api/v2/news")
    Observable<List<JsonObject>> searchInfo(@Query("keyword") String keyword);
}
