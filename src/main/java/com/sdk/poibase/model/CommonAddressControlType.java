package com.sdk.poibase.model;

/**
 * How the common (home/company) addresses are controlled on the address page.
 */
public enum CommonAddressControlType {
}
