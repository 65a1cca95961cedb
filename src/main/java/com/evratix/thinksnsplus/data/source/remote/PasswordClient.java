package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server for passwords.
 */
public interface PasswordClient {
    @FormUrlEncoded
    @PUT("api/v2/user/password")
    Observable<Object> changePasswordV2(@Field("old_password") String oldPassword, @Field("password") String newPassword);

    /**
     * A new password for the account of a phone, proved by the verification code sent to it.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/retrieve-password")
    Observable<Object> findPassword(@Field("phone") String phone, @Field("verifiable_code") String verifiableCode,
                                    @Field("password") String password);
}
