/*
 * Declares no members; a Request holds one in its spec field.
 */
package com.unionpay.tsmservice.mi;

public class RequestSpec {
}
