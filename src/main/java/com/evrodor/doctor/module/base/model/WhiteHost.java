/*
 * Holds one host string; there are no other fields or methods.
 */
package com.evrodor.doctor.module.base.model;

public class WhiteHost {

    public String host;
}
