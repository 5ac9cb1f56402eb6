/*
 * Subclasses androidx FileProvider with no added behaviour, inheriting all its file-sharing logic.
 */
package com.sf.appupdater.appupdate;

import androidx.core.content.FileProvider;

public class AppUpdaterFileProvider extends FileProvider {
}
