/*
 * Empty subclass of the AndroidX FileProvider, so all of its behaviour comes from the superclass.
 */
package com.download;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
