package com.weldanex.kipinmobile.data.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldanex.kipinmobile.di.BasicAuthInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Headers added to every request; the networking library reads them from the serialized fields.
 */
@Singleton
public class ApiHeader {

    @Expose
    @SerializedName("Authorization")
    private String mBasicAuth;

    @Inject
    public ApiHeader(@BasicAuthInfo String basicAuth) {
        mBasicAuth = basicAuth;
    }
}
