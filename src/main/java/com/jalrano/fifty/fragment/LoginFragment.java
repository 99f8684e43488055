/*
 * Runs the login screen: it validates the typed user name and password, sends them as a login
 * request, and on a successful reply saves the user's details to shared preferences and posts a
 * refresh event. createContentView inflates and binds the views, loadData underlines the
 * forgot-password and register links, onClick handles the buttons, and HttpManager calls back
 * onSuccess or onFailure. A loading dialog shown before the request is closed in those callbacks.
 */
package com.jalrano.fifty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.RegisterActivity;
import com.jalrano.fifty.http.ApiParams;
import com.jalrano.fifty.http.HttpManager;
import com.jalrano.fifty.http.HttpResponse;
import com.jalrano.fifty.b.ResponseListener;
import com.jalrano.fifty.base.BaseFragment;
import com.jalrano.fifty.bean.RefreshBean;
import com.jalrano.fifty.utils.SpUtils;
import com.jalrano.fifty.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LoginFragment extends BaseFragment implements View.OnClickListener, ResponseListener {
    @Bind(R.id.login_name)
    EditText login_name;
    @Bind(R.id.login_password)
    EditText login_password;
    @Bind(R.id.dl_mm)
    ImageView dl_mm;
    @Bind(R.id.login_forgetBtn)
    TextView loginForgetBtn;
    @Bind(R.id.login_registerBtn)
    TextView loginRegisterBtn;
    Context context;
    private boolean loginInProgress = false;

    /**
     * Runs setupLinks, which touches the bound text views, so createContentView must have run
     * first.
     */
    @Override
    protected void loadData() {
        setupLinks();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_new, null);
        ButterKnife.bind(this, root);
        context = getActivity();
        return root;
    }

    private void setupLinks() {
        SpannableString content = new SpannableString("忘记密码");
        UnderlineSpan us = new UnderlineSpan();
        // The underline covers the whole label; the inclusive end would also underline text
        // appended later.
        content.setSpan(us, 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        loginForgetBtn.setText(content);
        SpannableString content2 = new SpannableString("用户注册");
        content2.setSpan(us, 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        loginRegisterBtn.setText(content2);
    }

    @Override
    @OnClick({R.id.login_loginBtn, R.id.login_forgetBtn, R.id.qq_login,R.id.login_or_register_back,R.id.login_registerBtn})
    public void onClick(View v) {
        // Both fields are read and trimmed on every click, not only for login, so the checks see "
        // abc123 " as six characters.
        String username = login_name.getText().toString().trim();
        String password = login_password.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_loginBtn:
                if (username.length() == 0) {
                    ToastUtils.show("请输入正确的用户名");
                    return;
                }
                // Accepts 6 to 16 characters after trimming: "abc12" (5) and a 17-character
                // password are rejected, while "abc123" passes.
                if (password.length() == 0 || password.length() < 6 || password.length() > 16) {
                    ToastUtils.show("请输入正确的密码");
                    return;
                }
                // The dialog is closed when the login reply or its failure comes back.
                showLoadingDialog(context);
                login(username, password);
                break;
            case R.id.login_registerBtn:
                // Register and forgot-password both open RegisterActivity and differ only in the
                // type extra, "3" or "4".
                startActivity(new Intent(context, RegisterActivity.class).putExtra("type", "3"));
                break;
            case R.id.login_forgetBtn:
                startActivity(new Intent(context, RegisterActivity.class).putExtra("type", "4"));
                break;
        }
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the parameters from the trimmed credentials and passes them to the shared HttpManager
     * with this fragment as the listener.
     */
    private void login(String username, String password) {
        Map<String, String> map = ApiParams.buildLoginParams(username, password);
        // 10009 tags this request. onSuccess compares response.requestCode with it.
        HttpManager.getInstance().request(context, map, this, 10009, 2, 0);
    }

    /**
     * 请求网络成功回调
     *
     * @param response
     */
    @Override
    public void onSuccess(HttpResponse response) {
        // Replies carrying another request code are ignored here, including the dialog dismissal.
        if (response.requestCode == 10009) {
            dismissLoadingDialog();
            if (response.success) {
                ToastUtils.show("登录成功");
                // The payload is turned to text and reparsed as a JSON object, whose fields are
                // then stored one by one.
                JSONObject data = JSON.parseObject(response.data.toString());
                SpUtils.getInstance().put(SpUtils.PrefKey.USERNAME, data.getString("name"));
                SpUtils.getInstance().put(SpUtils.PrefKey.LOGINSTATE, "true");
                SpUtils.getInstance().put(SpUtils.PrefKey.USERTOKEN, data.getString("token"));
                SpUtils.getInstance().put(SpUtils.PrefKey.USERTEL, data.getString("phone"));
                // getIntValue turns an id of 42 into "42" for storage; fastjson gives 0 if the key
                // is missing.
                SpUtils.getInstance().put(SpUtils.PrefKey.USERID, "" + data.getIntValue("id"));
                SpUtils.getInstance().put(SpUtils.PrefKey.USERSEX, data.getString("sex"));
                SpUtils.getInstance().put(SpUtils.PrefKey.LOGINTIME, data.getString("logo_time"));
                // The event is posted after all values are stored, so subscribers read the new
                // login.
                EventBus.getDefault().post(new RefreshBean("RefreshClass"));
            } else {
                ToastUtils.show(response.message);
            }
        }
    }

    /**
     * 网络失败的回调
     */
    @Override
    public void onFailure(HttpResponse response) {
        // Runs for any failed request, without checking the request code, so the dialog closes
        // whatever request failed.
        dismissLoadingDialog();
        ToastUtils.show("网络好像有点问题，请检查！");
    }
}
