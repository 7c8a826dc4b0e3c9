/*
 * Sets a new gesture pattern by having the user draw it twice. During the first drawing,
 * onBlockSelected collects the block ids. When that gesture ends, the ids become the answer the
 * view checks the second drawing against and are also joined with commas into mPatternLock.
 * isSecond records which round is active. A matching second drawing saves the string, turns the
 * lock switch on and opens the main screen; a mismatch clears the state and starts over from the
 * first round.
 */
package com.lanneria.police.activity.patternlock;

import android.view.View;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.patternlock.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PatternLockSetActivity extends BaseActivity implements View.OnClickListener {
    private GestureLockViewGroup glv_pattern_lock;
    /**
     * Built only at the end of the first round; for example blocks 2, 4, 6 give "2,4,6", the
     * format PatternLockConfirmActivity splits back into ids.
     */
    private String mPatternLock = "";
    private boolean isSecond;
    /**
     * Block ids in the order they were selected during the first drawing; cleared when the second
     * drawing does not match.
     */
    private List<Integer> mFirstList = new ArrayList<>();
    TextView tv_title;
    @Override
    protected int setContentView() {
        return R.layout.activity_patternlock_set;
    }

    @Override
    protected void init() {
        glv_pattern_lock = findViewById(R.id.glv_pattern_lock);
        tv_title =  findViewById(R.id.tv_title);
        glv_pattern_lock.setUnMatchExceedBoundary(5);
        glv_pattern_lock.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                // Only first-round selections are recorded; in the second round the view compares
                // against the answer set earlier.
                if (!isSecond) {
                    mFirstList.add(cId);
                }

            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (isSecond) {
                    if (matched) {
                        ToastUtil.makeShortToastGravity("设置成功");
                        SharedValueUtil.saveSharedString(Constants.PATTERN_LOCK, mPatternLock);
                        SharedValueUtil.saveSharedBoolean(Constants.PATTERN_LOCK_SWITCH, true);
                        startActivity(MainActivity.class);
                        finish();
                    } else {
                        glv_pattern_lock.reset();
//                        重新设置手势密码
                        isSecond = false;
                        // Must be emptied too, because the string is built with +=; otherwise the
                        // next first round would append to the old pattern.
                        mPatternLock = "";
                        mFirstList.clear();
                        ToastUtil.makeShortToastGravity("密码与之前设置不同，请重新设置密码");
                    }
                } else {
//                    设置手势密码
                    isSecond = true;
                    // The path is reset before the answer is set so the second drawing starts
                    // clean.
                    glv_pattern_lock.reset();
                    int[] answer = new int[mFirstList.size()];
                    for (int i = 0; i < mFirstList.size(); i++) {
                        answer[i] = mFirstList.get(i);
                        // The last id gets no trailing comma, so a list [3, 5, 7] produces
                        // "3,5,7".
                        if (i == mFirstList.size() - 1) {
                            mPatternLock += mFirstList.get(i);
                        } else {
                            mPatternLock += mFirstList.get(i) + ",";
                        }
                    }
                    glv_pattern_lock.setAnswer(answer);
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });

    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
    }

    @Override
    public void onClick(View v) {
    }
}
