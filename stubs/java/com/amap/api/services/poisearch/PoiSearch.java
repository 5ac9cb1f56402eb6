// A plain stand-in for the AMap search SDK's PoiSearch, for running the app without the AMap SDK:
// only the members this app calls. It stands for AMap's search server: it searches the places of
// PlaceData by keyword (name, type or address), category, city and distance from the bound's
// centre, one page at a time, and reports on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Filters the local PlaceData list on the calling thread and posts only the callback, where
     * the AMap SDK sends the query to AMap's server in the background.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PlaceData place : PlaceData.all()) {
            if (!isEmpty(query.query) && !place.name.contains(query.query)
                    && !place.type.contains(query.query) && !place.address.contains(query.query)) {
                continue;
            }
            if (!isEmpty(query.category) && !place.type.contains(query.category)) {
                continue;
            }
            if (!isEmpty(query.city) && !place.inCity(query.city)) {
                continue;
            }
            PoiItem item = new PoiItem(place.id, place.point, place.name, place.address);
            if (bound != null) {
                int distance = PlaceData.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                        place.point.getLatitude(), place.point.getLongitude());
                if (distance > bound.radiusInMeters) {
                    continue;
                }
                item.setDistance(distance);
            }
            found.add(item);
        }
        if (bound != null && bound.isDistanceSort) {
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        // pageNum counts from 0
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always code 1000, AMap's success code; the SDK passes other codes for failed
                    // searches, which this stub never reports.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }
}
