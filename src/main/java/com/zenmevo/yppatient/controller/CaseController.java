/*
 * Runs requests exactly as PatientController does, except that processCommand skips the code 1
 * view notification sent before each request.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.network.RequestEntity;

public class CaseController extends PatientController {
    public CaseController(IView iView) {
        super(iView);
    }

    @Override
    public void processCommand(UrlEntity url, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        request(new RequestEntity(url, bundle, this));
    }
}
