/*
 * Holds one log record: the tag, level and message given by the caller, plus time, version, device
 * and caller-location fields that the creator fills in afterwards. toString prints every field,
 * with fileName shown under the name "filename".
 */
package app.log;

public class LogInfo {
    public String  tag; // 标记
    public String  level; // 日志级别
    public String  msg; // 日志信息
    public String  fileName; // 文件路径
    public String  className; // 全限定类名
    public String  methodName; // 方法名
    public int     lineNumber;
    public long    time;
    public String  timeStr;
    public String  sdkVersion;
    public String  appVersion;
    public String  osVersion;
    public String  model;
    public String  deviceId;
    public String  identity;

    /**
     * Only tag, level and msg come from the arguments. The time, timeStr, version and device
     * fields stay 0 or null until the creator sets them, as Logger.createLog does.
     */
    public LogInfo(String tag, String level, String msg) {
        this.tag = tag;
        this.level = level;
        this.msg = msg;
        this.fileName = "";
        this.className = "";
        this.methodName = "";
        // The -1 and the empty strings mean no caller location. They remain when the stack lookup
        // finds no frame.
        this.lineNumber = -1;
        this.identity = "";
    }

    @Override
    public String toString() {
        return "LogInfo{" +
                "tag='" + tag + '\'' +
                ", level='" + level + '\'' +
                ", msg='" + msg + '\'' +
                ", filename='" + fileName + '\'' +
                ", className='" + className + '\'' +
                ", methodName='" + methodName + '\'' +
                ", lineNumber=" + lineNumber +
                ", time=" + time +
                ", timeStr='" + timeStr + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", model='" + model + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", identity='" + identity + '\'' +
                '}';
    }
}
