/*
 * Starts the upgrade immediately by casting the task to UpdateManager.
 */
package app.update.flow;

/**
 * update immediately.
 *
 */
public class DirectUpdateHandler implements UpdatePrompter {

	@Override
	public void prompt(UpdateTask task) {
		((UpdateManager)task).onUpgradeClick();
	}
}
