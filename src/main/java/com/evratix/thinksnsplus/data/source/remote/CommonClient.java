package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.LocationBean;

import java.util.List;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server shared by many screens.
 */
public interface CommonClient {
    /**
     * A verification code to the phone of an existing account.
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    Observable<Object> getMemberVertifyCode(@Field("phone") String phone);

    /**
     * A verification code to a phone that has no account yet.
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes/register")
    Observable<Object> getNonMemberVertifyCode(@Field("phone") String phone);

    /**
     * The hot cities.
     */
    @GET("api/v2/locations/hots")
    Observable<List<LocationBean>> getHotCities();

    /**
     * The places right below the one with this id (0: the top level).
     */
    @GET("api/v2/locations/areas")
    Observable<List<LocationBean>> getAreaList(@Query("pid") long pid);

    /**
     * The places whose name holds the text.
     */
    @GET("api/v2/locations/search")
    Observable<List<LocationBean>> searchLocation(@Query("name") String name);

    /**
     * Stores a file (form fields name, mime and content, the file in base64); answers {"id": the file's id}.
     */
    @POST("api/v2/files")
    Observable<JsonObject> uploadFile(@Body RequestBody form);
}
