/*
 * Drives the game by wiring a table of add-ins, a fixed array of twelve screens and the host
 * Application into one loop. init must run before any load, paint or pointer call: it builds and
 * attaches the add-ins, caches typed shortcuts from fixed slots, runs the main script through the
 * JS add-in, creates the screens and loads the system record. Loads build a Scene on a background
 * thread, hand it to every screen, switch to screen 0 and post a finish or error Runnable to the
 * UI thread. Each frame gamePaint updates and paints the current screen, and paintFrame paints the
 * UI, steps timers and sleeps to hold the frame delay. Most other methods forward script requests
 * to the Application, network add-in, UI update notifier or tip label.
 */
package com.albedor.engine.main;

import com.albedor.api.charge.ChargeCallback;
import com.melleZa.core.callback.ResultCallback;
import com.albedor.api.common.SystemInfo;
import com.albedor.api.net.NetRequest;
import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.AddinRegistry;
import com.albedor.engine.addin.data.GameDataAddin;
import com.albedor.engine.addin.data.GlobalNode;
import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.addin.effect.EffectAddin;
import com.albedor.engine.addin.guide.GuideAddin;
import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.addin.js.JsBridge;
import com.albedor.engine.addin.js.callback.JsChargeCallback;
import com.albedor.engine.addin.js.callback.JsLoadListener;
import com.albedor.engine.addin.js.callback.JsResourceUpdater;
import com.albedor.engine.addin.js.callback.ui.DigitalTextUpdater;
import com.albedor.engine.addin.js.callback.ui.ProgressBarUpdater;
import com.albedor.engine.addin.js.callback.ui.TextUpdater;
import com.albedor.engine.addin.js.callback.ui.UIUpdateNotifier;
import com.albedor.engine.addin.net.NetAddin;
import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.addin.scene.SceneAddin;
import com.albedor.engine.addin.scene.SceneRecord;
import com.melleZa.brandSMA.actor.Actor;
import com.albedor.engine.addin.script.MenuOpenHandler;
import com.albedor.engine.addin.script.ScriptAddin;
import com.albedor.engine.addin.script.text.AnimatedTextHandler;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.addin.timer.TimerAddin;
import com.albedor.engine.addin.transition.TransitionAddin;
import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.addin.ui.DrawHandler;
import com.albedor.engine.addin.ui.FormCallback;
import com.albedor.engine.addin.ui.FormControl;
import com.albedor.engine.addin.ui.ProgressBar;
import com.albedor.engine.addin.ui.UIAddin;
import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.engine.debug.DebugConfig;
import com.albedor.engine.device.DeviceInputSource;
import com.albedor.engine.input.InputConfig;
import com.albedor.engine.input.KeyInput;
import com.albedor.engine.load.LoadListener;
import com.albedor.engine.record.RecordData;
import com.albedor.engine.screen.InteractiveDialogScreen;
import com.albedor.engine.screen.MenuScreen;
import com.albedor.engine.screen.NonInteractiveDialogScreen;
import com.albedor.engine.screen.Screen;
import com.albedor.engine.screen.ShoppingScreen;
import com.albedor.engine.screen.SlotEightScreen;
import com.albedor.engine.screen.SlotFiveScreen;
import com.albedor.engine.screen.SlotFourScreen;
import com.albedor.engine.screen.SlotSevenScreen;
import com.albedor.engine.screen.SlotSixScreen;
import com.albedor.engine.screen.SlotThreeScreen;
import com.albedor.engine.screen.SlotTwoScreen;
import com.albedor.engine.screen.StartScreen;
import com.albedor.engine.setup.DefaultAddinRegistry;
import com.albedor.engine.setup.DefaultSceneLoader;
import com.albedor.engine.setup.DefaultTransition;
import com.albedor.engine.setup.SceneVariableProvider;
import com.albedor.platform.app.Application;
import com.game.base.lifecycle.Disposable;
import com.albedor.platform.canvas.ButtonCallback;
import com.melleZa.blackSMA.canvas.Font;
import com.melleZa.blackSMA.canvas.Graphics;
import com.albedor.platform.canvas.RecordStore;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.albedor.platform.canvas.SensorHandler;
import com.albedor.ui.event.Control;
import com.albedor.ui.event.DisposeEvent;
import com.albedor.ui.event.DisposeListener;
import com.albedor.ui.event.MouseEvent;
import com.albedor.ui.event.MouseListener;
import com.albedor.ui.event.PaintEvent;
import com.albedor.ui.event.PaintListener;
import com.albedor.ui.event.StateEvent;
import com.albedor.ui.event.StateListener;
import com.albedor.ui.event.TipClickListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameEngine implements Disposable {

	// 各种功能组件
	private Addin[] addins;

	/**
	 * Typed shortcuts into addins, each set once in init from a fixed slot; dispose nulls only
	 * effectAddin among them.
	 */
	private SceneAddin sceneAddin;
	private ScriptAddin scriptAddin;
	private UIAddin uiAddin;
	private GuideAddin guideAddin;
	private TimerAddin timerAddin;
	private GameDataAddin gameDataAddin;
	private JsAddin jsAddin;
	private EffectAddin effectAddin;
	private NetAddin netAddin;

	/**
	 * Last pointer position and type, overwritten by mouseListener and the game form's mouse
	 * handler; loadScene resets its type to -1 after a switch load.
	 */
	private MouseEvent mouseState = new MouseEvent();
	/**
	 * When true, gamePaint skips the current screen's update but still paints it. Every load path
	 * clears it; switchSceneLoad leaves that to loadScene, which runs only after the warning
	 * dialog closes.
	 */
	private boolean paused;
	private ChargeCallback chargeCallback;

	private Application application;
	protected JsBridge jsBridge;

	private LoadListener loader;
	private UIUpdateNotifier updateUIHandler;

	/**
	 * Device size; zero until init or setScreenSize runs, which the pointer methods use as their
	 * not-ready check.
	 */
	private int screenWidth, screenHeight;
	private int virtualWidth, virtualHeight;
	/**
	 * Virtual size divided by device size, used to map device pointer coordinates into virtual
	 * space; e.g. a 720-wide virtual view on a 1440-wide device gives scaleX 0.5, so device x 1000
	 * becomes 500.
	 */
	private float scaleX, scaleY;

	/**
	 * Pointer position from the previous press or move, kept so sendMouseMove can compute a delta.
	 */
	private int lastX, lastY;
	/**
	 * Target milliseconds per frame from setFps; integer division, so 60 fps gives 16 rather than
	 * 16.67.
	 */
	private int frameDelay;
	/**
	 * Wall-clock time at the end of the previous paintFrame; it starts at 0, so the first frame's
	 * delta is huge and that frame never sleeps.
	 */
	private long lastFrameTime;
	private boolean antialias;

	public boolean fpsEnabled = false;

	// 各个场景
	private Screen[] screens;
	// 场景索引
	private int previousScreenIndex, currentScreenIndex, nextScreenIndex;
	// 赋值由菜单脚本动作完成
	public int returnSceneIndex;

	// 表单
	private Dialog gameForm;

	/**
	 * Completion Runnables posted to the UI thread by the load threads. Each reports its own code
	 * to the listener (0 new game, 1 continue, 2 switch) together with the current main actor, and
	 * does nothing when no load listener is set.
	 */
	private Runnable onNewGameLoaded = new Runnable() {
		@Override
		public void run() {
			if (loader != null) {
				loader.onLoadFinished(0, Scene.getMainActor());
			}
		}
	};
	private Runnable onContinueLoaded = new Runnable() {
		@Override
		public void run() {
			if (loader != null) {
				loader.onLoadFinished(1, Scene.getMainActor());
			}
		}
	};
	private Runnable onSwitchLoaded = new Runnable() {
		@Override
		public void run() {
			if (loader != null) {
				loader.onLoadFinished(2, Scene.getMainActor());
			}
		}
	};
	/**
	 * Reports failure and then quits the app, but only when a listener exists; with no listener a
	 * failed load reports nothing and the app keeps running.
	 */
	private Runnable onLoadError = new Runnable() {
		@Override
		public void run() {
			if (loader != null) {
				loader.onLoadFailed();
				quitApp();
			}
		}
	};

	/**
	 * One shared instance is attached by setGameMouseEventControl for press, release and move; all
	 * three only record coordinates and type into mouseState.
	 */
	private MouseListener mouseListener = new MouseListener() {
		@Override
		public void onMouseEvent(Object sender, MouseEvent e) {
			mouseState.set(e.getX(), e.getY(), e.getMouseType());
		}
	};
	/**
	 * On any state change of the game form, both direction angles go back to -1, the not-set value
	 * that setAngleRadians also uses.
	 */
	private StateListener focusListener = new StateListener() {
		@Override
		public void onStateChanged(Object sender, StateEvent e) {
			angleDegrees = -1;
			angleRadians = -1;
		}
	};
	/**
	 * Registered on the game form by setGameForm, so the form's paint event drives gamePaint.
	 */
	private PaintListener paintListener = new PaintListener() {
		@Override
		public void onPaint(Object sender, PaintEvent e) {
			gamePaint(sender, e);
		}
	};

	/**
	 * Registered on the game form by setGameForm; it runs gameDispose, which stops the scene
	 * add-in and releases the notifier but is separate from the full teardown in dispose.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void onDispose(Object sender, DisposeEvent e) {
			gameDispose();
		}
	};
	/**
	 * Counts paintFrame calls, so it measures frames rather than time; RuntimeSaver stores and
	 * restores it as a long.
	 */
	private long runtime = 0;
	private RuntimeSaver runtimeSaver;
	/** 总帧数 */
	public int frameCount = 0;

	/**
	 * Record slots passed to SceneRecord load and save: the first for the system variables record,
	 * the second for game archives. Both start at 0.
	 */
	private short superSystemRecordId = 0;
	private short gameArchiveRecordId = 0;

	/**
	 * -1 means no direction is set; setAngleRadians keeps the pair in step and focusListener
	 * resets both together.
	 */
	private short angleDegrees = -1;
	private double angleRadians = -1;

	/**
	 * Sets 60 fps first so frameDelay and InputConfig hold 16 ms even if setFps is never called;
	 * init is still needed before the engine can run.
	 */
	public GameEngine() {
		setFps(60);

		KeyInput.init();
		InputConfig.setSource(new DeviceInputSource());
		System.out.println("QuickDevelop2D Engine, " + getVersion());

	}

	public void setApplication(Application application) {
		this.application = application;
	}

	/**
	 * 获得 Application 对象，便于应用内部使用
	 */
	public Application getApplication() {
		return application;
	}

	/**
	 * 获得 JsBridge 对象，便于应用内部使用
	 */
	public JsBridge getJsBridge() {
		return jsBridge;
	}

	/**
	 * Non-positive values are ignored, so the division cannot fail; any fps above 1000 makes
	 * frameDelay 0, and paintFrame then never sleeps.
	 */
	public void setFps(int fps) {
		if (fps > 0) {
			frameDelay = 1000 / fps;
			InputConfig.setFrameDelay(frameDelay);
		}
	}

	/**
	 * Builds everything in a fixed order: scale factors, add-in table, typed shortcuts, script
	 * handlers, JS bridge and main script, then the screens and the system record. The main script
	 * runs before createScreenInstances, so during that run screens is still null and the screen
	 * form setters cannot be used yet. A failing main script is only printed and init continues.
	 */
	public void init(int deviceWidth, int deviceHeight, int virtualWidth, int virtualHeight) {

		this.runtimeSaver = new RuntimeSaver();

		this.screenWidth = deviceWidth;
		this.screenHeight = deviceHeight;

		this.virtualWidth = virtualWidth;
		this.virtualHeight = virtualHeight;

		// If a device size is 0, the float division yields Infinity or NaN instead of throwing,
		// which is why the pointer methods test for zero first.
		scaleX = (float) this.virtualWidth / this.screenWidth;
		scaleY = (float) this.virtualHeight / this.screenHeight;

		// 设置插件表
		DefaultAddinRegistry registry = new DefaultAddinRegistry();
		// Creates, initializes and attaches every add-in; the registry is released after that.
		installAddins(registry);
		registry.release();

		// 常用功能存放变量
		effectAddin = (EffectAddin) addins[14];
		textAddin = (TextAddin) addins[0];
		sceneAddin = (SceneAddin) addins[6];
		// The scene add-in needs its loader before any load method runs.
		sceneAddin.setSceneLoader(DefaultSceneLoader.getInstance());
		((TransitionAddin) addins[7]).setTransition(new DefaultTransition());
		// 脚本插件
		this.scriptAddin = (ScriptAddin) addins[5];
		// Handlers are registered before the main script runs below, so that script already has
		// animated text, scene variables and the menu handler available.
		registerScriptHandlers(this.scriptAddin);
		// Dialog表单UI组件
		uiAddin = (UIAddin) addins[2];
		// 场景引导动画组件
		guideAddin = (GuideAddin) addins[13];
		// 定时器任务插件
		timerAddin = (TimerAddin) addins[15];

		gameDataAddin = (GameDataAddin) addins[4];

		jsAddin = (JsAddin) addins[10];
		jsBridge = new JsBridge(jsAddin);

		// 运行主脚本
		try {
			// Passes this engine to the main script. An exception is printed and init goes on,
			// leaving the load listener, charge callback and UI notifier unset unless the script
			// had already set them.
			jsAddin.runScript("hs_main", this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		netAddin = (NetAddin) addins[11];

		createScreenInstances();
		// Reads the system variables record from slot superSystemRecordId (0 unless changed) with
		// record id -1, the same id saveSuperSystemVariates writes with.
		sceneAddin.getRecord().load(superSystemRecordId, -1, "");
	}

	/**
	 * Recomputes only the scale factors, since the virtual size is fixed after init; calling it
	 * before init gives scale 0 because the virtual size is still 0.
	 */
	public void setScreenSize(int deviceWidth, int deviceHeight) {
		this.screenWidth = deviceWidth;
		this.screenHeight = deviceHeight;

		scaleX = (float) this.virtualWidth / this.screenWidth;
		scaleY = (float) this.virtualHeight / this.screenHeight;
	}

	/**
	 * 游戏显示宽度
	 */
	public int getVirtualWidth() {
		return this.virtualWidth;
	}

	/**
	 * 游戏显示高度
	 */
	public int getVirtualHeight() {
		return this.virtualHeight;
	}

	/**
	 * 设备显示宽度
	 */
	public int getDeviceWidth() {
		// Queries the Application directly, so it can differ from screenWidth, which pointer
		// scaling uses, until setScreenSize is called.
		return this.application.getScreenWidth();
	}

	/**
	 * 设备显示高度
	 */
	public int getDeviceHeight() {
		return this.application.getScreenHeight();
	}

	/**
	 * Notified by setGameArchiveRecordID only when the archive slot really changes; the same
	 * listener can be added twice and is then notified twice.
	 */
	private List<RecordData> recordIdListeners = new ArrayList<RecordData>();

	public void addRecordIdListener(RecordData listener) {
		this.recordIdListeners.add(listener);
	}

	/**
	 * switchGameLoad and switchSceneLoad set this to 2; any other value comes only through
	 * setGameLoadType.
	 */
	private byte gameLoadType;

	public void setGameLoadType(byte type) {
		this.gameLoadType = type;
	}

	public byte getGameLoadType() {
		return this.gameLoadType;
	}

	public void newGameLoad(int entryPoint) {
		// The target scene is the scene add-in's start scene.
		this.newGameLoad(entryPoint, this.sceneAddin.getStartSceneId());
	}

	/**
	 * 开始新游戏并读取到指定场景
	 */
	public void newGameLoad(final int entryPoint, final int sceneId) {
		// Input, tips and the scene cache are cleared on the calling thread. The scene is built on
		// a new thread, and either outcome is posted back with runOnUiThread, so the listener
		// hears about it on the UI thread.
		this.paused = false;
		this.resetForLoad();
		new Thread(new Runnable() {
			@Override
			public void run() {
				sceneAddin.prepareNewGame();
				// Progress starts at 1 with weight 100. newGame true also makes loadGlobals load
				// type 1 and 4 nodes.
				if (loadSceneAndPlay(sceneId, entryPoint, true, loader, 1, 100)) {
					application.runOnUiThread(onNewGameLoaded);
				} else {
					application.runOnUiThread(onLoadError);
				}
			}
		}).start();
	}

	/**
	 * 从上次存盘 的记录读取
	 */
	public void continueGameLoad() {
		// -1 goes through to SceneRecord.load as the record id, matching what saveGameArchive()
		// uses when saving.
		this.continueGameLoad(-1);
	}

	/**
	 * 从上次存盘 的记录开始读取
	 * 
	 * @param recordId
	 *            存储记录位置
	 */
	public void continueGameLoad(final int recordId) {
		// The archive is read first; its stored scene id and the saved entry point then drive
		// loadSceneAndPlay with newGame false, so type 1 and 4 globals are not reloaded.
		this.paused = false;
		this.resetForLoad();
		new Thread(new Runnable() {
			@Override
			public void run() {

				SceneRecord record = sceneAddin.getRecord();
				boolean result = sceneAddin.getRecord().load(gameArchiveRecordId, recordId, "");

				if (result) {

					if (loader != null) {
						// Stage 1 marks the archive as read before scene building starts, and
						// progress for the scene then starts at 2.
						loader.setStage(1);
					}

					if (loadSceneAndPlay(record.getSceneId(), Scene.getSavedEntryPoint(), false, loader, 2, 100)) {
						application.runOnUiThread(onContinueLoaded);
						return;
					}
				}
				// Reached both when the archive fails to load and when the scene fails to build.
				application.runOnUiThread(onLoadError);
			}
		}).start();
	}

	/**
	 * Unlike the other loads, the pending scene id and load type 2 are set on the calling thread
	 * before the worker starts; loadScene then repeats the pause and reset steps on the worker
	 * thread.
	 */
	public void switchGameLoad(final int sceneId, final short recordId, final short superSystemRecordId, final byte type) {
		this.paused = false;
		this.resetForLoad();
		this.sceneAddin.setPendingSceneId(sceneId);
		this.setGameLoadType((byte) 2);
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadScene(sceneId, recordId, superSystemRecordId, type);
			}
		}).start();
	}

	/**
	 * Builds the scene with newGame false, gives it the current main actor, stamps the actor with
	 * the given record ids and load type, then prepares, restores and refreshes it before starting
	 * the scene. It runs on whatever thread calls it and reports with code 2 through
	 * runOnUiThread. The actor that gets the record ids is the one read before createScene runs.
	 */
	public void loadScene(int sceneId, short recordId, short superSystemRecordId, byte type) {
		this.paused = false;
		this.resetForLoad();

		Actor mainActor = Scene.getMainActor();

		Scene scene = createScene(sceneId, false, loader, 1, 100);

		if (scene != null) {
			scene.setMainActor(Scene.getMainActor());
			mainActor.setRecordIds(recordId, superSystemRecordId);
			mainActor.setLoadType(type, true);
			mainActor.prepare();
			mainActor.restore();
			mainActor.refresh();
			scene.start();
			scene.getCamera().update();
			mouseState.setMouseType(-1);
			application.runOnUiThread(onSwitchLoaded);
		} else {
			application.runOnUiThread(onLoadError);
		}
	}

	/**
	 * Shows a warning dialog whose text key is the id turned into a string, hides the game form at
	 * once, and starts loadScene on a new thread only when that dialog closes. It does not clear
	 * paused itself; loadScene does once it runs.
	 */
	public void switchSceneLoad(final int sceneId, final short recordId, final short superSystemRecordId, final byte type, final int warningDialogTextId) {
		this.resetForLoad();
		this.sceneAddin.setPendingSceneId(sceneId);
		this.setGameLoadType((byte) 2);

		Dialog warningDialog = UIAddin.getInstance().createDialog(warningDialogTextId + "");
		warningDialog.addCloseListener(new StateListener() {

			@Override
			public void onStateChanged(Object sender, StateEvent e) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						loadScene(sceneId, recordId, superSystemRecordId, type);
					}
				}).start();
			}

		});
		warningDialog.showDialog();
		gameForm.hide();
	}

	/**
	 * 清除资源等准备工作
	 */
	private void resetForLoad() {
		// Runs at the start of every load on the caller's thread, and again inside loadScene on
		// the worker thread.
		KeyInput.clear(); // 清除按键状态
		TimedBubbleRichTextLabel.getInstance().clear();
		sceneAddin.getCache().clear();

	}

	/**
	 * 创建各个场景实例
	 */
	private void createScreenInstances() {
		// Array order fixes each screen's index: 0 is start and 1 is menu, and 9, 10 and 11 are
		// the screens that the form setters cast. Reflection needs each class to have an
		// accessible no-argument constructor; a failure is printed and leaves the later slots
		// null.
		try {
			Class<?>[] screenTypes = new Class<?>[] { StartScreen.class, MenuScreen.class, SlotTwoScreen.class,
					SlotThreeScreen.class, SlotFourScreen.class, SlotFiveScreen.class, SlotSixScreen.class,
					SlotSevenScreen.class, SlotEightScreen.class, NonInteractiveDialogScreen.class,
					InteractiveDialogScreen.class, ShoppingScreen.class };

			this.screens = new Screen[screenTypes.length];
			for (int j = 0; j < this.screens.length; j++) {
				this.screens[j] = (Screen) screenTypes[j].newInstance();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按全局数据节点类型读取全局变量
	 * 
	 * @param newGame
	 *            为 true 时类型 1 和 4 的节点也读取
	 */
	private void loadGlobals(boolean newGame) {
		// Slot 4 is read here again instead of through gameDataAddin, and every node is cast to
		// GlobalVariables. Types 2 and 5 load on every scene build, types 1 and 4 only for a new
		// game, and other types never load here.
		GlobalNode[] globalsData = ((GameDataAddin) addins[4]).getGlobalNodes();

		int numGlobal = globalsData.length;
		for (int t = 0; t < numGlobal; t++) {
			GlobalVariables globals = (GlobalVariables) globalsData[t];
			byte type = globals.getType();
			switch (type) {
			case 1:
			case 4:
			{
				if (newGame) {
					globals.load();
				}
			}
				break;
			case 5:
				globals.load();
				break;
			case 2:
				globals.load();
				break;
			}
		}
	}

	/**
	 * Returns null when the scene add-in fails. On success it sets the camera viewport to the
	 * virtual size, resets effects, loads globals, gives the scene to every screen and switches to
	 * screen 0, which also leaves any open menu or dialog screen.
	 */
	private Scene createScene(int sceneId, boolean newGame, LoadListener loader, float startProgress, float taskWeight) {
		Scene scene = this.sceneAddin.loadScene(sceneId, loader, startProgress, taskWeight);
		if (scene != null) {
			scene.getCamera().setViewport(this.virtualWidth, this.virtualHeight, 0, 0);
			if (effectAddin != null) {
				effectAddin.resetEffect();// 给个默认特效设置
			}
			loadGlobals(newGame);
			// 把场景实例分发到不同的场景功能实现类中
			dispatchScene(scene);
			switchScene(0); // 切换到0号场景
		}
		return scene;
	}

	/**
	 * The entry point is set before start so the scene begins there; false is returned only when
	 * createScene gave null.
	 */
	private boolean loadSceneAndPlay(int sceneId, int entryPoint, boolean newGame, LoadListener progressHandler,
			float startProgress, float taskWeight) {
		Scene scene = createScene(sceneId, newGame, progressHandler, startProgress, taskWeight);
		if (scene != null) {
			scene.setEntryPoint(entryPoint);
			scene.setMainActor(Scene.getMainActor());
			scene.start();
			scene.getCamera().update();
			return true;
		}
		return false;
	}

	/**
	 * Every screen receives the same Scene instance.
	 */
	private void dispatchScene(Scene value) {
		for (int i = 0; i < this.screens.length; i++) {
			this.screens[i].setScene(value);
		}
	}

	private void installAddins(AddinRegistry registry) {

		// The whole table is created and initialized before any add-in is attached, so an add-in's
		// attach can find the others already initialized. Null slots are allowed and skipped.
		this.addins = registry.createAddins();
		registry.initAddins(this.addins);

		for (int i = 0; i < this.addins.length; i++) {
			if (this.addins[i] != null) {
				// 遍历向所有插件传递引擎实例
				this.addins[i].attach(this);
			}
		}
	}

	/**
	 * One game frame: polls keys, steps effects, then updates the current screen unless paused.
	 * Effect activity is read before the screen update, so an effect started during that update is
	 * first painted on the next frame.
	 */
	public void gamePaint(Object sender, PaintEvent e) {
		Graphics ct = e.getGraphics();
		KeyInput.update();
		int curScreenIndex = currentScreenIndex;
		Screen screen = screens[curScreenIndex];

		effectAddin.update();
		boolean effectActive = effectAddin.isActive();
		frameCount++;
		if (!this.paused) {
			screen.update();
		}

		// 更新过程中场景可能被切换，切换后继续更新新的场景
		while (curScreenIndex != currentScreenIndex) {
			screen = screens[currentScreenIndex];
			screen.update();
			curScreenIndex = currentScreenIndex;
		}
		// Only the screen that ends up current is painted; the effect is painted between pushState
		// and popState, so its changes to graphics state are undone afterwards.
		screen.paint(ct);
		if (effectActive) {
			ct.pushState();
			effectAddin.paintEffect();
			ct.popState();
		}
	}

	/**
	 * 绘制UI，更新定时器，并按帧率等待；调试时显示fps
	 */
	public void paintFrame(Graphics ct) {
		// Paints the UI layer over the game with the antialias flag, then steps timers and adds
		// one to runtime.
		uiAddin.paint(ct, this.antialias);

		timerAddin.update();

		this.runtime++;

		// 帧间补偿：按设定帧间隔休眠剩余时间
		long deltaTime = System.currentTimeMillis() - this.lastFrameTime;
		long sleep = this.frameDelay - deltaTime;

		if (sleep > 0) {
			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
		}
		// Taken after the sleep, so the next delta measures the work done before the next
		// paintFrame call.
		this.lastFrameTime = System.currentTimeMillis();

		if (DebugConfig.showFps) {
			Font font = ct.getFont();
			font.setSize(30);
			font.setScale(1.0F, 1.0F);
			ct.setFont(font);
			ct.setColor(0xFFFF0000);
			// Shows the fps measured by the Application, not the configured rate, at half the
			// virtual width and y 0.
			ct.drawText("fps=" + this.application.getFps(), this.virtualWidth >> 1, 0, 17);
		}
	}

	public int getFps() {
		// Measured by the Application, not derived from frameDelay.
		return this.application.getFps();
	}

	/**
	 * 切换到指定索引的场景
	 */
	public void switchScene(int index) {
		// The old screen gets onLeave before the new one gets onEnter, and currentScreenIndex
		// changes only after both, which is how gamePaint's loop detects the switch afterwards.
		// Passing the current index runs onLeave and then onEnter on the same screen. Does nothing
		// before screens exist.
		if (this.screens != null) {
			this.previousScreenIndex = this.currentScreenIndex;

			Screen previous = this.screens[this.previousScreenIndex];
			previous.onLeave();

			this.nextScreenIndex = index;

			Screen curr = this.screens[this.nextScreenIndex];
			curr.onEnter();

			this.currentScreenIndex = this.nextScreenIndex;
		}
	}

	public Screen getScene(int index) {
		return this.screens[index];
	}

	@Override
	public void dispose() {
		// Saves runtime first so the final count is written before teardown. Screens are disposed
		// before add-ins, then the loader, UI notifier and JS bridge. Each array and field is
		// nulled, so a second call skips what was already disposed.
		if (runtimeSaver != null) {
			runtimeSaver.save();
			runtimeSaver.dispose();
			runtimeSaver = null;
		}
		this.stringCache = null;
		this.gameForm = null;
		this.effectAddin = null;
		this.mouseState = null;

		if (this.screens != null) {
			for (int j = 0; j < this.screens.length; j++) {
				if (this.screens[j] != null) {
					this.screens[j].dispose();
					this.screens[j] = null;
				}
			}
			// 防止再次调用
			this.screens = null;
		}

		if (this.addins != null) {
			for (int i = 0; i < this.addins.length; i++) {
				if (this.addins[i] != null) {
					this.addins[i].dispose();
					this.addins[i] = null;
				}
			}
			this.addins = null;
		}

		this.chargeCallback = null;
		if (this.loader != null) {
			this.loader.dispose();
			this.loader = null;
		}
		if (this.updateUIHandler != null) {
			this.updateUIHandler.dispose();
			this.updateUIHandler = null;
		}
		if (this.jsBridge != null) {
			this.jsBridge.dispose();
			this.jsBridge = null;
		}

		if (this.recordIdListeners != null) {
			this.recordIdListeners.clear();
			this.recordIdListeners = null;
		}
	}

	public Addin getAddin(int index) {
		// Raw access by slot index; after dispose the table is null and this throws.
		return addins[index];
	}

	private TextAddin textAddin;

	/**
	 * 向脚本插件注册处理器
	 */
	private void registerScriptHandlers(ScriptAddin scriptAddin) {

		// 注册有动画效果的文本
		scriptAddin.registerTextHandler(new AnimatedTextHandler());

		// 注册获得场景变量的方法
		scriptAddin.registerVariableProvider(new SceneVariableProvider());
		// 注册打开菜单场景的处理
		scriptAddin.registerMenuHandler(new MenuOpenHandler() {
			@Override
			public void onOpenMenu() {
				// Script menu requests go through openMenuScreen.
				openMenuScreen();
			}
		});
	}

	private void openMenuScreen() {
		// A request while already on screen 1 is ignored, so returnSceneIndex keeps the screen the
		// menu was opened from instead of the menu itself.
		if (this.currentScreenIndex == 1) {
			return;
		}
		this.returnSceneIndex = this.currentScreenIndex;
		this.switchScene(1);
	}

	// 是否位于开始场景
	public boolean isAtStartScene() {
		return this.currentScreenIndex == 0;
	}

	/**
	 * 获得鼠标事件状态
	 */
	public MouseEvent getMouseState() {
		return this.mouseState;
	}

	/**
	 * 将按下的鼠标交由程序内部处理
	 * 
	 * @param x
	 * @param y
	 */
	public void sendMousePress(int x, int y, int mouseType) {
		// Device coordinates are scaled into virtual space and truncated; e.g. x 301 with scaleX
		// 0.5 gives 150. A press also records lastX and lastY so the next move delta starts here.
		if ((screenWidth == 0) || (screenHeight == 0)) {
			// 初始化还未完成
			return;
		}
		if (uiAddin != null) {
			lastX = x;
			lastY = y;
			// This path sends event code 0 with both delta arguments zero.
			uiAddin.dispatchPointerEvent(0, (int) (x * scaleX), (int) (y * scaleY), 0, 0, mouseType);
		}

	}

	public void sendMouseRelease(int x, int y, int mouseType) {
		if ((screenWidth == 0) || (screenHeight == 0)) {
			// 初始化还未完成
			return;
		}
		if (uiAddin != null) {
			// Sends code 1 and leaves lastX and lastY unchanged.
			uiAddin.dispatchPointerEvent(1, (int) (x * scaleX), (int) (y * scaleY), 0, 0, mouseType);

		}
	}

	public void sendMouseMove(int x, int y, int mouseType) {
		if ((screenWidth == 0) || (screenHeight == 0)) {
			// 初始化还未完成
			return;
		}
		if (uiAddin != null) {
			// The delta is taken in device pixels from the last press or move and then scaled;
			// e.g. moving from x 100 to 130 with scaleX 0.5 sends vx 15 and vcx 65.
			float dx = x - lastX;
			float dy = y - lastY;

			lastX = x;
			lastY = y;

			int vx = (int) (dx * scaleX);
			int vy = (int) (dy * scaleY);

			int vcx = (int) (x * scaleX);
			int vcy = (int) (y * scaleY);

			uiAddin.dispatchPointerEvent(2, vcx, vcy, vx, vy, mouseType);
		}
	}

	/**
	 * Scales both position and size into virtual space and sends code 6 with pointer type 0; lastX
	 * and lastY are untouched.
	 */
	public void sendRectEvent(float x, float y, float width, float height) {
		if ((screenWidth == 0) || (screenHeight == 0)) {
			// 初始化还未完成
			return;
		}
		if (uiAddin != null) {
			uiAddin.dispatchPointerEvent(6, (int) (x * scaleX), (int) (y * scaleY),
					(int) (width * scaleX), (int) (height * scaleY), 0);
		}
	}

	public void keyPressed(int keyCode) {
		// Only records the key in KeyInput; gamePaint polls it each frame through KeyInput.update.
		KeyInput.keyPressed(keyCode);
	}

	public void keyReleased(int keyCode) {
		KeyInput.keyReleased(keyCode);
	}

	/**
	 * Empty hooks; pointer input reaches the UI only through the send methods above.
	 */
	public void onPointerMove(float x, float y) {
	}

	public void onPointerHover(float x, float y) {
	}

	public void onPointerDown(float x, float y, int keycode) {
	}

	public void onPointerUp(float x, float y, int keycode, int repeatClicks) {
	}

	public void onGesture(float translationX, float translationY, float velocityX, float velocityY, float scaleFactor,
			float rotationDelta, float vx, float vy) {
	}

	/**
	 * 设置角色动画当前使用的方向角度，-1 表示不设置
	 * 
	 * @param angleRadians
	 */
	public void setAngleRadians(double angleRadians) {
		// Radians become whole degrees, truncated toward zero; e.g. 1.0 gives 57 and -0.5 gives
		// -28. Exactly -1 is the not-set marker for both fields, and other negative radians give
		// negative degrees.
		this.angleRadians = angleRadians;
		if (angleRadians == -1) {
			this.angleDegrees = -1;
		} else {
			// Angle in degrees
			this.angleDegrees = ((short) (angleRadians * 57.29577951308232D));
		}
	}

	public short getAngleDegrees() {
		return angleDegrees;
	}

	public double getAngleRadians() {
		return angleRadians;
	}

	public UIAddin getUIAddin() {
		return uiAddin;
	}

	public GuideAddin getGuideAddin() {
		return guideAddin;
	}

	public TimerAddin getTimerAddin() {
		return timerAddin;
	}

	public SceneAddin getSceneAddin() {
		return sceneAddin;
	}

	private String[] stringCache;

	public ScriptAddin getScriptAddin() {
		return this.scriptAddin;
	}

	public GameDataAddin getGameDataAddin() {
		return gameDataAddin;
	}

	public JsAddin getJsAddin() {
		return jsAddin;
	}

	public NetAddin getNetAddin() {
		return netAddin;
	}

	public EffectAddin getEffectAddin() {
		return this.effectAddin;
	}

	/**
	 * 从文本库中取文本
	 * 
	 * @param idx
	 */
	public String getText(int idx) {
		// Served by the text add-in from slot 0.
		return this.textAddin.getText(idx);
	}

	public String translateText(String text) {
		return this.textAddin.translate(text);
	}

	/**
	 * 设置非交互对话框表单
	 * 
	 * @param shape
	 *            实现对话区域的UI实例。
	 * @param drawHandler
	 *            绘制此ui,或其他绘制工作的实例。
	 */
	public void setNoInteractiveDialogForm(int id, Dialog shape, DrawHandler drawHandler, FormControl clickControl) {
		// Configures screen 9 only; no screen switch happens here.
		NonInteractiveDialogScreen screen9 = (NonInteractiveDialogScreen) this.screens[9];
		screen9.setForm(id, shape, drawHandler, clickControl);
	}

	public void setNoInteractiveDialogForm(int id, Dialog shape, DrawHandler drawHandler, FormControl leftClickControl, FormControl rightcontrol) {
		// Two controls go through setTwoControlForm; the overload below adds a FormCallback and
		// uses setTimedForm.
		NonInteractiveDialogScreen screen9 = (NonInteractiveDialogScreen) this.screens[9];
		screen9.setTwoControlForm(id, shape, drawHandler, leftClickControl, rightcontrol);
	}

	public void setNoInteractiveDialogForm(int id, Dialog shape, DrawHandler drawHandler, FormControl leftClickControl, FormControl rightcontrol, FormCallback timeHandler) {
		NonInteractiveDialogScreen screen9 = (NonInteractiveDialogScreen) this.screens[9];
		screen9.setTimedForm(id, shape, drawHandler, leftClickControl, rightcontrol, timeHandler);
	}

	/**
	 * 设置非交互对话框中可点击的控件
	 * 
	 * @param controls
	 */
	public void setNoInteractiveDialogClickControls(Control... controls) {
		// Sets which controls on screen 9 can be clicked.
		NonInteractiveDialogScreen screen9 = (NonInteractiveDialogScreen) this.screens[9];
		screen9.setClickControls(controls);
	}

	/**
	 *
	 * @param shape
	 * @param drawHandler
	 * @param drawDataHandler
	 */
	public void setInteractiveDialogForm(Dialog shape, FormControl drawHandler, FormCallback drawDataHandler) {
		// Configures screen 10 without switching to it.
		InteractiveDialogScreen screen10 = (InteractiveDialogScreen) this.screens[10];
		screen10.setForm(shape, drawHandler, drawDataHandler);
	}

	public void setShoppingForm(FormCallback animateToggleHandler, FormCallback viewChangeHandler, int id, int defSelected) {
		// Configures screen 11 without switching to it; id and default selection are passed
		// through unchanged.
		ShoppingScreen screen11 = (ShoppingScreen) this.screens[11];
		screen11.setForm(animateToggleHandler, viewChangeHandler, id, defSelected);
	}

	public void showGameEngineForm() {

		// Creates a dialog the full virtual size that paints through gamePaint. Unlike setGameForm
		// it adds no focus, dispose or mouse handling, so angles, gameDispose and mouseState are
		// not tied to this form.
		this.gameForm = new Dialog(0, 0, virtualWidth, virtualHeight);
		gameForm.removeBasePaintEvent();
		gameForm.addPaintListener(new PaintListener() {
			@Override
			public void onPaint(Object sender, PaintEvent e) {
				gamePaint(sender, e);
			}
		});
		gameForm.showDialog();
	}

	public Dialog getGameForm() {
		return this.gameForm;
	}

	/**
	 * 将场景切换控制和顶级界面整合在一起
	 * 
	 * @param dialog
	 */
	public void setGameForm(Dialog dialog) {
		this.setGameForm(dialog, false);
	}

	public void setGameForm(Dialog dialog, boolean checkPoint) {
		// Attaches the engine's shared focus, paint and dispose listeners plus a mouse handler
		// that writes into mouseState; checkPoint is passed to the dialog with that handler.
		this.gameForm = dialog;
		this.gameForm.removeBasePaintEvent();
		this.gameForm.addFocusListener(focusListener);
		this.gameForm.addPaintListener(paintListener);
		this.gameForm.addDisposeListener(disposeListener);
		gameForm.setMouseHandler(new Dialog.MouseHandler() {

			@Override
			public void onMouse(MouseEvent event) {
				mouseState.set(event.getX(), event.getY(), event.getMouseType());

			}
		}, checkPoint);
	}

	public void setGameMouseEventControl(Control control) {
		// The same listener covers press, release and move; it feeds only mouseState, not uiAddin.
		control.addMousePressedListener(mouseListener);
		control.addMouseReleasedListener(mouseListener);
		control.addMouseMovedListener(mouseListener);
	}

	/**
	 * 通知与该角色数值绑定的UI更新
	 */
	public void addUpdateUIHandler(Actor actor, byte type, int key) {
		// Pushes a value change for actor, type and key to the notifier; ignored until
		// setJsNotifyUpdateUIEventHandler has created one.
		if (this.updateUIHandler != null) {
			this.updateUIHandler.notifyUpdate(actor, type, key);
		}
	}

	public void gamePause() {
		// Stops only screen updates in gamePaint; effects, timers, painting and frame pacing keep
		// running.
		this.paused = true;
	}

	public void gameResume() {
		this.paused = false;
	}

	public void gameDispose() {
		// Runs from the game form's dispose; it stops scenes and releases the notifier without
		// disposing it, unlike dispose.
		this.sceneAddin.stop();
		if (this.updateUIHandler != null) {
			this.updateUIHandler.release();
		}
	}

	public void setJsNotifyUpdateUIEventHandler(String callbackFunName) {
		// Replaces any existing notifier. It must be called before the add, set, remove and clear
		// handler methods, which use the notifier without a null check.
		this.updateUIHandler = new UIUpdateNotifier(this.jsAddin, callbackFunName);
	}

	public void removeUpdateUIHandler(Actor actor, byte type, int key) {
		this.updateUIHandler.removeHandler(actor, type, key);
	}

	public void removeUpdateUIHandler(short actor, byte type, int key) {
		this.updateUIHandler.removeHandlerById(actor, type, key);
	}

	/**
	 * 从UI更新事件列表中删除
	 *
	 * @param uiObject
	 */
	public void clearUpdateUIHandler(Control uiObject) {
		this.updateUIHandler.clearHandlers(uiObject);
	}

	/**
	 * 将值更新跟控件绑定在一起。
	 *
	 * @param uiObject
	 * @param actor
	 * @param type
	 * @param key
	 */
	public void addUpdateUITextHandler(Control uiObject, Actor actor, byte type,
			int key) {
		// Each overload wraps the control in an updater and registers it under actor, type and
		// key; Actor overloads use addHandler and short id overloads use addHandlerById.
		TextUpdater updater = new TextUpdater(uiObject);
		this.updateUIHandler.addHandler(actor, type, key, updater);
	}

	/**
	 * 将值更新跟控件绑定在一起。
	 *
	 * @param uiObject
	 * @param actor
	 * @param type
	 * @param key
	 */
	public void addUpdateUITextHandler(Control uiObject, short actor, byte type, int key) {

		TextUpdater updater = new TextUpdater(uiObject);
		this.updateUIHandler.addHandlerById(actor, type, key, updater);
	}

	/**
	 * 有必要进行字形渲染
	 *
	 * @param uiObject
	 * @param actor
	 * @param type
	 * @param key
	 */
	public void addUpdateUIDigitalTextHandler(Control uiObject, Actor actor, byte type,
			int key, short textureID) {
		// textureID is passed so the updater can render digits from that texture.
		DigitalTextUpdater updater = new DigitalTextUpdater(uiObject, textureID);
		this.updateUIHandler.addHandler(actor, type, key, updater);
	}

	public void setUpdateUIDigitalText(Control uiObject, Actor actor, byte type,
			int key, short textureID) {
		this.updateUIHandler.setDigitalText(uiObject, actor, type, key, textureID);
	}

	public void setUpdateUIDigitalText(Control uiObject, short actor, byte type, int key, short textureID) {
		this.updateUIHandler.setDigitalTextById(uiObject, actor, type, key, textureID);
	}

	/**
	 * 有必要进行字形渲染
	 *
	 * @param uiObject
	 * @param actor
	 * @param type
	 * @param key
	 */
	public void addUpdateUIDigitalTextHandler(Control uiObject, short actor, byte type, int key,
			short textureID) {
		DigitalTextUpdater updater = new DigitalTextUpdater(uiObject, textureID);
		this.updateUIHandler.addHandlerById(actor, type, key, updater);
	}

	/**
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape,
			Actor actor, byte type, int key, int maxType, int maxKey) {
		// Returned so the caller can keep the updater; here the maximum is given only by maxType
		// and maxKey, with no separate max actor.
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxType, maxKey);

		this.updateUIHandler.addHandler(actor, type, key, handler);

		return handler;
	}

	/**
	 * @param actor
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape, short actor, byte type,
			int key, int maxType, int maxKey) {
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxType, maxKey);

		this.updateUIHandler.addHandlerById(actor, type, key, handler);

		return handler;
	}

	/**
	 * 允许自定义 max value
	 *
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape,
			Actor actor, byte type, int key, Actor maxActor,
			byte maxType, int maxKey) {
		// The maximum is read from maxActor's type and key.
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxActor, maxType,
				maxKey);

		this.updateUIHandler.addHandler(actor, type, key, handler);

		return handler;
	}

	/**
	 * 允许自定义 max value
	 *
	 * @param actor
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape, short actor, byte type,
			int key, short maxActor, byte maxType, int maxKey) {
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxActor, maxType,
				maxKey);

		this.updateUIHandler.addHandlerById(actor, type, key, handler);

		return handler;
	}

	/**
	 * 允许自定义 max 与min value
	 *
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 * @param minActor
	 * @param minType
	 * @param minKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape,
			Actor actor, byte type, int key, Actor maxActor,
			byte maxType, int maxKey, Actor minActor, byte minType, int minKey) {
		// Both the maximum and the minimum come from their own actor, type and key.
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxActor, maxType,
				maxKey, minActor, minType, minKey);

		this.updateUIHandler.addHandler(actor, type, key, handler);

		return handler;
	}

	/**
	 * 允许自定义 max 与min value
	 *
	 * @param type
	 * @param key
	 * @param maxType
	 * @param maxKey
	 * @param minActor
	 * @param minType
	 * @param minKey
	 */
	public ProgressBarUpdater addUpdateProgressBarHandler(ProgressBar shape, short actor, byte type,
			int key, short maxActor, byte maxType, int maxKey, short minActor, byte minType, int minKey) {
		ProgressBarUpdater handler = new ProgressBarUpdater(shape, maxActor, maxType,
				maxKey, minActor, minType, minKey);

		this.updateUIHandler.addHandlerById(actor, type, key, handler);

		return handler;
	}

	/**
	 * 设置脚本中的游戏加载事件回调
	 * 
	 * @param gameLoadEventHandler
	 * @param progressChangeHandler
	 * @param errorMessageHandler
	 */
	public void setJsGameLoadEventHandler(String gameLoadEventHandler, String progressChangeHandler,
			String errorMessageHandler) {
		// Creates the listener used for progress, completion and failure by every load; without it
		// loads still run, but nothing is reported and a failure does not quit.
		this.loader = new JsLoadListener(this.jsAddin, gameLoadEventHandler,
				progressChangeHandler, errorMessageHandler);
	}

	/**
	 * 判断存档文件是否存在
	 *
	 * @param id
	 */
	public boolean gameArchiveExist(int id) {

		// A file under record/ named by the id counts first; otherwise the record store is asked.
		File result = ResourceLoader.getFile("record/" + id + "");
		if ((result != null) && (result.exists())) {
			return true;
		}

		RecordStore store = RecordStore.open("");
		return store.exists(id);
	}

	/**
	 * 删除id存档文件
	 *
	 * @param id
	 */
	public boolean deleteGameArchive(int id) {
		try {

			// Deletes from the record store before removing the file; any exception returns false,
			// possibly after the store entry is already gone.
			RecordStore storage = RecordStore.open("");
			storage.delete(id);
			ResourceLoader.deleteFile("record/" + id + "");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 删除存档文件
	 */
	public boolean deleteSuperSystemVariate(int id) {
		try {

			// Same steps as deleteGameArchive.
			RecordStore storage = RecordStore.open("");
			storage.delete(id);
			ResourceLoader.deleteFile("record/" + id + "");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void saveGameArchive() {
		this.saveGameArchive(-1);
	}

	public void saveGameArchive(int recordId) {
		// Writes to the current archive slot; the -1 from the no-argument overload matches what
		// continueGameLoad() reads.
		sceneAddin.getRecord().save(gameArchiveRecordId, recordId, "");
	}

	public void saveSuperSystemVariates() {
		// Uses record id -1, the same id init reads the system record with.
		sceneAddin.getRecord().save(superSystemRecordId, -1, "");
	}

	public void setGameArchiveRecordID(short id) {
		// Listeners run only on a real change, synchronously on the caller's thread.
		if (this.gameArchiveRecordId != id) {
			this.gameArchiveRecordId = id;

			for (RecordData listener : recordIdListeners) {
				listener.onRecordIdChanged();
			}
		}
	}

	public short getGameArchiveRecordID() {
		return gameArchiveRecordId;
	}

	public void setSuperSystemVariatesRecordID(short id) {
		// Reloads globals and then reads the system record from the new slot at once, even when
		// the id is unchanged.
		this.superSystemRecordId = id;
		gameDataAddin.reloadGlobals();

		sceneAddin.getRecord().load(superSystemRecordId, -1, "");
	}

	public short getSuperSystemVariatesRecordID() {
		return superSystemRecordId;
	}

	public String getVersion() {
		return "v1.0.0.0387 build-2021.01.06";
	}

	/**
	 * 是否是本设备的uuid
	 * 
	 * @param uuid
	 */
	public boolean equalUUID(String uuid) {
		// Compares against the part of the player UUID before the first '#', or the whole UUID
		// when it has none; uuid only has to start with that part.
		return uuid.startsWith(getPlayerUUID().split("#")[0]);
	}

	@Deprecated
	public int getCurSceneId() {
		return this.sceneAddin.getCurSceneId();
	}

	@Deprecated
	public int getActorCount(int type) {
		return this.sceneAddin.getActorCount(type);
	}

	public Actor getActor(int id) {
		return this.sceneAddin.getActor(id);
	}

	@Deprecated
	public Actor getSceneActor(int id) {
		return this.sceneAddin.getSceneActor(id);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height) {
		// Shorter overloads fill in a null click listener and id -1. Long coordinates are narrowed
		// to int, and only the last overload lets the caller choose the type instead of 0.
		this.showTips(text, textId, x, y, anchor, width, height, null, -1);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height,
			TipClickListener click, int id) {
		TimedBubbleRichTextLabel.getInstance().show(text, (byte) 0, textId, (int) x, (int) y,
				(int) anchor, (int) width, height, click, id);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height, int hoveredKey,
			int pushColor, int outsideKey) {
		this.showTips(text, textId, x, y, anchor, width, height, hoveredKey, pushColor, outsideKey, null, -1);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height, int hoveredKey,
			int pushColor, int outsideKey, TipClickListener click, int id) {
		TimedBubbleRichTextLabel.getInstance().showExtended(text, (byte) 0, textId, (int) x, (int) y,
				(int) anchor, (int) width, height, -1, hoveredKey, pushColor, outsideKey, click, id);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height, int hoveredKey,
			int pushColor, int outsideKey, int focusedColor, int partSize) {
		this.showTips(text, textId, x, y, anchor, width, height, hoveredKey, pushColor, outsideKey, focusedColor,
				partSize, null, -1);
	}

	public void showTips(String text, int textId, long x, long y, long anchor, long width, int height, int hoveredKey,
			int pushColor, int outsideKey, int focusedColor, int partSize, TipClickListener click, int id) {
		TimedBubbleRichTextLabel.getInstance().showExtended(text, (byte) 0, textId, (int) x, (int) y, (int) anchor,
				(int) width, height, hoveredKey, pushColor, outsideKey, focusedColor, partSize, click, id);
	}

	public void showTips(String text, byte type, int textId, long x, long y, long anchor, long width, int height,
			int hoveredKey, int pushColor, int outsideKey, int focusedColor, int partSize, TipClickListener click,
			int id) {

		TimedBubbleRichTextLabel.getInstance().showExtended(text, type, textId, (int) x, (int) y, (int) anchor,
				(int) width, height, hoveredKey, pushColor, outsideKey, focusedColor, partSize, click, id);
	}

	public void refreshUI() {
		if (this.uiAddin != null) {
			uiAddin.refresh();
		}
	}

	/**
	 * 退出游戏确认框
	 */
	public void exitGameMessageBox() {
		application.showExitDialog();
	}

	public void quitApp() {
		application.quit();
	}

	public void notifyDestroyed() {
		application.notifyDestroyed();
	}

	public void show(String url) {
		application.openUrl(url);
	}

	public void showAds(String url) {
		application.showAds(url);
	}

	public void share() {
		application.share();
	}

	public void share(String imageUrl) {
		application.shareImage(imageUrl);
	}

	public boolean push() {
		return application.push();
	}

	public boolean soundEnableOnEntry() {
		return application.isSoundEnabledOnEntry();
	}

	public void setSensorEventListener(int sensorType, String eventHandler) {
		// The bridge turns the script handler name into a SensorHandler for the given sensor type.
		SensorHandler handler = jsBridge.createSensorHandler(eventHandler);
		application.setSensorListener(sensorType, handler);
	}

	public void setExitGameCallback(String callback) {
		// null clears the callback. Otherwise a callback is set only when none exists, so a second
		// name is ignored until null is passed first.
		if (callback == null) {
			application.setExitCallback(null);
		} else if (application.getExitCallback() == null) {
			ResultCallback confirmCallback = jsBridge.createCallback(callback);
			application.setExitCallback(confirmCallback);
		}
	}

	public void setJsChargeCallback(String callback) {
		// Default callback for the doCharge and watchIncentivizedAds overloads without a callback
		// name; until it is set they pass null.
		this.chargeCallback = new JsChargeCallback(this.jsAddin, callback);
	}

	public void doCharge(String number, String price, String reason, int chargeFeeId, Object extraData) {
		application.charge(number, price, reason, this.chargeCallback, chargeFeeId, extraData, false);
	}

	public void doCharge(String number, String price, String reason, int chargeFeeId, Object extraData,
			boolean supportRepeat) {
		application.charge(number, price, reason, this.chargeCallback, chargeFeeId, extraData, supportRepeat);
	}

	public void doCharge(String number, String price, String reason, int chargeFeeId, Object extraData,
			String callbackFun) {

		// A per-call callback built from the named function; the default callback is left
		// untouched.
		ChargeCallback chargeCallback = this.jsBridge.createChargeCallback(callbackFun);
		application.charge(number, price, reason, chargeCallback, chargeFeeId, extraData, false);
	}

	/**
	 * 激励视频广告是否可用
	 */
	public boolean incentivizedAdIsReady() {
		return application.isIncentivizedAdReady();
	}

	public boolean watchIncentivizedAds(String adid, int callbackFeeId, Object feeExtraData) {

		// Uses the default charge callback.
		return application.watchIncentivizedAd(adid, callbackFeeId, feeExtraData, this.chargeCallback);
	}

	public boolean watchIncentivizedAds(String adid, int callbackFeeId, Object feeExtraData, String callbackFun) {
		ChargeCallback chargeCallback = this.jsBridge.createChargeCallback(callbackFun);
		return application.watchIncentivizedAd(adid, callbackFeeId, feeExtraData, chargeCallback);
	}

	public boolean watchIncentivizedAds(String adid, int callbackFeeId, Object feeExtraData, Object... feeData) {
		return application.watchIncentivizedAdWithData(adid, callbackFeeId, feeExtraData, this.chargeCallback, feeData);
	}

	public boolean watchIncentivizedAds(String adid, int callbackFeeId, Object feeExtraData, String callbackFun,
			Object... feeData) {
		ChargeCallback chargeCallback = this.jsBridge.createChargeCallback(callbackFun);
		return application.watchIncentivizedAdWithData(adid, callbackFeeId, feeExtraData, chargeCallback, feeData);
	}

	/**
	 * 打开一个系统文本输入框
	 * 
	 * @param defText
	 *            默认的文本
	 * @param buttonText
	 *            按钮文本
	 * @param buttonClickCallback
	 *            按钮点击回调
	 */
	public void showInputDialog(String defText, String buttonText, String buttonClickCallback) {
		// The bridge turns the callback name into a ButtonCallback for the input dialog's button.
		ButtonCallback button = jsBridge.createButtonCallback(buttonClickCallback);
		application.showInputDialog(defText, buttonText, button);
	}

	public void showMessageBox(String content, String btnText, String btnCallback) {
		ResultCallback btnEvent = this.jsBridge.createCallback(btnCallback);
		// The Application receives the button text first and the content second.
		application.showMessageBox(btnText, content, btnEvent);

	}

	/**
	 * 用户记录，统计数据
	 * 
	 * @param type
	 * @param data
	 */
	public void statisticalData(String type, String data) {
		// Sent with a null callback, so no result comes back.
		this.netAddin.sendStatistics(type, data, null);
	}

	/**
	 * 推广数据上传
	 * 
	 * @param type
	 * @param data
	 */
	public void reportingData(String type, Object... data) {
		application.reportData(type, data);
	}

	/**
	 * 排行榜数据上传服务器
	 * @param type
	 * @param data
	 */
	public void uploadRankingData(String type, String data, String cbHandlerName) {
		// The handler name becomes a network callback that receives the upload result.
		NetRequest.Callback callback = this.jsBridge.createNetCallback(cbHandlerName);
		this.netAddin.uploadRankingData(type, data, callback);
	}

	/**
	 * 查看排行榜数据
	 * @param type
	 */
	public void viewRankingData(String type) {
		this.netAddin.viewRankingData(type);
	}

	/**
	 * 上传数据
	 * @param options
	 * @param cbHandlerName
	 * @param download
	 */
	public void uploadData(HashMap<String, String> options, String cbHandlerName, boolean download) {
		NetRequest.Callback callback = this.jsBridge.createNetCallback(cbHandlerName);
		this.netAddin.uploadData(options, callback, download);
	}
	
	public void getJSONArray(String url, String callback) {
		// The callback name becomes a ResultCallback that receives the fetched array.
		ResultCallback callbackHandler = this.jsBridge.createCallback(callback);
		this.netAddin.getJSONArray(url, callbackHandler);
	}

	/**
	 * 获得用户名
	 */
	public String getPlayerName() {
		return this.netAddin.getPlayerName();
	}

	/**
	 * 设置用户名
	 * @param playerName
	 */
	public void setPlayerName(String playerName) {
		this.netAddin.setPlayerName(playerName);
	}

	/**
	 * 获得用户uuid
	 */
	public String getPlayerUUID() {
		// Also read by equalUUID.
		return this.netAddin.getPlayerUUID();
	}

	//更新zip文件包
	public void updateResource(String zipUrl, String localPath, String cbHandlerName) {
		// The updater carries the URL, local path and handler name to the network add-in.
		this.netAddin.updateResource(new JsResourceUpdater(this.jsAddin, zipUrl, localPath, cbHandlerName));
	}

	public void restart() {
		// Stops, resets and reloads the JS add-in, then reruns the main script as init does;
		// screens, add-ins and the loaded scene are not rebuilt, and any failure is only printed.
		try {
			this.jsAddin.stop();
			this.jsAddin.reset();
			this.jsAddin.reload();
			this.jsAddin.runScript("hs_main", this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获得自定义属性
	 * @param expC
	 * @param props
	 */
	public Object getCustomProperties(Object expC, Object props) {
		return this.application.getCustomProperties(expC, props);
	}
	public Object getThirdpartyData(Object targetClassName, Object dataKey) {
		return this.application.getThirdpartyData(targetClassName, dataKey);
	}
	public Object invokeThirdpartyInterface(Object targetClassName, Object... params) {
		return this.application.invokeThirdpartyInterface(targetClassName, params);
	}
	public SystemInfo getSystemInfo() {
		return this.application.getSystemInfo();
	}

	public String getAppPackageName() {
		return this.application.getPackageName();
	}

	public String getPlatform() {
		// Returns the platform value's toString.
		return this.application.getPlatform().toString();
	}

	public String getLanguage() {
		return this.application.getLanguage();
	}

	public String getCountry() {
		return this.application.getCountry();
	}

	public boolean isNetworkAvailable() {
		return this.application.isNetworkAvailable();
	}

	public long getRuntime() {
		return this.runtime;
	}

	public void saveRuntime() {
		// Needs init to have run and dispose not yet, since runtimeSaver exists only between them.
		this.runtimeSaver.save();
	}

	/**
	 * Persists the frame-count runtime as a single long. As an inner class it reads and writes the
	 * enclosing engine's field directly.
	 */
	class RuntimeSaver extends RecordData {

		@Override
		public void read(DataInputStream in) throws Exception {

			// Replaces any frames counted so far with the stored value.
			runtime = in.readLong();

			System.out.println("read runtime = " + runtime);
		}

		@Override
		public void write(DataOutputStream out) throws Exception {
			out.writeLong(runtime);
			System.out.println("write runtime = " + runtime);
		}

		@Override
		protected String getKey() {
			return "";
		}

	}
}
