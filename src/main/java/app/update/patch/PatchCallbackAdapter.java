/*
 * Patch listener that only holds a PatchDownloader, which PatchCheckCallback reaches by casting
 * its listener to this type.
 */
package app.update.patch;

/**
 * update-listener callback implement
 */

public class PatchCallbackAdapter implements PatchDownloader.PatchListener{


    public final PatchDownloader updater;
    public PatchCallbackAdapter(PatchDownloader
                                        updater) {
        this.updater = updater;
    }

}
