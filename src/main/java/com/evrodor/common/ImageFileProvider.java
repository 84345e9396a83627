/*
 * A FileProvider with no added behaviour, giving it a class name of its own.
 */
package com.evrodor.common;

import androidx.core.content.FileProvider;

public class ImageFileProvider extends FileProvider {
}
