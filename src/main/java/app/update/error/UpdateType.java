/*
 * Maps each upgrade kind to the integer upgradeType that patch checking compares against through
 * getValue.
 */
package app.update.error;

public enum UpdateType {
    /*
    * 0：不升级
    * 1：普通升级
    * 2：强制升级
    * 3：回滚
    *
    * */
    NO_UPDATE(0),
    COMMON_UPDATE(1),
    FORCE_UPDATE(2),
    ROLLBACK(3);


    private int value;
    UpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
