/*
 * Contract for coin purchases driven from a Context, with each package purchase described by a
 * string-to-string parameter map.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

import java.util.Map;

public interface IBuyCoinService {
    void init(Context context);
    void ShowBuyCoinDialog(Context context);
    void BuyCoinPackage(Context context, Map<String, String> mapParam);
}
