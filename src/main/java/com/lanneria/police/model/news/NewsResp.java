/*
 * One page of the news-list reply: its items plus two page counters kept as ints.
 */
package com.lanneria.police.model.news;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表 /api/news/newsList
 */
public class NewsResp {

    /**
     * Starts empty, so getList() is non-null unless it is set to null.
     */
    List<NewsListResp> list = new ArrayList<>();
    int maxPage;
    /**
     * An int, so it is 0 when the reply omits it.
     */
    int maxSize; //总页数

    public List<NewsListResp> getList() {
        return list;
    }

    public void setList(List<NewsListResp> list) {
        this.list = list;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
