/*
 * Signs a user in by phone number alone. The click trims the field, refuses an empty value with a
 * toast, and sends the number as the phone parameter of user/login. The answer is handled on the
 * main thread: status 0 stores the returned name and token through LoginChecker and closes the
 * screen, another status toasts the server's message, and a failed request toasts load_error.
 */
package com.draralor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.bean.ApiResponse;
import com.draralor.shoppingguide.net.bean.UserBean;
import com.draralor.shoppingguide.util.common.LoginChecker;


import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录: a phone number and a button. Sign-in is the shop server's stand-in route user/login.
 */
public class UserLoginActivity extends AppCompatActivity {
    private EditText edtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtPhone = (EditText) findViewById(R.id.login_phone);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field of only spaces count as empty.
                login(edtPhone.getText().toString().trim());
            }
        });
    }

    private void login(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.create(ApiClient.BASE_URL).getUser(ApiParamUtils.routeParams(this, "user/login", "phone", phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        if (response.getStatus() == 0) {
                            // The stored name and token are what the personal page reads through
                            // LoginChecker to show the user and fetch the saving.
                            LoginChecker.login(UserLoginActivity.this, response.getData().getName(),
                                    response.getData().getToken());
                            // Closing returns to whichever screen started the login.
                            finish();
                        } else {
                            Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(UserLoginActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
