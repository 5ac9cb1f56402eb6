/*
 * An update-flow step that keeps a HomeViewModel reference; its execute step does nothing.
 */
package app.home;

import app.update.flow.UpdateStep;

public class HelpDialogCallback extends UpdateStep {

    public final HomeViewModel presenter;

    public HelpDialogCallback(HomeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        // nothing to run for this step
    }
}
