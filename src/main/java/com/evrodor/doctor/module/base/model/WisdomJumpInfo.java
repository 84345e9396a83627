/*
 * Serializable pair of a function name and its link path.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;

public class WisdomJumpInfo implements Serializable
{
    public String name;//功能名称
    public String linkPath;//智医助手路径
}
