/*
 * Holds one shared base web address as a compile-time string constant.
 */
package com.example.constants;

public class ConstantsUrl {  
     public static final String BASEURL = "http://portal.example/wapindex.asp";
}
