package app.registry;

import app.update.patch.PatchDownloader;

/**
 * Holds the patch downloader HotFixImpl.init creates, for install to use.
 */
public class ServiceRegistry {
    public static PatchDownloader service;
}
