/*
 * Declares no members; a Request holds one in its requestParams field.
 */
package com.unionpay.tsmservice.mi.request;

public class RequestParams {
}
