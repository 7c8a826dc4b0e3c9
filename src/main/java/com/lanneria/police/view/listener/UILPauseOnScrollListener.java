/*
 * Forwards GalleryFinal's pause and resume calls to the global Universal Image Loader instance;
 * both constructor flags go unchanged to the superclass.
 */
package com.lanneria.police.view.listener;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * 图片选择列表滚动时暂停 / 恢复 Universal Image Loader 的加载。
 */
public class UILPauseOnScrollListener extends PauseOnScrollListener {

    public UILPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }
}
