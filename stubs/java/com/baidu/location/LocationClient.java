// Stand-in for the Baidu Location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/** Only used as a field type by the app, never created. */
public class LocationClient {
}
