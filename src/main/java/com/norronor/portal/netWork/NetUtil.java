/*
 * Declares an empty public class that has no fields or methods.
 */
package com.norronor.portal.netWork;

public class NetUtil {}
