/*
 * Holds an integer code and a message string as public mutable fields.
 */
package com.lc.xdedu.base;

public class BaseDataResult {

    public int code;
    public String message;
    
}
