/*
 * Runs a phone-number sign-up form, or a password reset over the same form, depending on the
 * "type" extra of the hosting activity's intent. createContentView reads that extra and binds the
 * views, and loadData then switches the form to register mode. onClick validates the inputs and
 * sends one of three requests through HttpManager with this fragment as listener. onSuccess and
 * onFailure tell the replies apart by request code. A sent SMS code starts a 60-second Timer that
 * drives the code button's label through a Handler. A registration stores the user name and phone
 * and posts an event, and a reset stores the phone.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.AdvOpenActivity;
import com.jalrano.fifty.base.BaseFragment;
import com.jalrano.fifty.bean.RefreshBean;
import com.jalrano.fifty.http.ApiParams;
import com.jalrano.fifty.http.HttpManager;
import com.jalrano.fifty.http.HttpResponse;
import com.jalrano.fifty.b.ResponseListener;
import com.jalrano.fifty.utils.SpUtils;
import com.jalrano.fifty.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:注册/重置密码界面
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener,
        ResponseListener{
    /**
     * Filled by ButterKnife.bind in createContentView and nulled by the binder's unbind, so these
     * are valid only between the two.
     */
    @Bind(R.id.register_psd)
    EditText register_pwd;
    @Bind(R.id.register_name)
    EditText register_tel;
    @Bind(R.id.register_codee)
    EditText reg_code;
    @Bind(R.id.register_getCode)
    TextView register_getCode;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.register_btn)
    Button register_btn;
    @Bind(R.id.register_xy_cb)
    CheckBox register_xy_cb;
    @Bind(R.id.title_h)
    RelativeLayout title_h;
    /**
     * Seconds left on the code button; the timer task counts it down and the handler puts it back
     * to 60 when it reaches 0.
     */
    private int countdown = 60;
    /**
     * The "type" extra of the activity's intent; "3" makes the submit button register, and any
     * other value, null included, makes it reset the password.
     */
    String regType;

    Context context;
    /**
     * Sent with the SMS request as text; it is 0 until setupRegisterMode sets it to 1.
     */
    int mode=0;



    @Override
    protected void loadData() {
        //进一步加载方法
        setupRegisterMode();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        // Read once at view creation, so a later change to the activity's intent is not seen.
        regType=getActivity().getIntent().getStringExtra("type");
        View view=inflater.inflate(R.layout.activity_register,null);
        ButterKnife.bind(this,view);
        return view;
    }

    //注册页面
    private void setupRegisterMode() {
        //注册模式，隐藏标题栏
        register_btn.setText("注册");
        // This value becomes the second argument of ApiParams.getSendCodeParams in sendSmsCode.
        mode=1;
        title_h.setVisibility(View.GONE);
    }

    //创建fragment实例
    public static RegisterFragment newInstance(){
        Bundle bundle=new Bundle();
        RegisterFragment fragment=new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //按钮点击事件处理
    @Override
    @OnClick({R.id.title_back, R.id.register_btn, R.id.register_getCode, R.id.register_xt_tv})
    public void onClick(View v) {
        // All three inputs are read and trimmed on every click, including clicks on the back and
        // agreement views, which use none of them.
        String password = register_pwd.getText().toString().trim();
        String mobile = register_tel.getText().toString().trim();
        String etCode = reg_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.register_btn:
                //注册或重置密码
                if (password.length() == 0 | password.length() < 6 | password.length() > 16) {
                    //密码
                    ToastUtils.show("请输入正确的密码");
                    return;
                }
                // Only the length is checked, so any 11 characters pass here.
                if (mobile.length() != 11) {
                    //手机号
                    ToastUtils.show("请输入正确的手机号！");
                    return;
                }
                if (etCode.length() != 6) {
                    //验证码
                    ToastUtils.show("请输入正确的验证码！");
                    return;
                }
                if (!register_xy_cb.isChecked()) {
                    //是否同意协议
                    ToastUtils.show("请先阅读并同意协议！");
                    return;
                }
                //验证成功，执行注册操作
                showLoadingDialog(context);
                if ("3".equals(regType)) {
                    // The name is "用户" plus phone characters at indexes 7 to 9; for 13812345678
                    // that gives "用户567". The length check above keeps substring in range.
                    register("用户" + mobile.substring(7, 10), mobile, etCode, password);
                } else {
                    //重置密码
                    resetPassword(mobile, etCode, password);
                }
                break;
            case R.id.register_getCode:
                //获取验证码按钮
                if (mobile.length() != 11) {
                    //手机号
                    ToastUtils.show("请输入正确的手机号码以供注册");
                    return;
                }
                // As with submit, the dialog stays up until a callback for this request arrives.
                showLoadingDialog(context);
                //发送请求
                sendSmsCode(mobile);

                break;
            case R.id.register_xt_tv:
                //协议
                startActivity(new Intent(context, AdvOpenActivity.class).putExtra("Content", "服务协议").putExtra("type", "5").putExtra("adv_url", "http://www.api-host.example/app/public/pdf/ty.html"));

                break;
            case R.id.title_back:
                //返回键
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode(String tel) {
        Map<String, String> params = ApiParams.getSendCodeParams(tel,mode+"");
        // Request code 10007 is what onSuccess matches to start the countdown.
        HttpManager.getInstance().request(context, params, this, 10007, 2, 0);
    }

    /**
     * 注册
     */
    private void register(String name, String mobile, String msgCode, String password) {
        Map<String, String> params = ApiParams.getRegisterParams(name,mobile,msgCode,password);
        // Request code 10008 routes the reply to the registration branch of onSuccess.
        HttpManager.getInstance().request(context, params, this, 10008, 2, 0);
    }

    /**
     * 重置密码
     */
    private void resetPassword(String mobile, String msgCode, String password) {
        Map<String, String> params = ApiParams.getResetPsdParams(mobile,msgCode,password);
        // Request code 10036 routes the reply to the reset branch of onSuccess.
        HttpManager.getInstance().request(context, params, this, 10036, 2, 0);
    }

    /*
获取验证码成功后倒计时60秒，结束后可重新发送
 */
    public void startCountdown() {
        //按钮暂不能点击
        register_getCode.setEnabled(false);
        //handler去更新UI
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs on the looper of the thread that called startCountdown, not on the Timer
                // thread, so views may be touched here; once the fragment has left its activity
                // the ticks are dropped. msg.what is the count the tick was sent with. At 0 it
                // restores the label and colour, enables the button and resets countdown.
                if (!isAdded()) {
                    return;
                }
                // A positive value shows the remaining seconds in the bg_color colour. Because the
                // task decrements before sending, the labels run from 59s down to 1s, and then the
                // 0 message takes the reset branch.
                if (msg.what > 0) {
                    register_getCode.setText(msg.what+"s后发送");
                    register_getCode.setTextColor(getResources().getColor(R.color.bg_color));
                } else {
                    register_getCode.setText("发送验证码");
                    register_getCode.setEnabled(true);
                    register_getCode.setTextColor(getResources().getColor(R.color.white));
                    //按钮可以点击
                    countdown = 60;
                }
            }

        };
        //定时器 1s更新一次
        final Timer timer = new Timer();
        // The first run is immediate (delay 0), so the label shows 59s at once and then steps
        // every 1000 ms. The run that reaches 0 cancels the timer, after 60 messages in all.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                // sendEmptyMessage hands the current count to the handler as msg.what, moving the
                // UI work from the Timer thread to the handler's looper.
                handler.sendEmptyMessage(countdown);

                if (countdown == 0) {
                    //完成后
                    timer.cancel();
                }
            }
        };

        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // The dialog is dismissed first, for every request code, matching the showLoadingDialog
        // before each request.
        dismissLoadingDialog();
        if (response.requestCode == 10007) {
            if (response.success) {
                ToastUtils.show("发送成功");
                // The countdown starts only when the server reports success, so a refused send
                // leaves the button enabled and clickable.
                startCountdown();
            }else{
                ToastUtils.show(response.message);
            }
                } else if (response.requestCode == 10008) {
            if (response.success) {
                ToastUtils.show("注册成功,去登录");

                //本地保存
                SpUtils.getInstance().put(SpUtils.PrefKey.USERNAME, "用户" + register_tel.getText().toString().trim().substring(7, 10));
                SpUtils.getInstance().put(SpUtils.PrefKey.USERTEL,register_tel.getText().toString().trim());

                // Posts a RefreshBean carrying "JumpLogin" on the default EventBus; subscribers
                // outside this class decide what follows.
                EventBus.getDefault().post(new RefreshBean("JumpLogin"));
            }else{
                ToastUtils.show(response.message);
            }

                } else if (response.requestCode == 10036) {
            if (response.success) {
                ToastUtils.show("重置成功,请重新登录");
                // Only the phone is stored after a reset; any saved user name is left unchanged.
                SpUtils.getInstance().put(SpUtils.PrefKey.USERTEL,register_tel.getText().toString().trim());
            }else{
                ToastUtils.show(response.message);
            }

        }
    }

    @Override
    public void onFailure(HttpResponse response) {
        dismissLoadingDialog();
        // Every failure gets the same toast whatever the request code, and no countdown is
        // started.
        ToastUtils.show("网络好像有点问题，请检查！");
    }

}
