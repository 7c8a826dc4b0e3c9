/*
 * Runs a petition form screen. The user's name, phone and email come from the stored profile, the
 * province and county are picked from dialogs built from the city.json asset, and a photo can be
 * taken with the camera or picked from the gallery through GalleryFinal. Submitting checks the
 * fields in a fixed order, shows a progress dialog and posts the form map and the file through
 * CSHttp. The upload callbacks decrypt and parse the reply, then pass it to mHandler as a Message
 * (what 1 for the success code, 3 for any other reply, 2 for failure). On success mHandler shows
 * the returned number with a copy button and finishes when that dialog closes. The fields city,
 * county, citys, countys and file hold the state shared by the dialogs, the submit step and the
 * callbacks.
 */
package com.lanneria.police.activity.home_top;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.lanneria.police.Iinterface.HttpImgListener;
import com.lanneria.police.Iinterface.IHttpImageCallBack;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.CityListModel;
import com.lanneria.police.model.top.CityModel;
import com.lanneria.police.model.top.LetterVisiHallDataRes;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.CompressImageUtil;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.EasyPermissions;
import com.lanneria.police.utils.EncryUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.StringUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.listener.UILPauseOnScrollListener;
import com.lanneria.police.view.loader.UILImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信访大厅
 */
public class LetterVisitHallActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, IHttpImageCallBack {
    Button btn_back;
    Button btn_liulan;
    Button btn_submit;
    Button btn_reset;
    EditText edit_show_content;
    EditText edit_name;
    EditText edit_phone;
    EditText edit_email;
    TextView edit_lxdz;
    TextView tv_show_city;
    TextView tv_show_county;
    TextView tv_finename;
    /**
     * The order matters: the photo dialog's switch treats index 0 as camera and index 1 as
     * gallery.
     */
    String[] photoWays = {"拍照", "从相册选择"};

    AlertDialog.Builder cityAlertBuilder;
    /**
     * Counties of the selected province, set by switchCity. If no province matches, it keeps the
     * previous province's list.
     */
    List<CityListModel> cityListModels;
    /**
     * Parsed from city.json in getCitys. It must be non-null before switchCity iterates it.
     */
    List<CityModel> cityModels;
    /**
     * Both arrays start empty so a dialog built before the data loads has zero items. getCitys
     * fills citys, and switchCity refills countys.
     */
    String[] citys = new String[0];
    String[] countys = new String[0];
    AlertDialog.Builder countyAlertBuilder;
    private AlertDialog countyAlertDialog;
    AlertDialog.Builder photoAlertBuilder;
    private AlertDialog photoAlertDialog;

    private AlertDialog cityAlertDialog;
    /**
     * Default province; init passes it to switchCity so the county list is filled before the user
     * chooses anything.
     */
    String city = "青海省";
    /**
     * Stays null until a county is picked and goes back to null whenever the province changes.
     * Submitting is refused while it is empty.
     */
    String county;
    /**
     * Request code that onPermissionsGranted matches in order to open the camera once the user
     * allows it.
     */
    private static final int CAMERA_STATE_PREM = 0x7E;

    /**
     * Built in initFinalGallery and passed to every openCamera and openGallerySingle call, so
     * initFinalGallery must run before any photo dialog can be used.
     */
    FunctionConfig functionConfig;
    /**
     * Last photo chosen by camera or gallery, and the file sent with the submission. It stays null
     * if no photo was ever picked.
     */
    File file;
    /**
     * Shown by letterAndVisitHal and dismissed by success or by mHandler.
     */
    ProgressDialog progressDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_letter_visit_hall;
    }

    @Override
    protected void init() {
        // Runs first because GalleryFinal.init and functionConfig must be set up before the photo
        // dialog below can open the camera or gallery.
        initFinalGallery();
        titleAdapter("信访大厅", true, false);
        edit_show_content = findViewById(R.id.edit_show_content);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_email = findViewById(R.id.edit_email);
        edit_lxdz = findViewById(R.id.edit_lxdz);
        btn_liulan = findViewById(R.id.btn_liulan);
        btn_submit = findViewById(R.id.btn_submit);
        btn_reset = findViewById(R.id.btn_reset);
        btn_back = findViewById(R.id.btn_back);
        tv_show_city = findViewById(R.id.tv_show_city);
        tv_show_county = findViewById(R.id.tv_show_county);
        tv_finename = findViewById(R.id.tv_finename);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        cityAlertBuilder = new AlertDialog.Builder(this);
        btn_submit.setOnClickListener(this);
        btn_liulan.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv_show_city.setOnClickListener(this);
        tv_show_county.setOnClickListener(this);


        photoAlertBuilder = new AlertDialog.Builder(this);
        photoAlertBuilder.setTitle("选择方式");
        photoAlertBuilder.setItems(photoWays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0: //拍照
                        // Without the permission only a request is made. The camera then opens
                        // from onPermissionsGranted, so the user does not have to tap again after
                        // allowing it.
                        if (!EasyPermissions.hasPermissions(LetterVisitHallActivity.this, Manifest.permission.CAMERA)) {
                            EasyPermissions.requestPermissions(LetterVisitHallActivity.this, "需要相机权限", CAMERA_STATE_PREM, Manifest.permission.CAMERA);
                        } else {
                            // Request code 10000 is for the camera and 10001 for the gallery.
                            GalleryFinal.openCamera(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    // Only the first PhotoInfo is used. A null or empty list
                                    // leaves file and the shown name unchanged.
                                    if (resultList != null && resultList.size() > 0) {
                                        Log.v("TAG", "path==" + resultList.get(0).getPhotoPath());
                                        file = new File(resultList.get(0).getPhotoPath());
                                        tv_finename.setText(file.getName());
                                    }
                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {
                                }
                            });
                        }


                        break;
                    case 1:  //本地图片
                        GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                if (resultList != null && resultList.size() > 0) {
                                    Log.v("TAG", "path==" + resultList.get(0).getPhotoPath());
                                    file = new File(resultList.get(0).getPhotoPath());
                                    tv_finename.setText(file.getName());
                                }
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {
                            }
                        });
                        break;
                }
            }
        });
        // Created once and reused each time btn_liulan is tapped.
        photoAlertDialog = photoAlertBuilder.create();

        cityAlertBuilder = new AlertDialog.Builder(this);

        countyAlertBuilder = new AlertDialog.Builder(this);
        // Fills the contact fields from the stored profile before the province data loads.
        setData();

        // getCitys must run before switchCity, which iterates cityModels and would throw if it were
        // still null.
        getCitys();
        switchCity(city);

    }

    /**
     * Reads the cached UserInfoResp. Each non-empty value is written in and its field locked,
     * while empty values leave the field editable. With no stored profile nothing changes.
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case CAMERA_STATE_PREM:
                GalleryFinal.openCamera(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            Log.v("TAG", "path==" + resultList.get(0).getPhotoPath());
                            file = new File(resultList.get(0).getPhotoPath());
                            tv_finename.setText(file.getName());

                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {


                    }
                });
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Reads the asset, parses it as a list of CityModel and copies the names into citys in the
     * same order. That order lets the city dialog's index map straight back to cityModels.
     */
    void getCitys() {
        String cityJson = getJson(this, "city.json");
        Type type = new TypeToken<List<CityModel>>() {
        }.getType();
        cityModels = JsonUtils.jsonStringToEntity(cityJson, type);
        Log.e("tag", cityModels.size() + "=========length");
        if (cityModels != null) {
            citys = new String[cityModels.size()];
            for (int i = 0; i < cityModels.size(); i++) {
                citys[i] = cityModels.get(i).getName();
            }
            cityAlertBuilder.setTitle("选择城市");
            // CityDialogClickListener reads citys[which], so it depends on citys matching these
            // items.
            cityAlertBuilder.setItems(citys, new CityDialogClickListener());

            cityAlertDialog = cityAlertBuilder.create();
        }
    }

    /**
     * Reads an asset into one string, joining lines without separators, and closes it. On
     * IOException it returns whatever was read before the failure, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_liulan:
                if (photoAlertDialog != null) {
                    photoAlertDialog.show();
                }

                break;
            case R.id.btn_reset:
                // Only these four fields are cleared. The contact address, province, county and
                // chosen photo are kept.
                edit_name.setText("");
                edit_phone.setText("");
                edit_email.setText("");
                edit_show_content.setText("");
                // Fields locked to the stored profile get their values back.
                setData();
                break;
            case R.id.btn_submit:
                letterAndVisitHal();
                break;
            case R.id.tv_show_city:
                // Uses the same province check that letterAndVisitHal applies before submitting.
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.makeShortToastGravity("请选择省份");
                    return;
                }
                if (cityAlertDialog != null) {
                    cityAlertDialog.show();
                }
                break;
            case R.id.tv_show_county:
                if (countyAlertDialog != null) {
                    countyAlertDialog.show();
                }
                break;
        }
    }

    /**
     * which indexes countys. switchCity rebuilds countys and this dialog together, so the index
     * always refers to the list the dialog shows.
     */
    class CountyDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            tv_show_county.setText(countys[which]);
            county = countys[which];
        }
    }

    class CityDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            // The index is in the order of citys, which getCitys built from cityModels.
            city = citys[which];
            // The county chosen under the old province no longer applies.
            county = null;
            tv_show_county.setText("");
            // Rebuilds countys and the county dialog for the new province.
            switchCity(city);
        }

    }

    /**
     * Editing and the camera are turned on, while rotate, crop and preview are off. The same
     * functionConfig goes into the CoreConfig and is also passed per call. GalleryFinal.init sets
     * this configuration for the whole library.
     */
    private void initFinalGallery() {
        ThemeConfig theme = ThemeConfig.DEFAULT;//使用默认主题
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        ImageLoader imageloader = new UILImageLoader();
        PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);
//配置功能
        functionConfigBuilder.setEnableEdit(true);//开启编辑功能
        functionConfigBuilder.setEnableRotate(false);
        functionConfigBuilder.setEnableCrop(false);
        functionConfigBuilder.setEnableCamera(true);//开启相机功能
        functionConfigBuilder.setEnablePreview(false);
        functionConfig = functionConfigBuilder.build();
//配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();
        GalleryFinal.init(coreConfig);
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        progressDialog.dismiss();
        if (model.getData() != null) {
            switch (tag) {
                case "/comprehensive/LetterAndVisitHal":
                    ToastUtil.makeShortToastGravity("发送成功");
                    finish();
                    break;
            }
        }
    }

    /**
     * Scans all cityModels, and the last name that matches wins. Example: with the default
     * province, its entry's city list becomes countys and the county dialog's items. The dialog is
     * rebuilt on every call, even when nothing matched.
     */
    void switchCity(String city) {
        tv_show_city.setText(city);
        for (CityModel cityModel : cityModels) {
            if (city != null && city.equals(cityModel.getName())) {
                cityListModels = cityModel.getCity();
            }
        }
        if (cityListModels != null) {
            countys = new String[cityListModels.size()];
            for (int i = 0; i < cityListModels.size(); i++) {
                countys[i] = cityListModels.get(i).getName();
            }
        }
        countyAlertBuilder.setTitle("选择城市");
        countyAlertBuilder.setItems(countys, new CountyDialogClickListener());
        countyAlertDialog = countyAlertBuilder.create();
    }

    /**
     * Checks name, phone, email, province, county, address and content in that order. The first
     * empty one shows a toast and returns without sending. TextUtils.isEmpty counts only zero
     * length, so text made only of spaces passes.
     */
    private void letterAndVisitHal() {
        if (TextUtils.isEmpty(edit_name.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(edit_email.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入邮箱");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.makeShortToastGravity("请选择省份");
            return;
        }
        if (TextUtils.isEmpty(county)) {
            ToastUtil.makeShortToastGravity("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(edit_lxdz.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入联系地址");
            return;
        }
        if (TextUtils.isEmpty(edit_show_content.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入咨询内容");
            return;
        }

        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        // Takes the sender id from the UID stored in shared preferences.
        map.put("fjrid", SharedValueUtil.getSharedString(Constants.UID));
        map.put("xm", edit_name.getText().toString());
        map.put("dh", edit_phone.getText().toString());
        map.put("email", edit_email.getText().toString());
        map.put("prov", city);
        map.put("city", county);
        map.put("lxdz", edit_lxdz.getText().toString());
        // Only the content is trimmed. The other values are sent exactly as typed.
        map.put("nr", edit_show_content.getText().toString().trim());
        map.put("yjxtbh", "001");//一级系统编号
        map.put("type", "0");//来信
        // The same path string serves as the request path and as the tag. The listener wraps this
        // activity, which implements IHttpImageCallBack.
        CSHttp.getInstance().execPostNetImageReq(new HttpImgListener(LetterVisitHallActivity.this, "/comprehensive/LetterAndVisitHal"), "/comprehensive/LetterAndVisitHal", file, map);
    }

    @Override
    public void upLoadFileSuccess(String tag, String response) {
        response = EncryUtil.decrypt(response);
        Log.e("tag", "response===========");
        Bean model;

        model = JsonUtils.jsonStringToEntity(response, Bean.class);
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
    public void upLoadFileFail(String tag) {
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the thread that creates it, which is the main thread while
     * the activity is constructed. handleMessage therefore touches views there, and every message
     * dismisses the progress dialog first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();

            if (msg.what == 3) {//错误提示
                Bean model = (Bean) msg.obj;
                if (model != null) {
                    ToastUtil.makeLongToastGravity(model.getMessage());
                }
            } else if (msg.what == 1) {
                if (msg.obj != null) {
                    Bean model = (Bean) msg.obj;
                    final LetterVisiHallDataRes letterVisiHallDataRes;
                    if (model != null && model.getData() != null) {
                        // The data object is turned back into a string with toString and parsed
                        // again into LetterVisiHallDataRes.
                        letterVisiHallDataRes = JsonUtils.jsonStringToEntity(model.getData().toString(), LetterVisiHallDataRes.class);
                        if (letterVisiHallDataRes != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LetterVisitHallActivity.this);
                            builder.setTitle("编号");
                            builder.setMessage(letterVisiHallDataRes.getXtbh());
                            builder.setCancelable(true);
                            builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onClickCopy(letterVisiHallDataRes.getXtbh());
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
                            // Set after show, so closing the dialog by either button or by
                            // cancelling finishes the activity.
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


    /**
     * 照片压缩
     */
    private String compressImage(String oldPath) {
        String YLDIR = "/qinghaiPolice";
        File dir = new File(Environment.getExternalStorageDirectory() + YLDIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return CompressImageUtil.getImage(oldPath, dir.getPath());
    }


    /**
     * Puts the text on the clipboard through ClipboardManager.setText and confirms with a long
     * toast.
     */
    public void onClickCopy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }
}
