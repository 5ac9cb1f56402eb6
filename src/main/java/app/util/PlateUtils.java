package app.util;

import java.util.regex.Pattern;

/**
 * Chinese licence plates.
 */
public class PlateUtils {

    /**
     * A province's short name, the issuing letter, then five serial characters (six on a new
     * energy plate; I and O are not used), the last of which may be 挂, 学, 警, 港 or 澳.
     */
    public static final Pattern PLATE_PATTERN = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
}
