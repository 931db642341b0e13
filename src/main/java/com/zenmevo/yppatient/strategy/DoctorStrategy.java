/*
 * Implements the controller strategy with an empty success handler, so any successful result
 * passed to it is ignored.
 */
package com.zenmevo.yppatient.strategy;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IControllerStrategy;
import com.zenmevo.abase.entity.UrlEntity;

public class DoctorStrategy implements IControllerStrategy {
    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String result) {

    }
}
