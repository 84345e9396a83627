/*
 * An empty final class with no fields or methods.
 */
package com.evrodor.doctor.module.base.database.entity;

public final class EntityConstants {
}
