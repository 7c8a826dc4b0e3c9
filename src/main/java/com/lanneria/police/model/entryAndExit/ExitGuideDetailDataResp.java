/*
 * Outer wrapper whose single data field holds an ExitGuideDetailResp. The field is null until
 * setData is called.
 */
package com.lanneria.police.model.entryAndExit;

/**
 * 出入境事项的data的数据返回列表
 */

public class ExitGuideDetailDataResp {

    ExitGuideDetailResp data;


    public ExitGuideDetailResp getData() {
        return data;
    }

    public void setData(ExitGuideDetailResp data) {
        this.data = data;
    }
}
