/*
 * Single-method callback that hands over a CaptchaRespModel through getYZM.
 */
package com.lanneria.police.Iinterface;

import com.lanneria.police.model.common.CaptchaRespModel;

public interface ICountBtnCallback {
    void getYZM(CaptchaRespModel captchaRespModel);
}
