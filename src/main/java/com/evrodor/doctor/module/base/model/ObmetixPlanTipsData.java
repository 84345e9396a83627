/*
 * Holds a tip title, its content and a list of info lines.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class ObmetixPlanTipsData {

    public String title;

    public String content;

    public List<String> info;
}
