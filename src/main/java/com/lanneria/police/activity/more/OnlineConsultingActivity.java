/*
 * Runs an online consultation form: it prefills the fields from the stored user profile, lets the
 * user choose a card type and attach one image from the camera or gallery, and posts the fields,
 * the file and a captcha answer in one request. init must run first, because it finds the views,
 * builds both choice dialogs, configures GalleryFinal and loads the first captcha image. Upload
 * callbacks do not touch views themselves. They turn the outcome into a Message for mHandler,
 * which closes the progress dialog and either shows the server's message or shows the returned
 * zxid in a dialog whose dismissal finishes the activity.
 */
package com.lanneria.police.activity.more;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lanneria.police.Iinterface.HttpImgListener;
import com.lanneria.police.Iinterface.IHttpImageCallBack;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.OnlineConsultingData;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.AndroidUtil;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.EasyPermissions;
import com.lanneria.police.utils.EncryUtil;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.StringUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.listener.UILPauseOnScrollListener;
import com.lanneria.police.view.loader.UILImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, permission callback target and image-upload callback, so every
 * result of the submit flow comes back into this class.
 */
public class OnlineConsultingActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, IHttpImageCallBack {

    TextView edit_show_type;
    EditText edit_name, edit_phone, edit_address, edit_cardnum, edit_email;
    Button btn_submit, btn_liulan;
    TextView tv_content, tv_finename;
    ImageView iv_code;
    EditText edit_img_code;
    /**
     * Set from the value ImageUtil.imgCodeBg returns and sent as imgCaptchaKey, so every refresh
     * of the picture replaces the key that the next submit carries.
     */
    String imgCode = null;
    /**
     * cardType and cardTypeId are parallel: the label at index i pairs with the id at index i, and
     * both setData and TypeDialogClickListener depend on the two arrays keeping the same order and
     * length.
     */
    String[] cardType = new String[]{"身份证", "护照", "军官证", "其他证件"};
    String[] cardTypeId = new String[]{"00040001","00040002","00040003","00040004"};
    String[] photoWays = new String[]{"拍照", "从相册选择"};
    private AlertDialog typeAlertDialog;    //证件类型选择
    private AlertDialog photoAlertDialog; //拍照选择

    AlertDialog.Builder typeAlertBuilder;
    AlertDialog.Builder photoAlertBuilder;

    ProgressDialog progressDialog;
    /**
     * Links the camera permission request made in the photo dialog to the matching case in
     * onPermissionsGranted.
     */
    private static final int CAMERA_STATE_PREM = 126;
    /**
     * The last successfully picked photo; it stays null until a pick succeeds and is sent
     * unchanged with the form.
     */
    File file;

    /**
     * Stays null unless the stored profile's card type matches a known id or the user picks a
     * type; it is sent as zjlx either way.
     */
    String typeId;

    @Override
    protected int setContentView() {
        return R.layout.activity_online_consulting;
    }

    @Override
    protected void init() {
        titleAdapter("在线咨询", true, false);

        edit_show_type = findViewById(R.id.edit_show_type);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_address = findViewById(R.id.edit_address);
        edit_cardnum = findViewById(R.id.edit_cardnum);
        edit_email = findViewById(R.id.edit_email);
        btn_submit = findViewById(R.id.btn_submit);
        tv_content = findViewById(R.id.tv_content);
        iv_code = findViewById(R.id.iv_code);
        edit_img_code = findViewById(R.id.edit_img_code);
        btn_liulan = findViewById(R.id.btn_liulan);
        tv_finename = findViewById(R.id.tv_finename);

        btn_submit.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        edit_show_type.setOnClickListener(this);
        btn_liulan.setOnClickListener(this);

        //证件类型选择Dialog
        typeAlertBuilder = new AlertDialog.Builder(this);
        typeAlertBuilder.setTitle("证件类型");
        // The listener receives the tapped row index, which it uses as an index into both parallel
        // arrays.
        typeAlertBuilder.setItems(cardType, new TypeDialogClickListener());
        typeAlertDialog = typeAlertBuilder.create();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");

        // Runs after the findViewById calls because setData writes into those views.
        // initFinalGallery also builds functionConfig here, which the camera and gallery calls
        // later read.
        setData();
        initFinalGallery();
        loadCodeImg();


        //选择拍照方式
        photoAlertBuilder = new AlertDialog.Builder(this);
        photoAlertBuilder.setTitle("选择方式");
        photoAlertBuilder.setItems(photoWays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Row 0 is the camera. If the permission is already held, the camera opens
                        // at once; otherwise the request goes out and onPermissionsGranted opens
                        // the camera after the grant.
                        if (EasyPermissions.hasPermissions(OnlineConsultingActivity.this, Manifest.permission.CAMERA)) {
                            //SDK23以下或无需申请
                            GalleryFinal.openCamera(10000, functionConfig, mOnHanlderResultCallback);
                        } else {
                            EasyPermissions.requestPermissions(OnlineConsultingActivity.this, "需要相机权限", CAMERA_STATE_PREM, Manifest.permission.CAMERA);
                        }
                        break;
                    case 1:
                        // Row 1 opens single-image gallery selection with no permission check. The
                        // result reaches the same callback, which ignores the request code.
                        GalleryFinal.openGallerySingle(10001, functionConfig, mOnHanlderResultCallback);
                        break;
                    default:
                        break;
                }
            }
        });
        photoAlertDialog = photoAlertBuilder.create();
    }

    /**
     * Each field is filled from the stored profile, but only a field with a non-empty value is
     * disabled, so blank fields stay editable. If no profile is stored, the form stays empty and
     * typeId stays null.
     */
    void setData() {
        UserInfoResp userInfoResp = SharedValueUtil.getObject(this, Constants.USERINFO, UserInfoResp.class);
        if (userInfoResp != null) {
            edit_name.setText(userInfoResp.getZsxm());
            if (!StringUtil.isEmpty(userInfoResp.getZsxm())) {
                edit_name.setEnabled(false);
            }
            edit_phone.setText(userInfoResp.getTel());
            if (!StringUtil.isEmpty(userInfoResp.getTel())) {
                edit_phone.setEnabled(false);
            }
            edit_email.setText(userInfoResp.getEmail());
            if (!StringUtil.isEmpty(userInfoResp.getEmail())) {
                edit_email.setEnabled(false);
            }
            edit_address.setText(userInfoResp.getAddr());
            if (!StringUtil.isEmpty(userInfoResp.getAddr())) {
                edit_address.setEnabled(false);
            }
            edit_cardnum.setText(userInfoResp.getIdcard());
            if (!StringUtil.isEmpty(userInfoResp.getIdcard())) {
                edit_cardnum.setEnabled(false);
            }
            // Finds the first id equal to the stored card type. For example, a stored "00040002"
            // matches index 1, so typeId becomes "00040002" and the field shows "护照". If nothing
            // matches, typeId keeps its earlier value.
            for (int i = 0; i < cardTypeId.length; i++) {
                Log.e("tag","userInfoResp.getCardtype()==========="+userInfoResp.getCardtype());
                if(cardTypeId[i].equals(userInfoResp.getCardtype())){
                    typeId = cardTypeId[i];
                    edit_show_type.setText(cardType[i]);
                    break;
                }
            }
        }
    }


    FunctionConfig functionConfig;

    //处理图片选择返回结果回调OnHanlderResultCallback
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first returned photo is used. A null or empty list leaves the earlier file
            // and file name as they were.
            if (resultList != null && resultList.size() > 0) {
                Log.v("TAG", "path==" + resultList.get(0).getPhotoPath());
                file = new File(resultList.get(0).getPhotoPath());
                tv_finename.setText(file.getName());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * 配置功能
     */
    private void initFinalGallery() {
        //设置主题
        ThemeConfig themeConfig = ThemeConfig.DEFAULT;
        // Editing and the camera are enabled, while rotate, crop and preview are off. The built
        // config is kept in the functionConfig field for the later openCamera and
        // openGallerySingle calls.
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        ImageLoader imageloader = new UILImageLoader();
        PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

        //配置功能
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableRotate(false);
        functionConfigBuilder.setEnableCrop(false);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(false);
        functionConfig = functionConfigBuilder.build();
        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, themeConfig)
                .setFunctionConfig(functionConfig).setPauseOnScrollListener(pauseOnScrollListener)//配置功能
                .setNoAnimcation(false)//保留Gallery的开启关闭动画
                .build();
        //配置Gallery
        GalleryFinal.init(coreConfig);
    }


    private void loadCodeImg() {
        // Draws a new captcha into iv_code and keeps the key that goes with it; tapping the image
        // calls this again.
        imgCode = ImageUtil.imgCodeBg(this, iv_code);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_show_type:   //选择证件类型
                if (typeAlertDialog != null) {
                    typeAlertDialog.show();
                }
                break;
            case R.id.btn_submit://提交
                onlineConsulting();
                break;
            case R.id.iv_code:
                loadCodeImg();
                break;
            case R.id.btn_liulan:   //浏览
                if (photoAlertDialog != null) {
                    photoAlertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    //证件类型选择
    class TypeDialogClickListener implements DialogInterface.OnClickListener {


        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // which indexes both arrays, so the shown label and the id that will be submitted
            // always change together.
            if (cardType != null) {
                edit_show_type.setText(cardType[which]);
                typeId = cardTypeId[which];
            }
        }
    }

    private void onlineConsulting() {
        // Only the consultation text and the captcha answer are checked. The other fields, the
        // card type and the file are sent as they are, even when empty or null.
        if (TextUtils.isEmpty(tv_content.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入咨询内容");
        } else if (TextUtils.isEmpty(edit_img_code.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入图片验证码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("email", edit_email.getText().toString());
            map.put("lxdh", edit_phone.getText().toString());
            map.put("lxdz", edit_address.getText().toString());
            // The user id is read from shared storage rather than from the form.
            map.put("yhid", SharedValueUtil.getSharedString(Constants.UID));
            map.put("yhip", AndroidUtil.getIp(this));
            map.put("zjhm", edit_cardnum.getText().toString());
            map.put("zjlx", typeId);
            map.put("zxnr", tv_content.getText().toString());
            map.put("zxrxm", edit_name.getText().toString());
            map.put("captcha", edit_img_code.getText().toString());
            map.put("imgCaptchaKey", imgCode);
            // The same path string serves as the listener's tag and as the endpoint, and success
            // compares against that string to recognise this request.
            CSHttp.getInstance().execPostNetImageReq(new HttpImgListener(OnlineConsultingActivity.this, "/personal/onlineConsulting"), "/personal/onlineConsulting", file, map);
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if ("/personal/onlineConsulting".equals(tag)) {
            ToastUtil.makeLongToastGravity("提交成功，可在个人中心的我的咨询中查看");
        }
    }

    @Override
    public void upLoadFileSuccess(String url, String response) {
        // The body arrives encrypted, so it is decrypted and then parsed into a Bean. A matching
        // SUCCESS_CODE goes to the handler as what 1; anything else goes as what 3, with a model
        // that is null if parsing failed.
        String decrypted = EncryUtil.decrypt(response);
        Log.e("tag", "response===========");
        Bean model = JsonUtils.jsonStringToEntity(decrypted, Bean.class);
        if (model != null && HttpCallBack.SUCCESS_CODE.equals(model.getCode())) {
            Message message = new Message();
            message.obj = model;
            message.what = 1;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 3;
            message.obj = model;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void upLoadFileFail(String url) {
        // what 2 carries no payload, so the handler only closes the progress dialog.
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    // 1：提交成功，2：上传失败，3：服务端返回错误
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The progress dialog is closed for every outcome before the code is looked at.
            progressDialog.dismiss();
            if (msg.what == 3) {
                Bean model = (Bean) msg.obj;
                if (model != null) {
                    ToastUtil.makeLongToastGravity(model.getMessage());
                }

            } else if (msg.what == 1) {
                // what 1: the data payload is turned back into text and parsed as
                // OnlineConsultingData. If the data or the parse result is null, no dialog appears
                // and the activity stays open.
                if (msg.obj != null) {
                    Bean model = (Bean) msg.obj;
                    if (model != null && model.getData() != null) {
                        final OnlineConsultingData onlineConsultingData = JsonUtils.jsonStringToEntity(model.getData().toString(), OnlineConsultingData.class);
                        if (onlineConsultingData != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OnlineConsultingActivity.this);
                            builder.setTitle("编号");
                            builder.setMessage(onlineConsultingData.getZxid());
                            builder.setCancelable(true);
                            builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onClickCopy(onlineConsultingData.getZxid());
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // This listener is added after show but still runs on every later
                            // dismissal, whether from Copy, Cancel or a back-press cancel (the
                            // dialog is cancelable), so the activity closes however the user
                            // leaves the dialog.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                }
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode 调用 EasyPermissions.requestPermissions 时传入的请求码
     * @param perms：成功后批准权限的列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera request code is handled, and it reopens the camera that the photo dialog
        // could not open before the grant.
        switch (requestCode) {
            case CAMERA_STATE_PREM:
                GalleryFinal.openCamera(10000, functionConfig, mOnHanlderResultCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 复制到剪切板
     *
     * @param content
     */
    public void onClickCopy(String content) {
        // Puts the plain-text zxid on the clipboard, then confirms with a long toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();

    }
}
