/*
 * Runs the home screen. It shows the user and company, asks three presenters for personal counts,
 * team counts and the pending-message count, and turns each reply into text. Counts load in
 * initData and again in onRestart. The buttons open other screens. The unregistered-household
 * button gets a location fix, replaces the local draft table with one row holding the address, and
 * then opens the entry screen. The update button sends the installed version code and, when the
 * reply flags a newer build, downloads the APK and hands it to the system installer. onDestroy
 * stops location and destroys every presenter.
 */
package com.ralbeto.yc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ralbeto.bilu.add.KySmActivity;
import com.ralbeto.bilu.add.third.wuzheng2.choiceWuzheng.ChoiceWuZhengActivity;
import com.ralbeto.wuzheng.add.AddWuZhengHuActivity;
import com.ralbeto.wuzheng.listDetail.WzDetailActivity;
import com.ralbeto.yc.entity.FormEntity;
import com.ralbeto.yc.entity.HorChartEntity;
import com.ralbeto.yc.entity.MainNumberEntity;
import com.ralbeto.yc.entity.UpdateEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.fragment.Number3Contract;
import com.ralbeto.yc.fragment.Number3Presenter;
import com.ralbeto.yc.fragment.NumberContract;
import com.ralbeto.yc.fragment.NumberPresenter;
import com.ralbeto.yc.fragment.my.MimaContract;
import com.ralbeto.yc.fragment.my.MimaPresenter;
import com.ralbeto.yc.fragment.my.MsgNumberContract;
import com.ralbeto.yc.fragment.my.MsgNumberPresenter;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.DownloadUtil;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.view.tab.work.WorkActivity;
import com.ralbeto.yc.view.update.UpdateContract;
import com.ralbeto.yc.view.update.UpdatePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：登录后进入。当前用户、统计、待办消息数，工作任务、现场勘验和无证户入口，修改密码和检查更新。
 */
public class Main extends BaseActivity implements NumberContract.View, MsgNumberContract.View,
        MimaContract.View, UpdateContract.View {

    TextView tvUser;
    TextView tvMsgNum;
    TextView tvNumber;
    TextView tvNumber3;
    Button btnWork;
    Button btnBilu;
    Button btnWuzheng;
    Button btnWuzhengAdd;
    Button btnMima;
    Button btnUpdate;

    NumberPresenter numberPresenter;
    Number3Presenter number3Presenter;
    MsgNumberPresenter msgNumberPresenter;
    MimaPresenter mimaPresenter;
    UpdatePresenter updatePresenter;

    /**
     * The request code that onActivityResult matches to recognise the household chooser's result.
     */
    private static final int CHOICE_WUZHENG = 1;

    /**
     * Created on the first tap by addWuZheng and reused after that; onDestroy stops it.
     */
    private LocationClient mLocClient;
    /**
     * Holds the new password from the dialog until onSuccess stores its hash.
     */
    private String newPassword;
    private ProgressDialog mProgressBar;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        toolBarName = getString(R.string.app_name);
        tvUser = findViewById(R.id.tv_user);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        tvNumber = findViewById(R.id.tv_number);
        tvNumber3 = findViewById(R.id.tv_number3);
        btnWork = findViewById(R.id.btn_work);
        btnBilu = findViewById(R.id.btn_bilu);
        btnWuzheng = findViewById(R.id.btn_wuzheng);
        btnWuzhengAdd = findViewById(R.id.btn_wuzheng_add);
        btnMima = findViewById(R.id.btn_mima);
        btnUpdate = findViewById(R.id.btn_update);

        // Main itself is the view for four presenters. number3Presenter gets number3View instead,
        // because its onSuccess(MainNumberEntity, List) has the same erasure as NumberContract's
        // and both could not be declared in one class.
        numberPresenter = new NumberPresenter(this, this);
        // number3View is a field initializer, so it already exists by the time initView runs.
        number3Presenter = new Number3Presenter(number3View, this);
        msgNumberPresenter = new MsgNumberPresenter(this, this);
        mimaPresenter = new MimaPresenter(this, this);
        updatePresenter = new UpdatePresenter(this, this);

        btnWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, WorkActivity.class));
            }
        });
        btnBilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, KySmActivity.class));
            }
        });
        btnWuzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result; the chosen id comes back through onActivityResult.
                startActivityForResult(new Intent(Main.this, ChoiceWuZhengActivity.class), CHOICE_WUZHENG);
            }
        });
        btnWuzhengAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWuZheng();
            }
        });
        btnMima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimaDialog();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                // Sends the installed versionCode, or 0 if it cannot be read; the reply's state
                // then decides whether an update is offered.
                map.put("versionCode", versionCode() + "");
                updatePresenter.updateApk(Main.this, map);
            }
        });
    }

    @Override
    protected void initData() {
        tvUser.setText(SPUtil.getUserName(this) + "  " + SPUtil.getCompany(this));
        loadHome();
    }

    // 从工作任务等页面返回时刷新统计和待办数
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is not called on the first launch; initData covers that case.
        loadHome();
    }

    private void loadHome() {
        HashMap<String, String> map = new HashMap<>();
        // All three requests share one map that holds only the user id.
        map.put("userId", SPUtil.getUserId(this));
        numberPresenter.getNumber(this, map);
        number3Presenter.getNumber(this, map);
        msgNumberPresenter.loadNumber(this, map);
    }

    // 本人统计
    @Override
    public void onSuccess(MainNumberEntity data, List<HorChartEntity> mList) {
        // Builds one summary line from total, undo and done, then adds one line per chart entry
        // with its name and count.
        StringBuilder text = new StringBuilder("我的核查事项：共 " + data.getTotal() + " 件，待办 "
                + data.getUndo() + " 件，已办 " + data.getDone() + " 件");
        for (HorChartEntity entity : mList) {
            text.append("\n").append(entity.getName()).append("：").append(entity.getNum()).append(" 件");
        }
        tvNumber.setText(text.toString());
    }

    // 中队统计
    Number3Contract.View number3View = new Number3Contract.View() {
        @Override
        public void onSuccess(MainNumberEntity data, List<FormEntity> mList) {
            // Same layout as the personal summary, but headed by the company name, with each entry
            // showing both undo and done.
            StringBuilder text = new StringBuilder(SPUtil.getCompany(Main.this) + "：共 " + data.getTotal()
                    + " 件，待办 " + data.getUndo() + " 件，已办 " + data.getDone() + " 件");
            for (FormEntity entity : mList) {
                text.append("\n").append(entity.getName()).append("：待办 ").append(entity.getUndo())
                        .append(" 件，已办 ").append(entity.getDone()).append(" 件");
            }
            tvNumber3.setText(text.toString());
        }

        @Override
        public void showsLoading() {
            Main.this.showsLoading();
        }

        @Override
        public void successLoading() {
            Main.this.successLoading();
        }

        @Override
        public void codeMessage(String code, String msg) {
            Main.this.codeMessage(code, msg);
        }
    };

    // 待办消息数
    @Override
    public void onSuccess(String data) {
        tvMsgNum.setText("待办消息：" + data);
    }

    // 选中的无证户，打开详情
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the chooser closes without setting a result, so it is checked before
        // use.
        if (requestCode == CHOICE_WUZHENG && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, WzDetailActivity.class);
            // String.valueOf turns the extra into text whatever type it was stored as.
            intent.putExtra("id", String.valueOf(data.getExtras().get("wuzhengId")));
            startActivity(intent);
        }
    }

    // 无证户登记：定位后新建本地草稿，再进入登记
    private void addWuZheng() {
        // The client and its listener are built once; later taps only call start again.
        if (mLocClient == null) {
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping at the first fix means each start produces one draft and one screen
                    // launch.
                    mLocClient.stop();
                    WuZhengDetailsEntityDao dao = GreenDaoManager.getInstance().getSession().getWuZhengDetailsEntityDao();
                    // deleteAll empties the table first, so afterwards it holds only the new
                    // draft.
                    dao.deleteAll();
                    WuZhengDetailsEntity entity = new WuZhengDetailsEntity();
                    // A null address is stored as an empty string.
                    entity.setAddress(location.getAddress().address == null ? "" : location.getAddress().address);
                    dao.insert(entity);
                    startActivity(new Intent(Main.this, AddWuZhengHuActivity.class));
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Asks for address text along with the coordinates; onReceiveLocation reads that text.
            option.setIsNeedAddress(true);
            mLocClient.setLocOption(option);
        }
        mLocClient.start();
    }

    // 修改密码
    private void mimaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mima, null);
        final EditText etOld = view.findViewById(R.id.et_old_password);
        final EditText etNew = view.findViewById(R.id.et_new_password);
        new AlertDialog.Builder(this)
                .setTitle("修改密码")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String oldPassword = etOld.getText().toString().trim();
                        // Kept in a field because the presenter reports success later, through
                        // onSuccess, which needs the value.
                        newPassword = etNew.getText().toString().trim();
                        // Both empty checks return early. The dialog still closes, because
                        // AlertDialog buttons dismiss it, so the user has to reopen it to try
                        // again.
                        if (TextUtils.isEmpty(oldPassword)) {
                            T.showShort(Main.this, "请输入原密码");
                            return;
                        }
                        if (TextUtils.isEmpty(newPassword)) {
                            T.showShort(Main.this, "请输入新密码");
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", SPUtil.getUserId(Main.this));
                        map.put("oldPassword", oldPassword);
                        map.put("newPassword", newPassword);
                        mimaPresenter.loadMima(Main.this, map);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onSuccess() {
        // Saves the ComData.hashPassword result of the new password under "password", only once
        // the server reports success.
        SPUtil.putString(this, "password", ComData.hashPassword(newPassword));
        T.showShort(this, "密码修改成功");
    }

    private int versionCode() {
        try {
            // versionCode is the integer build number; any failure to read it gives 0.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    // 检查更新：state 为 1 时有新版本
    @Override
    public void onSuccess(int state, final UpdateEntity data) {
        LoadPD.close();
        if (state == 1) {
            MessageDialog.build(this).setTitle("发现新版本").setMessage("V " + data.getVersionName() + "\n" + data.getContent())
                    .setOkButton("立即更新", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The file is named after the version name; for example, version name
                            // 2.1 gives yc_2.1.apk.
                            downLoadApk("http://203.0.113.10:8088/" + data.getPath(), "yc_" + data.getVersionName() + ".apk");
                            return false;
                        }
                    }).setCancelButton("以后再说", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            }).show();
        } else {
            T.showShort(this, "当前已是最新版本");
        }
    }

    private void downLoadApk(String url, String fileName) {
        // A new non-cancelable dialog is made for each download. It stays open until the success
        // or failure callback dismisses it.
        mProgressBar = new ProgressDialog(this);
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressBar.setTitle("正在下载");
        mProgressBar.setMessage("请稍后...");
        mProgressBar.setProgress(0);
        // Progress values from onDownloading are shown against a maximum of 100.
        mProgressBar.setMax(100);
        mProgressBar.setCancelable(false);
        mProgressBar.show();

        DownloadUtil.get().download(url, Comm.filePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mProgressBar.dismiss();
                installApk(file);
            }

            @Override
            public void onDownloading(int progress) {
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                mProgressBar.dismiss();
                T.showShort(Main.this, "下载失败");
            }
        });
    }

    // 交给系统安装
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "加载中");
    }

    @Override
    public void successLoading() {
        LoadPD.close();
    }

    @Override
    public void codeMessage(String code, String msg) {
        // Closes the loading dialog before the code and message are handled.
        LoadPD.close();
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    protected void onDestroy() {
        // Stopping location here keeps a late fix from creating a draft and starting a screen
        // after this activity is gone.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Releases each of the five presenters created in initView.
        numberPresenter.destroy();
        number3Presenter.destroy();
        msgNumberPresenter.destroy();
        mimaPresenter.destroy();
        updatePresenter.destroy();
        super.onDestroy();
    }
}
