package org.pelvolix.mobilekit;

import android.support.v4.content.FileProvider;

/**
 * The support library's FileProvider under the plug-in's own name, so that its provider entry does
 * not clash with another library's.
 */
public class MBKFileProvider extends FileProvider {
}
