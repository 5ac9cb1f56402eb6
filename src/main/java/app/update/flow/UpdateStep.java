/*
 * Base step: execute must be implemented; onUpdateInfo defaults to doing nothing.
 */
package app.update.flow;

import com.sf.appupdater.entity.UpdateInfo;

abstract public class UpdateStep {

    public void onUpdateInfo(UpdateInfo updateInfo) {}

    abstract public void execute();
}
