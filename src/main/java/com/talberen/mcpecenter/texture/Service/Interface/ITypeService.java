/*
 * Contract for content type lookups; getAllType returns its list directly instead of through a
 * callback.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.app.Activity;

import com.talberen.mcpecenter.texture.Network.Models.Type;

import java.util.List;

public interface ITypeService {
    List<Type> getAllType(Activity activity);
    void getTypeName(String id);
}
