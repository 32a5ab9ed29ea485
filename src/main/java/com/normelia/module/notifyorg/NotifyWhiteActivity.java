/*
 * Shows every installed-app row stored in the app database as a vertical list in which each app
 * can be marked as ignored. onCreate binds the layout and the toolbar back arrow, then
 * loadIgnoreList reads the installed-app table off the main thread and hands the result to an
 * IgnoreAdapter on the main thread. The adapter writes each checkbox change straight back to the
 * database. The subscription is kept in one field so it can be disposed after the first list
 * arrives and again when the activity is destroyed.
 */
package com.normelia.module.notifyorg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;
import com.normelia.module.notifyorg.adapter.IgnoreAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import ease.entity.InstalledAppEntity;
import io.reactivex.functions.Consumer;
import ease.res.LayoutIds;
import ease.res.ViewIds;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotifyWhiteActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Disposable disposable;

    private void loadIgnoreList() {
        // The query runs on the io scheduler and delivers on the main thread because the
        // RecyclerView may only be touched there. The returned Disposable is stored so the
        // callback and onDestroy can cancel it.
        disposable = ExpressDatabase.getInstance(Utils.getApp()).installedAppDao()
                .getAll().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InstalledAppEntity>>() {
                    @Override
                    public void accept(List<InstalledAppEntity> orgWhiteListItems) {
                        IgnoreAdapter ignoreAdapter = new IgnoreAdapter(NotifyWhiteActivity.this, orgWhiteListItems);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(
                                NotifyWhiteActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(ignoreAdapter);
                        // Only the first emission is used; disposing here stops any later emission
                        // from building a new adapter over the one just set.
                        disposable.dispose();
                    }
                });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_notify_white);
        recyclerView = findViewById(ViewIds.white_list);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called after recyclerView is assigned, because the callback sets its layout manager and
        // adapter.
        loadIgnoreList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
}
