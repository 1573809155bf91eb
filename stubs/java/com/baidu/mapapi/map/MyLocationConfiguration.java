// Stands in for the Baidu map SDK's MyLocationConfiguration (only declared as a field type by the app).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
}
