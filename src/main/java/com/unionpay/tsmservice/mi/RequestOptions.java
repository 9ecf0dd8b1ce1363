/*
 * Declares no members; Request and TsmServiceClient.sendRequest carry it as a type.
 */
package com.unionpay.tsmservice.mi;

public class RequestOptions {
}
