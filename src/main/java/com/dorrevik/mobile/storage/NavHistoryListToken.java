/*
 * Captures ArrayList<NavHistoryItem> as a runtime Type for Gson through TypeToken subclassing.
 */
package com.dorrevik.mobile.storage;

import com.google.gson.reflect.TypeToken;
import com.dorrevik.mobile.vo.NavHistoryItem;

import java.util.ArrayList;

public final class NavHistoryListToken extends TypeToken<ArrayList<NavHistoryItem>> {

}
