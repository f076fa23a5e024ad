/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrelin.user.bean;

public class FreshConfig {

}
