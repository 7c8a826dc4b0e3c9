package com.lanneria.police.utils;

public class UrlUtils {

    public static String getHTUrl(){
        StringBuffer url = new StringBuffer();
        // This is a full address with host and port, unlike the paths from getPublicList. The
        // setting police.host, when given, replaces its scheme, host and port.
        url.append(System.getProperty("police.host", "http://203.0.113.18:81"));
        url.append("/dashboard");
        return url.toString();
    }

    public static String getPublicList(int type){
        StringBuffer url = new StringBuffer();
        // Only a path is returned. An unknown type gives the bare "/api/news/".
        url.append("/api/news/");
        switch (type){
            case 1:
                url.append("policeAffairsInfoList");
                break;
            case 2:
                url.append("powerList");
                break;
            case 3:
                url.append("disclosureInfoList");
                break;
            case 4:
                url.append("homeBannerList");
                break;
            case 5:
                url.append("trafficInfoList");
                break;
            case 6:
                url.append("securityInfoList");
                break;
            default:
                break;
        }
        return url.toString();
    }
}
