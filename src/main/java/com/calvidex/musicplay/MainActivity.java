/*
 * Main screen of a music player. onCreate publishes static handles (instance, appContext), builds
 * a Room database once per process, unpacks a bundled JS zip on first run and applies the saved
 * theme. initializeUi then binds the views by hand, registers a local broadcast receiver, binds
 * PlayService and starts an async MediaController connection. It stores that connection in the
 * static controllerFuture. onResume and onBackPressed rely on the binding and controllerFuture
 * that initializeUi sets up. They slide the bottom nav and mini player in or out depending on the
 * current navigation destination. ComposeContent emits a navigation bar composable with callbacks
 * that survive recomposition.
 */
package com.calvidex.musicplay;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.session.MediaController;

import music.api.MusicApi;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import databinding.ActivityMainBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvidex.musicplay.service.PlayService;
import com.calvidex.musicplay.ui.components.MarqueeTextView;
import com.calvidex.musicplay.util.NodeBridge;
import com.calvidex.musicplay.util.UrlDatabase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.core.content.ContextCompat;

import androidx.media3.session.SessionToken;

import androidx.room.Room;

import androidx.core.splashscreen.SplashScreen;

import androidx.core.os.ExecutorCompat;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import helper.AppHolder;
import util.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lambda.ArgLambda;

import androidx.lifecycle.ViewModelLazy;

import androidx.media3.common.util.Util;

import app.ui.actions.ActivityAccessor;
import app.ui.actions.AnimatorCallbackListener;
import app.ui.actions.BottomNavHideListener;
import app.ui.actions.DeleteMediaAction;
import app.ui.actions.MainNavClickListener;
import app.ui.actions.MainViewModel;
import app.ui.actions.MediaMetadataAction;
import app.ui.actions.MediaServiceConnection;
import app.ui.actions.MediaSetupRunnable;
import app.ui.actions.PlaybackButtonListener;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.navigation.ui.NavigationUI;


import receiver.ConnectionReceiver;

import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import screen.MainNavigationBar;

import androidx.media3.common.Player;


public final class MainActivity extends AppCompatActivity {

    /**
     * Both objects are made once, in the constructor, so onDestroy unregisters and unbinds the
     * same receiver and connection that initializeUi registered and bound.
     */
    public final MediaServiceConnection serviceConnection;
    public final ConnectionReceiver connectionReceiver;
    /**
     * No MainViewModel exists until the first getValue() call; after that the same instance is
     * returned for this activity.
     */
    public final ViewModelLazy viewModel$delegate;

    public ActivityMainBinding binding;
    /**
     * Reassigned in every onCreate, so static helpers such as getMiniPlayer look views up in the
     * most recently created activity.
     */
    public static MainActivity instance;

    public boolean isRestored = false;

    // App-wide statics, set on start; other files reach them as MainActivity members.
    public static Context appContext;
    /** user_prefs: the login token and user id. */
    public static SharedPreferences userInfo;
    /**
     * Stays null until initializeUi builds the controller; onResume adds a listener to it and so
     * must run after initializeUi has completed.
     */
    public static ListenableFuture<MediaController> controllerFuture;
    public static boolean isLoggedIn;
    /** True once the local API answers. */
    public boolean enabled;
    public boolean isBound;

    /**
     * Returns null until the first onCreate has run.
     */
    public static Context getApp() {
        return appContext;
    }

    /**
     * findViewById returns null before setContentView, so this only yields a view once
     * initializeUi has set the content of the current instance.
     */
    public static LinearLayout getMiniPlayer() {
        return (LinearLayout) instance.findViewById(R.id.mini_player);
    }

    public MainActivity() {

        // ViewModelLazy takes its producers in the order store, factory, extras. The accessor
        // built with 1 therefore supplies the view model store, the one with 0 the factory, and
        // the one with 2 the creation extras.
        final ActivityAccessor factoryProducer =
                new ActivityAccessor(this, 0);

        final ActivityAccessor storeProducer =
                new ActivityAccessor(this, 1);

        final ActivityAccessor extrasProducer =
                new ActivityAccessor(this, 2);

        this.viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                storeProducer,
                factoryProducer,
                extrasProducer
        );

        // 初始化 connectionReceiver
        this.connectionReceiver = new ConnectionReceiver(this);

        // 初始化 serviceConnection
        this.serviceConnection = new MediaServiceConnection(0, this);
    }

    /**
     * The first call creates the view model or fetches it from the activity's store; later calls
     * return the cached value.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both statics are set before the database, prefs and UI steps, so code reached from those
        // steps can already use getApp() and instance.
        instance = this;
        appContext = this.getApplicationContext();

        SplashScreen.installSplashScreen(this);

        // build database
        UrlDatabase db;

        // Double-checked creation. A cheap unlocked read comes first, then a second read under
        // UrlDatabase.lock, so two concurrent callers cannot each build a Room database. The
        // application context is used so the database does not hold on to this activity.
        db = UrlDatabase.instance;
        if (db == null) {
            synchronized (UrlDatabase.lock) {
                db = UrlDatabase.instance;
                if (db == null) {

                    Context appCtx = this.getApplicationContext();

                    db = Room
                            .databaseBuilder(appCtx, UrlDatabase.class, "url_cache.db")
                            .build();

                    UrlDatabase.instance = db;
                }
            }
        }

        // The DAO is published through AppHolder so other code can reach the cache without going
        // through this activity.
        AppHolder.urlCacheDao = db.getUrlCacheDao();


        // prefs / first run
        SharedPreferences prefs = this.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // The default is true, so a missing key (fresh install or cleared data) counts as a first
        // run.
        boolean isFirstRun = prefs.getBoolean("is_first_run", true);

        if (isFirstRun) {
            // The flag is written before extraction starts; a failed extraction sets it back, so
            // the next launch extracts again.
            prefs.edit().putBoolean("is_first_run", false).apply();
        }

        if (isFirstRun) {

            // Extraction needs both a first run and an absent directory. A directory that already
            // exists on a first run is kept as it is, and only the skip is logged.
            File targetDir = new File(this.getFilesDir(), "nodejs_files");

            // ====== 只允许首次解压 ======
            if (!targetDir.exists()) {
                targetDir.mkdirs();

                try {
                    try (InputStream is = getAssets().open("api_js.zip")) {
                        try (ZipInputStream zis = new ZipInputStream(is)) {
                            ZipEntry entry;

                            // getNextEntry returns null after the last entry, which ends the loop;
                            // directory entries are skipped because their folders are created from
                            // file paths below.
                            while ((entry = zis.getNextEntry()) != null) {

                                // skip dir
                                if (entry.isDirectory()) {
                                    zis.closeEntry();
                                    continue;
                                }

                                // Entry names can contain subfolders, so the parent chain is
                                // created before the file is opened.
                                File outFile = new File(targetDir, entry.getName());

                                File parent = outFile.getParentFile();
                                if (parent != null) {
                                    parent.mkdirs();
                                }

                                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                                    byte[] buffer = new byte[4096];
                                    // ZipInputStream.read only returns bytes of the current entry
                                    // and returns -1 at its end, so each output file receives
                                    // exactly one entry's data in 4096-byte chunks.
                                    while (true) {
                                        int len = zis.read(buffer);
                                        if (len <= 0) break;
                                        fos.write(buffer, 0, len);
                                    }
                                }

                                // Closing the entry positions the stream at the next entry's
                                // header.
                                zis.closeEntry();
                            }
                        }
                    }

                    Log.d("ZipExtractor", "解压完成：api_js.zip -> " + targetDir.getAbsolutePath());
                } catch (Exception e) {
                    // A failed extraction is logged and undone (the flag and the partial
                    // directory), so the next launch retries it. Startup continues and
                    // initializeUi() runs either way.
                    Log.e("ZipExtractor", "解压失败：" + e.getMessage());
                    prefs.edit().putBoolean("is_first_run", true).apply();
                    FilesKt.deleteRecursively(targetDir);
                }

            } else {
                Log.d("ZipExtractor", "已解压过，跳过：" + targetDir.getAbsolutePath());
            }
            // ====== 结束 ======

            this.initializeUi();
        } else {

            this.initializeUi();
        }

        // Theme settings live in a separate prefs file from app_prefs and are read every launch,
        // first run or not.
        SharedPreferences prefs2 = this.getApplicationContext().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE);

        String themeMode = prefs2.getString("theme_mode", "0");
        if (themeMode != null) {
            // Trace: "0" gives -1, "1" gives 2, and "2" gives 1. These are AppCompatDelegate's
            // follow-system, night-yes and night-no modes. Any other string leaves the default
            // night mode unchanged.
            switch (themeMode) {
                case "0":  // 跟随系统
                    AppCompatDelegate.setDefaultNightMode(-1);
                    Log.d("MainActivity", "theme_mode is " + prefs2.getString("theme_mode", "0"));
                    break;
                case "1":  // 夜间模式
                    AppCompatDelegate.setDefaultNightMode(2);
                    Log.d("MainActivity", "theme_mode is " + prefs2.getString("theme_mode", "0"));
                    break;
                case "2":  // 浅色模式
                    AppCompatDelegate.setDefaultNightMode(1);
                    Log.d("MainActivity", "theme_mode is " + prefs2.getString("theme_mode", "0"));
                    break;
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each creation registered the receiver and bound the service (initializeUi).
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
        // Pairs with the bindService call in initializeUi.
        unbindService(serviceConnection);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // Pure pass-through to the superclass; no custom view inflation happens here.
        return super.onCreateView(name, context, attrs);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // binding is only non-null after initializeUi has run to its end, so onResume depends on
        // that having succeeded.
        ActivityMainBinding b = this.binding;

        BottomNavigationView bottomNav = b.bottomNav;
        MainViewModel vm = this.getViewModel();
        // Copies the view model's flag into this activity's field on each resume.
        isBound = vm.isBound;

        // 直接从 Activity 找 view
        BottomNavigationView bottomNavFind = this.findViewById(R.id.bottom_nav);

        NavController controller = AppHolder.getNavController(this);

        // The same top entry is checked three times. nav_show_list and nav_lyric hide both the
        // bottom nav and the mini player, while playlistDetailFragment hides only the bottom nav.
        NavBackStackEntry entry;
        entry = AppHolder.getNavController(this).getCurrentBackStackEntry();
        if (entry != null) {
            if (entry.getDestination().getId() == R.id.nav_show_list) {
                hideBottomNav(bottomNavFind);
                hideMiniPlayer(getMiniPlayer(), bottomNavFind);
            }
        }
        entry = AppHolder.getNavController(this).getCurrentBackStackEntry();
        if (entry != null) {
            if (entry.getDestination().getId() == R.id.nav_lyric) {
                hideBottomNav(bottomNavFind);
                hideMiniPlayer(getMiniPlayer(), bottomNavFind);
            }
        }
        entry = AppHolder.getNavController(this).getCurrentBackStackEntry();
        if (entry != null) {
            if (entry.getDestination().getId() == R.id.playlistDetailFragment) {
                hideBottomNav(bottomNavFind);
            }
        }
        // The nav is wired to the controller again on every resume, on top of the wiring done in
        // initializeUi.
        NavigationUI.setupWithNavController(bottomNav, controller);

        // setOnClickListener replaces the listener set in initializeUi (mode 1), so after the
        // first resume the mini player uses the mode 0 variant.
        getMiniPlayer().setOnClickListener(new MainNavClickListener(controller,this,0));

        LinearLayout layoutMiniPlayer = getMiniPlayer();
        ImageButton playButton = layoutMiniPlayer.findViewById(R.id.bottomplaybutton);
        // Likewise replaces the play button's mode 2 listener from initializeUi with mode 0.
        playButton.setOnClickListener(new PlaybackButtonListener(0));



        // A new listener is added on every resume. If the future has already completed, the
        // listener is dispatched at once through the executor; otherwise it runs when the
        // controller connects.
        final ListenableFuture<MediaController> future = controllerFuture;
        Runnable listener = new MediaSetupRunnable(this,0);

        Executor executor;
        // Both branches deliver the runnable on the main thread; only the way the executor is
        // obtained differs by API level.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = ContextCompat.getMainExecutor(this);
        } else {
            executor = ExecutorCompat.create(new Handler(this.getMainLooper()));
        }
        future.addListener(listener, executor);

        ActivityMainBinding b1 = this.binding;
        ImageButton playButton1 = b1.miniPlayer.findViewById(R.id.bottomnextbutton);
        // The next button gets its listener only here; initializeUi does not set one for it.
        playButton1.setOnClickListener(new PlaybackButtonListener(1));


    }


    @Override
    public final void onBackPressed() {
        // 取当前见栈顶
        NavBackStackEntry entry = AppHolder.getNavController(this).getCurrentBackStackEntry();

        if (entry != null) {
            // The destination is popped first, then both bars slide back. The mini player starts
            // at nav height plus its own height, the distance hideMiniPlayer moves it, e.g. 56 px
            // + 64 px = 120 px down, back to 0 in 100 ms.
            if (entry.getDestination().getId() == R.id.nav_show_list) {
                super.onBackPressed();
                BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
                bottomNav.setVisibility(View.VISIBLE); // 显示它
                // 底部导航栏入场动画（与退出动画对称）
                ObjectAnimator enter = ObjectAnimator.ofFloat(bottomNav, "translationY", bottomNav.getHeight(),0f);
                enter.setDuration(100); // 动画时长 100 毫秒
                enter.start();

                // 迷你播放器入场动画
                LinearLayout miniPlayer = findViewById(R.id.mini_player);
                miniPlayer.setVisibility(View.VISIBLE); // 显示它

                ObjectAnimator enter2 = ObjectAnimator.ofFloat(miniPlayer, "translationY", bottomNav.getHeight() + miniPlayer.getHeight() , 0f);
                enter2.setDuration(100);
                enter2.start();

                return;
            }
        }

        entry = AppHolder.getNavController(this).getCurrentBackStackEntry();
        if (entry != null) {
            // Here the nav is shown before popping. The mini player is not touched on this path.
            if (entry.getDestination().getId() == R.id.settingsFragment) {
                BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
                bottomNav.setVisibility(View.VISIBLE); // 显示它
                // 底部导航栏入场动画（与退出动画对称）
                ObjectAnimator enter = ObjectAnimator.ofFloat(bottomNav, "translationY", bottomNav.getHeight(),0f);
                enter.setDuration(100); // 动画时长 100 毫秒
                enter.start();
                super.onBackPressed();
                return;
            }
        }

        // Every other destination gets the default back handling with no bar changes.
        super.onBackPressed();
    }



    /**
     * Called once from onCreate. Each call registers the receiver and binds the service again;
     * onDestroy undoes both.
     */
    public final void initializeUi() {
        // The static userInfo is assigned before MusicApi.loadLoginState() is called and stays set
        // for the rest of the process.
        String keyLastPath = "user_prefs";
        userInfo = this.getSharedPreferences(keyLastPath, Context.MODE_PRIVATE);

        String token = MusicApi.token;
        MusicApi.loadLoginState();


        // LocalBroadcastManager only delivers broadcasts sent inside this process, so the receiver
        // hears ACTION_NODE_READY only from in-app senders.
        IntentFilter filter = new IntentFilter(NodeBridge.ACTION_NODE_READY);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(connectionReceiver, filter);

        Intent intent = new Intent(this, PlayService.class);
        // BIND_AUTO_CREATE creates PlayService if it is not already running, for as long as the
        // binding lasts.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent and not attached; the root only becomes the content view at
        // setContentView below.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);

        // id of the first required view that is missing
        int missingId = R.id.compose_view;
        ComposeView bgView = (ComposeView) ViewFinder.findChildViewById(rootView, R.id.compose_view);

        if (bgView != null) {
            final ConstraintLayout constraint = (ConstraintLayout) rootView;

            missingId = R.id.bottom_nav;
            BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(rootView, R.id.bottom_nav);

            if (bottomNav != null) {

                missingId = R.id.playbar_txt;
                MarqueeTextView title = (MarqueeTextView) ViewFinder.findChildViewById(rootView, R.id.playbar_txt);

                if (title != null) {

                    missingId = R.id.playbar_artis;
                    MarqueeTextView subTitle = (MarqueeTextView) ViewFinder.findChildViewById(rootView, R.id.playbar_artis);

                    if (subTitle != null) {

                        missingId = R.id.bottomart;
                        ImageView cover = (ImageView) ViewFinder.findChildViewById(rootView, R.id.bottomart);

                        if (cover != null) {

                            missingId = R.id.mini_player;
                            LinearLayout miniPlayer = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.mini_player);

                            if (miniPlayer != null) {

                                missingId = R.id.bottomnextbutton;
                                // layButton and nextButton are only presence checks; the binding
                                // does not keep them, and later code finds the buttons again
                                // through findViewById.
                                ImageButton layButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bottomnextbutton);

                                if (layButton != null) {

                                    missingId = R.id.bottomplaybutton;
                                    ImageButton nextButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bottomplaybutton);

                                    if (nextButton != null) {

                                        // For this last view, missingId is set after the failed
                                        // check, at the end of the chain, which gives the same
                                        // message.
                                        ImageButton button = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bottomlistbutton);

                                        if (button != null) {

                                            // The binding keeps the root, compose view, bottom
                                            // nav, mini player and list button; the title,
                                            // subtitle and cover are only checked for presence.
                                            this.binding = new ActivityMainBinding(
                                                    constraint,
                                                    bgView,
                                                    bottomNav,
                                                    miniPlayer,
                                                    button
                                            );

                                            // From here on, findViewById and getMiniPlayer can
                                            // find the layout's views.
                                            this.setContentView(constraint);

                                            ComponentName componentNameActivity = new ComponentName(this, PlayService.class);
                                            // The token points at PlayService, so the controller
                                            // connects to the session that service exposes.
                                            SessionToken browserClient = new SessionToken(this, componentNameActivity);
                                            MainViewModel mainViewModel = getViewModel();
                                            Bundle bundle = Bundle.EMPTY;
                                            // An empty anonymous listener keeps every
                                            // MediaController.Listener default.
                                            MediaController.Listener store = new MediaController.Listener() {};

                                            // initializeUi runs from onCreate on the main thread,
                                            // so this resolves to the main looper, and controller
                                            // callbacks arrive there.
                                            Looper looper = Util.getCurrentOrMainLooper();

                                            // The controller is built and connected on this looper;
                                            // the future completes once the session accepts it.
                                            ListenableFuture<MediaController> handler = new MediaController.Builder(this, browserClient)
                                                    .setConnectionHints(bundle)
                                                    .setListener(store)
                                                    .setApplicationLooper(looper)
                                                    .buildAsync();
                                            // Kept in a static so onResume and other code can
                                            // reach the same future.
                                            controllerFuture = handler;

                                            // The view model keeps the controller future, so it
                                            // outlives this activity instance across recreation.
                                            mainViewModel.state = handler;

                                            // 导航栏
                                            ActivityMainBinding b = this.binding;

                                            BottomNavigationView bottomNav2 = b.bottomNav;
                                            NavController controller = AppHolder.getNavController(this);

                                            NavigationUI.setupWithNavController(bottomNav2, controller);

                                            // Mode 1 listener; onResume later swaps it for mode 0.
                                            getMiniPlayer().setOnClickListener(new MainNavClickListener(controller,this,1));

                                            LinearLayout layoutMiniPlayer = getMiniPlayer();
                                            ImageButton playButton = layoutMiniPlayer.findViewById(R.id.bottomplaybutton);
                                            playButton.setOnClickListener(new PlaybackButtonListener(2));

                                            final ActivityMainBinding b1 = this.binding;

                                            final PlaybackButtonListener handler2 = new PlaybackButtonListener(3);

                                            // The list button is reached through the binding, not
                                            // through findViewById.
                                            b1.button.setOnClickListener(handler2);

                                            final ListenableFuture<MediaController> future = controllerFuture;
                                            Runnable listener = new MediaSetupRunnable(this,1);

                                            Executor executor;
                                            if (Build.VERSION.SDK_INT >= 28) {
                                                executor = ContextCompat.getMainExecutor(this);
                                            } else {
                                                executor = ExecutorCompat.create(new Handler(this.getMainLooper()));
                                            }
                                            // Runs once on the main thread when the controller
                                            // connects, or at once if it already has.
                                            future.addListener(listener, executor);
                                            return;

                                        }
                                        missingId = R.id.bottomlistbutton;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the full package:type/entry name. The thrown exception aborts
        // onCreate, so the activity never finishes creation with a partial layout.
        String id = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    /**
     * Slides the nav down by its own height over 100 ms, e.g. from 0 to 56 px for a 56 px bar. The
     * listener is given the view so it can act when the animation ends.
     */
    public static void hideBottomNav(BottomNavigationView bottomNav) {
        ObjectAnimator exit = ObjectAnimator.ofFloat(bottomNav, "translationY", 0f, (float) bottomNav.getHeight());
        exit.setDuration(100);
        exit.addListener(new BottomNavHideListener(bottomNav,0));
        exit.start();
    }

    /**
     * The end offset is the sum of both heights, so the mini player also clears the strip the nav
     * occupies, e.g. 64 + 56 = 120 px.
     */
    public static void hideMiniPlayer(LinearLayout miniPlayer, BottomNavigationView bottomNav) {
        ObjectAnimator exit = ObjectAnimator.ofFloat(
                miniPlayer,
                "translationY",
                0f,
                miniPlayer.getHeight() + (float) bottomNav.getHeight()
        );
        exit.setDuration(100);
        exit.addListener(new AnimatorCallbackListener(miniPlayer, bottomNav, 0));
        exit.start();
    }


    public final void ComposeContent(Player mediaStore, Composer $composer, final int $changed) {

        $composer.startRestartGroup(1211878608);

        // Trace with $changed = 0: an unchanged player gives (2|0)&3 = 2, so the body is skipped
        // if the composer is skipping. A changed player gives (4|0)&3 = 0, which differs from 2,
        // so the body runs.
        if ((((($composer.changed(mediaStore) ? 4 : 2) | $changed) & 3) != 2 || !$composer.getSkipping())) {
            Modifier builder = Modifier.Companion;

            // onNext
            $composer.startReplaceableGroup(-1507996727);
            // On first composition the slot equals Composer.Companion.getEmpty(), so the lambda is
            // created and stored. Later passes reuse it, so onNext, onPrevious and
            // onOpenAppSettings keep one identity.
            Object onNext$iv = $composer.rememberedValue();
            Object it$iv = Composer.Companion.getEmpty();

            if (onNext$iv == it$iv) {
                onNext$iv = new ArgLambda(4);
                $composer.updateRememberedValue(onNext$iv);
            }

            Function0 onNext = (Function0) onNext$iv;
            $composer.endReplaceableGroup();

            // onPrevious
            $composer.startReplaceableGroup(-1507994961);
            Object onPrevious$iv = $composer.rememberedValue();

            if (onPrevious$iv == it$iv) {
                onPrevious$iv = new ArgLambda(5);
                $composer.updateRememberedValue(onPrevious$iv);
            }

            Function0 onPrevious = (Function0) onPrevious$iv;
            $composer.endReplaceableGroup();

            // onFavorite
            $composer.startReplaceableGroup(-1507991186);
            // These two callbacks are rebuilt whenever mediaStore differs from the last
            // composition, so each one holds the current player.
            boolean changedFav$iv = $composer.changed(mediaStore);

            Object onFavorite$iv = $composer.rememberedValue();

            if (changedFav$iv || onFavorite$iv == it$iv) {
                onFavorite$iv = new DeleteMediaAction(mediaStore,0);
                $composer.updateRememberedValue(onFavorite$iv);
            }

            Function2 onFavorite = (Function2) onFavorite$iv;
            $composer.endReplaceableGroup();

            // onNavigateToDevice
            $composer.startReplaceableGroup(-1507987206);
            boolean changedNav$iv = $composer.changed(mediaStore);

            Object onNavigateToDevice$iv = $composer.rememberedValue();

            if (changedNav$iv || onNavigateToDevice$iv == it$iv) {
                onNavigateToDevice$iv = new DeleteMediaAction(mediaStore,1);
                $composer.updateRememberedValue(onNavigateToDevice$iv);
            }

            Function2 onNavigateToDevice = (Function2) onNavigateToDevice$iv;
            $composer.endReplaceableGroup();

            // onOpenAppSettings
            $composer.startReplaceableGroup(-1507978128);
            Object onOpenAppSettings$iv = $composer.rememberedValue();

            if (onOpenAppSettings$iv == it$iv) {
                onOpenAppSettings$iv = new ArgLambda(3);
                $composer.updateRememberedValue(onOpenAppSettings$iv);
            }

            Function0 onOpenAppSettings = (Function0) onOpenAppSettings$iv;
            $composer.endReplaceableGroup();

            // The composable receives the empty Modifier and the five remembered callbacks.
            MainNavigationBar.Content(
                    builder,
                    onNext,
                    onPrevious,
                    onFavorite,
                    onNavigateToDevice,
                    onOpenAppSettings,
                    $composer,
                    197046
            );

        } else {
            // Inputs are unchanged and the composer may skip, so the previously emitted content is
            // kept.
            $composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing in the group needs recomposing. Otherwise the
        // scope is handed a MediaMetadataAction holding this activity, the player and $changed,
        // for Compose to invoke on recomposition.
        ScopeUpdateScope restart = $composer.endRestartGroup();
        if (restart != null) {
            final MainActivity self = this;
            final Player store2 = mediaStore;
            final int changed2 = $changed;

            restart.updateScope(new MediaMetadataAction(self, store2, changed2,0));
        }
    }
}
