/*
 * Groups four separate HomeListRes lists, home1 through home4, in one Serializable object, and
 * each list is set and read on its own.
 */
package com.lanneria.police.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeDataRes implements Serializable{

    /**
     * Each of the four lists starts as null and is stored by reference, so a caller that changes a
     * list after setting it also changes what this object holds.
     */
    List<HomeListRes> home1;

    List<HomeListRes> home2;

    List<HomeListRes> home3;

    List<HomeListRes> home4;

    public List<HomeListRes> getHome1() {
        return home1;
    }

    public void setHome1(List<HomeListRes> home1) {
        this.home1 = home1;
    }

    public List<HomeListRes> getHome2() {
        return home2;
    }

    public void setHome2(List<HomeListRes> home2) {
        this.home2 = home2;
    }

    public List<HomeListRes> getHome3() {
        return home3;
    }

    public void setHome3(List<HomeListRes> home3) {
        this.home3 = home3;
    }

    public List<HomeListRes> getHome4() {
        return home4;
    }

    public void setHome4(List<HomeListRes> home4) {
        this.home4 = home4;
    }
}
