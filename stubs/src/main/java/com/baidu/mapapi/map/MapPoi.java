/*
 * Stand-in for the Baidu map SDK's MapPoi (a point of interest of the map's own layer). The stand-in
 * map draws no such layer, so none is ever reported.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
