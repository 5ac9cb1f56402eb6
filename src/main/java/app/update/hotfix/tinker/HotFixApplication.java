/*
 * Base Application that Tinker use requires; adds nothing to TinkerApplication.
 */
package app.update.hotfix.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;

public class HotFixApplication extends TinkerApplication {
}
