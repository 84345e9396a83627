/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.evrodor.doctor.module.base.model;

public class Conversation {
}
