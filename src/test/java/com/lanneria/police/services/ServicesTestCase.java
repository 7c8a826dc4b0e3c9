package com.lanneria.police.services;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.activity.home_top.CivilianServiceActivity;
import com.lanneria.police.activity.main.MainActivity;

/** The way into 便民服务 that its tests share. */
public abstract class ServicesTestCase extends AppTestCase {

    /** Home tab → 便民服务. */
    protected static CivilianServiceActivity openServices(MainActivity main) {
        return openTile(main, "便民服务", CivilianServiceActivity.class);
    }
}
