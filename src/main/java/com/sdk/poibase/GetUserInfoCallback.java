/*
 * Serializable so that PoiSelectParam, which holds one in getUserInfoCallback, can itself be
 * serialized.
 */
package com.sdk.poibase;

import java.io.Serializable;

/**
 * Supplies the signed-in user. getUserInfo() is the key of the user's cached common addresses.
 */
public interface GetUserInfoCallback extends Serializable {
    String getToken();

    String getUserId();

    String getUserInfo();
}
