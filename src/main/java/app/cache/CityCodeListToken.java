/*
 * Gson type token describing a List of CityCodeInfo, the shape the stored city list is parsed
 * into.
 */
package app.cache;

import com.google.gson.reflect.TypeToken;
import com.melravan.hyb.bean.CityCodeInfo;

import java.util.List;

public class CityCodeListToken extends TypeToken<List<CityCodeInfo>> {
    public CityCodeListToken(CityCodeCache cache) {}
}
