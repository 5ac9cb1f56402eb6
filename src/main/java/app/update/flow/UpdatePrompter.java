package app.update.flow;

/**
 * 提示升级，弹出对话框通知用户是否升级到新版本。
 */
public interface UpdatePrompter {
	/**
	 * 弹出窗口提醒用户升级
	 * @param updateTask 调用方通过该升级任务控制升级流程
	 */
	void prompt(UpdateTask updateTask);
}
