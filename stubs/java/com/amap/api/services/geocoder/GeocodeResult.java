// A plain stand-in for the AMap search SDK's GeocodeResult, for running the app without the AMap
// SDK: the app only names the type (GeocodeSearch never geocodes forward here, nothing asks it to).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
