/*
 * Drives the personal page. initViews fetches the app config, which picks the update style and
 * holds the urls and share text that later clicks use. loadData fetches the logged-in user's
 * saving, and onPageVisible swaps the name view and the login view by login state. Every request
 * goes through call, which runs it on the io scheduler, answers on the main thread and keeps it in
 * one CompositeSubscription that unsubscribe clears. Actions that need the config do nothing until
 * it has arrived.
 */
package com.draralor.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.net.ApiClient;
import com.draralor.shoppingguide.net.ApiParamUtils;
import com.draralor.shoppingguide.net.ApiService;
import com.draralor.shoppingguide.net.bean.AppConfig;
import com.draralor.shoppingguide.net.bean.VersionBean;
import com.draralor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.draralor.shoppingguide.page.index.IndexActivity;
import com.draralor.shoppingguide.page.index.personal.PersonalView;
import com.draralor.shoppingguide.page.personal.login.UserLoginActivity;
import com.draralor.shoppingguide.util.common.LoginChecker;


import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final PersonalView view;
    /**
     * Null until an app/config answer with status 0 arrives; url items and sharing check it and do
     * nothing before then.
     */
    private AppConfig config;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexPersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    private Activity context() {
        return view.getHostActivity();
    }

    /**
     * Callers here pass an empty error handler, so a failed request leaves the views as they were.
     */
    private <T> void call(Observable<T> request, Action1<T> onData, Action1<Throwable> onError) {
        subscriptions.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onData, onError));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    private static ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    @Override
    public void initViews() {
        view.getLoginRegisterView().setOnClickListener(v ->
                context().startActivity(new Intent(context(), UserLoginActivity.class)));
        // A non-zero status leaves config null and makes no update layout visible.
        call(api().getAppConfig(ApiParamUtils.routeParams(context(), "app/config")), response -> {
            if (response.getStatus() != 0) {
                return;
            }
            config = response.getData();
            // Update style 2 chooses the pro layout and version view; any other value chooses the
            // old ones, so only one style is made visible.
            boolean pro = config.getUpdate_style() == 2;
            (pro ? view.getUpdateProLayout() : view.getUpdateOldLayout()).setVisibility(View.VISIBLE);
            (pro ? view.getVersionNameProView() : view.getVersionNameOldView())
                    .setText(ApiParamUtils.appVersionName(context()));
        }, e -> { });
    }

    @Override
    public void loadData() {
        // Hidden first, so a logged-out user or a refused answer shows no saving.
        View row = view.getSaveMoneyBaseLayout();
        row.setVisibility(View.GONE);
        if (!LoginChecker.isLoggedIn(context())) {
            return;
        }
        // The stored token is sent as the token parameter; the row is shown only on status 0.
        call(api().getUser(ApiParamUtils.routeParams(context(), "user/saving", "token", LoginChecker.getToken(context()))), response -> {
            if (response.getStatus() == 0) {
                view.getSaveMoneyValueView().setText(response.getData().getSaving());
                row.setVisibility(View.VISIBLE);
            }
        }, e -> { });
    }

    @Override
    public void onPageVisible() {
        // The name view and the login view get opposite visibility, so exactly one of them shows.
        boolean in = LoginChecker.isLoggedIn(context());
        view.getUserNameView().setText(LoginChecker.getUserName(context()));
        view.getUserNameView().setVisibility(in ? View.VISIBLE : View.GONE);
        view.getLoginRegisterView().setVisibility(in ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openPersonalItem(int code) {
        // 20005 casts the host to IndexActivity and shows tab 4, so it needs that host. 20006
        // opens BrowseGoodsActivity. Both work without config. Other codes map to config urls:
        // 30001 opens getCart_url() through ACTION_VIEW, and an unmatched code gives null, so
        // nothing opens.
        if (code == 20005) {
            ((IndexActivity) context()).showTab(4);
        } else if (code == 20006) {
            context().startActivity(new Intent(context(), BrowseGoodsActivity.class));
        } else if (config != null) {
            String url = code == 20007 ? config.getFeedback_url() : code == 20008 ? config.getService_url()
                    : code == 20009 ? config.getAbout_url() : code == 20010 ? config.getHelp_url()
                    : code == 30001 ? config.getCart_url() : code == 30002 ? config.getOrder_url() : null;
            if (url != null) {
                context().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    @Override
    public void openShoppingItem(int code) {
        // Shopping items share the same code table, so openPersonalItem handles both groups of
        // codes.
        openPersonalItem(code);
    }

    @Override
    public void onShareClicked() {
        if (config != null) {
            // Plain text built from the config's share text, offered through a chooser titled with
            // R.string.share.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, config.getShare_text());
            context().startActivity(Intent.createChooser(send, context().getString(R.string.share)));
        }
    }

    @Override
    public void onUpdateOldClicked() {
        checkUpdate(false);
    }

    @Override
    public void onUpdateProClicked() {
        checkUpdate(true);
    }

    /**
     * pro only chooses which set of views the result is written into; both styles enqueue the same
     * download.
     */
    private void checkUpdate(boolean pro) {
        call(api().getLatestVersion(ApiParamUtils.routeParams(context(), "app/version")), response -> {
            VersionBean latest = response.getData();
            // A refused answer also toasts up_to_date. The data is read only on status 0, because
            // the status check comes first. A server code of 12 against an installed 12 is up to
            // date; 13 starts the update.
            if (response.getStatus() != 0 || latest.getVersion_code() <= versionCode()) {
                Toast.makeText(context(), R.string.up_to_date, Toast.LENGTH_SHORT).show();
                return;
            }
            (pro ? view.getVersionNameRemindProView() : view.getVersionNameRemindOldView()).setText(R.string.new_version);
            (pro ? view.getVersionNameProView() : view.getVersionNameOldView()).setText(latest.getVersion_name());
            (pro ? view.getVersionNameNotificationProView() : view.getVersionNameNotificationOldView())
                    .setText(R.string.update_started);
            // Only the pro style reveals its version and download status layouts. Both styles then
            // hand download_url to DownloadManager, which runs the download outside this
            // presenter.
            if (pro) {
                view.getVersionNameProLayout().setVisibility(View.VISIBLE);
                view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
                view.getDownloadStatusView().setText(R.string.downloading);
            }
            ((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE))
                    .enqueue(new DownloadManager.Request(Uri.parse(latest.getDownload_url())));
        }, e -> { });
    }

    private int versionCode() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure reading package info gives 0, so every server version code above 0
            // counts as newer.
            return 0;
        }
    }
}
