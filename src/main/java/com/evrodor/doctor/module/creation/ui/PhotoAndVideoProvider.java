/*
 * A FileProvider subclass with no behavior of its own.
 */
package com.evrodor.doctor.module.creation.ui;

import androidx.core.content.FileProvider;

public class PhotoAndVideoProvider extends FileProvider {

}
