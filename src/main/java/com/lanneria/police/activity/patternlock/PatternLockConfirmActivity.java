/*
 * Guards the app with the saved gesture pattern. The stored pattern is a comma-separated list of
 * block ids, and it becomes the answer the gesture view checks against. A match finishes this
 * screen, first opening the main screen when the "value" extra is "1". A miss resets the view for
 * another try. Passing the failure limit clears stored values and sends the user to login.
 * "Forget" opens the password dialog, and a correct password leads to setting a new pattern.
 */
package com.lanneria.police.activity.patternlock;

import android.view.View;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.patternlock.GestureLockViewGroup;

public class PatternLockConfirmActivity extends BaseActivity implements View.OnClickListener {
    private GestureLockViewGroup glv_pattern_lock;
    private String mPatternLock;
    TextView tv_title;
    /**
     * Taken from the "value" extra; "1" means the main screen is opened after a match, otherwise
     * the screen just finishes back to whatever started it.
     */
    String type;

    @Override
    protected int setContentView() {
        return R.layout.activity_patternlock_set;
    }

    @Override
    protected void init() {
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("value");
        }
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("手势密码");
        mPatternLock = SharedValueUtil.getSharedString(Constants.PATTERN_LOCK);
        // Splits the saved string in drawing order; for example "1,5,9" becomes the answer
        // {1,5,9}, the same format PatternLockSetActivity writes.
        String[] blockIds = mPatternLock.split(",");
        int[] answer = new int[blockIds.length];
        for (int i = 0; i < blockIds.length; i++) {
            answer[i] = Integer.parseInt(blockIds[i]);
        }
        TextView tv_forget_secret = findViewById(R.id.tv_forget_secret);
        tv_forget_secret.setVisibility(View.VISIBLE);
        tv_forget_secret.setOnClickListener(this);
        glv_pattern_lock = findViewById(R.id.glv_pattern_lock);
        glv_pattern_lock.setAnswer(answer);
        // Gives the view a boundary of 50 unmatched attempts; the listener's
        // onUnmatchedExceedBoundary handles the case when the view reports that it was passed.
        glv_pattern_lock.setUnMatchExceedBoundary(50);
        glv_pattern_lock.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    if ("1".equals(type)) {
                        startActivity(MainActivity.class);
                    }
                    finish();
                } else {
                    ToastUtil.makeShortToastGravity("密码验证失败，请重试");
                    // Clears the drawn path so the next attempt starts empty.
                    glv_pattern_lock.reset();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                // 错误次数用完：退出登录，只有登录密码能再进来
                SharedValueUtil.cleanSharedValues();
                startActivity(LoginActivity.class);
                finish();
            }
        });

    }

    /** 手势密码挡在应用前面：返回键让应用退到后台，而不是关掉这一页露出下面的页面 */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_secret:
                // A new dialog is made on each tap; its listener replaces this screen with
                // PatternLockSetActivity, so the new pattern saved there overwrites the old one.
                LoginCheckDialogFragment instance = LoginCheckDialogFragment.instance();
                instance.setOnCheckSuccessListener(new LoginCheckDialogFragment.OnCheckSuccessListener() {
                    @Override
                    public void success() {
                        startActivity(PatternLockSetActivity.class);
                        finish();
                    }
                });
                instance.show(getFragmentManager(), "LoginCheckDialogFragment");
                break;
        }
    }
}
