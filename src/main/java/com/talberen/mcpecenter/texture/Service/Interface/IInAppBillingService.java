/*
 * Contract that supplies the anjlab BillingProcessor for in-app purchases, given a Context.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public interface IInAppBillingService {
    BillingProcessor getBillingProcessor(Context context);
}
