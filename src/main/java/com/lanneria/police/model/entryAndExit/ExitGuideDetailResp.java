/*
 * Groups three parts of one detail response: data1 is a single notes object, data2 a list of
 * material items, and data3 a single address. Each part stays null until set.
 */
package com.lanneria.police.model.entryAndExit;

import java.util.List;

/**
 *
 * 出入境事项的详细的data的数据返回列表
 */

public class ExitGuideDetailResp {

    ExitGuideNotesResp data1;
    List<ExitGuideMaterialResp> data2;
    ExitGuideAddressResp data3;

    public ExitGuideNotesResp getData1() {
        return data1;
    }

    public void setData1(ExitGuideNotesResp data1) {
        this.data1 = data1;
    }

    public List<ExitGuideMaterialResp> getData2() {
        return data2;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getData2.
     */
    public void setData2(List<ExitGuideMaterialResp> data2) {
        this.data2 = data2;
    }

    public ExitGuideAddressResp getData3() {
        return data3;
    }

    public void setData3(ExitGuideAddressResp data3) {
        this.data3 = data3;
    }

}
