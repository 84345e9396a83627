/*
 * Pairs an integer key with a tip text; it has no behavior.
 */
package com.evrodor.doctor.module.base.model;

public class ChatBubbleInfo {
    public int key;
    public String tip;
}
