/*
 * Plain holder for an assistant's id, name and avatar URL.
 */
package com.evrodor.doctor.module.base.model;

public class AssistantInfo {

    public long id;

    public String name;

    public String headUrl;
}
