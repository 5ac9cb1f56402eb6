// Not a class of the AMap SDK: the places behind the stand-ins for AMap's search server and
// location service (PoiSearch, GeocodeSearch, AMapLocationClient), for running the app without the
// AMap SDK. They are read once from poi-data.tsv beside this class on the class path
// (stubs/resources): tab-separated id, name, type, latitude, longitude, province, city, cityCode,
// district, adCode, address; lines starting with # are comments.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {
    private static List<PlaceData> places;

    public final String id;
    public final String name;
    public final String type;
    public final LatLonPoint point;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String adCode;
    public final String address;

    private PlaceData(String[] f) {
        id = f[0];
        name = f[1];
        type = f[2];
        point = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
        province = f[5];
        city = f[6];
        cityCode = f[7];
        district = f[8];
        adCode = f[9];
        address = f[10];
    }

    public static synchronized List<PlaceData> all() {
        if (places == null) {
            List<PlaceData> list = new ArrayList<>();
            try (InputStream in = PlaceData.class.getResourceAsStream("poi-data.tsv")) {
                if (in == null) {
                    throw new IllegalStateException("poi-data.tsv is not on the class path");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        list.add(new PlaceData(line.split("\t", -1)));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place nearest to the point (in the city, unless that is null), or null when there is none. */
    public static PlaceData nearest(double latitude, double longitude, String city) {
        PlaceData nearest = null;
        int best = Integer.MAX_VALUE;
        for (PlaceData place : all()) {
            if (city != null && !place.inCity(city)) {
                continue;
            }
            int d = distance(latitude, longitude, place.point.getLatitude(), place.point.getLongitude());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Great-circle distance in metres. */
    public static int distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Province, city (left out where it is the province, as for Beijing), district and street address. */
    public String fullAddress() {
        return province + (city.equals(province) ? "" : city) + district + address;
    }

    /** AMap takes a city as its name (also without 市), its city code or its adCode. */
    public boolean inCity(String c) {
        return c.equals(city) || c.equals(cityCode) || c.equals(adCode) || city.startsWith(c);
    }
}
