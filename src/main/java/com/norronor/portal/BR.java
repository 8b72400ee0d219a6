/*
 * Holds the int constants that binding calls take in place of property names.
 */
package com.norronor.portal;

/**
 * Data-binding property ids, as the binding compiler would generate them. Every layout's variable
 * is set with id 1 (DataBinderMapperImpl names it "data"); 0 is "all properties".
 */
public class BR {
    public static final int _all = 0;

    public static final int data = 1;
}
