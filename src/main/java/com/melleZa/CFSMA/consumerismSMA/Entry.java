/*
 * Hosts a game activity on top of Game and fans its callbacks out to a list of plugins. Plugin
 * classes given to setPluginClasses are built and attached on the next setCurrentDisplay. That
 * call also lays out the game view with ad containers when an AdPlugin is present, starts the
 * plugins, and calls onGameReady once the game is ready. Activity lifecycle, dialog,
 * activity-result and named calls go to the plugins in array order, while purchases, exit checks
 * and handleCall go to the first BillingController found. An optional Lifecycle, made in onCreate,
 * receives resume, pause, logging and dispatch, and prompts and exit dialogs go through a Handler
 * so they are built on its looper thread.
 */
package com.melleZa.CFSMA.consumerismSMA;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melleZa.brandSMA.targetSMA.Game;
import com.melleZa.CFSMA.brushworkSMA.Plugin;
import com.melleZa.CFSMA.brushworkSMA.ads.AdPlugin;
import com.melleZa.CFSMA.brushworkSMA.billing.BillingController;
import com.melleZa.CFSMA.brushworkSMA.engine.Engine;
import com.melleZa.core.callback.SimpleCallback;
import com.melleZa.core.callback.ResultCallback;
import com.melleZa.core.request.Request;

public abstract class Entry extends Game {

    /**
     * Lets one outside object take over onActivityResult from the superclass; plugins still
     * receive every result afterwards.
     */
    public interface ActivityResultListener {
        public void onActivityResult(int requestCode, int resultCode, Intent data);
    }
    
    /**
     * Whether a lifecycle is created in onCreate.
     */
    public static boolean hasHostService = true;
    /**
     * Read by the next instantiatePlugins and then set to null, so plugins are built once per
     * setPluginClasses call and a repeated setCurrentDisplay keeps the existing ones.
     */
    private Class<?>[] pluginClasses;
    /**
     * Same order as pluginClasses. A slot stays null when its class was null or construction
     * stopped early. Order decides which plugin answers first in callPlugin and onCreateDialog.
     * Empty until setCurrentDisplay makes them, or when no plugin classes were set.
     */
    private Plugin[] plugins = new Plugin[0];
    /**
     * Cache of the first AdPlugin in plugins, filled by findAdPlugin and not reset to null
     * anywhere in this class.
     */
    private AdPlugin adPlugin;
    /**
     * Cache of the first BillingController in plugins, filled lazily by findBillingController;
     * callers assign the lookup result back to it, which leaves it unchanged once set.
     */
    private BillingController billingController;
    
    /**
     * When set, the superclass onActivityResult is skipped.
     */
    private ActivityResultListener activityResultListener;

    /**
     * Stays null when hasHostService was false at onCreate, so every use checks for null first.
     */
    private Lifecycle lifecycle;
    private boolean suspended;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flag is read at creation time, so changing it later affects only Entry
        // instances created afterwards.
        if (hasHostService) {
            lifecycle = createLifecycle(this);
        }
    }

    /**
     * Calls start on each non-null plugin in array order; setCurrentDisplay calls it after the
     * views are attached and before onGameReady.
     */
    private void startPlugins()
    {
        Plugin plugin;
        for (int i = 0; i < plugins.length; i++)
        {
            plugin = plugins[i];
            if (plugin != null) plugin.start();
        }
    }

    public void setPluginClasses(Class<?>[] pluginClasses) {
        this.pluginClasses = pluginClasses;
    }

    public void setActivityResultListener(ActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }
    
    /**
     * Builds one plugin per class through its no-argument constructor, casts it to Plugin and
     * attaches it to this activity. Any exception, such as a failing constructor or a class that
     * is not a Plugin, is printed and ends the loop, leaving that slot and all later slots null
     * while earlier plugins stay attached. Example: classes {A, null, B} give plugins {a, null,
     * b}.
     */
    private void instantiatePlugins()
    {
        if (pluginClasses == null)
        {
            return;
        }
        
        Class<?> pluginCls;
        try {
            plugins = new Plugin[pluginClasses.length];
            for (int i = 0; i < pluginClasses.length; i++)
            {
                pluginCls = pluginClasses[i];
                if (pluginCls != null) {
                    plugins[i] = Plugin.class.cast(pluginCls.newInstance());
                    plugins[i].attach(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even after a failure, so a later setCurrentDisplay keeps the partial array
        // instead of retrying.
        pluginClasses = null;
    }
    
    /**
     * Returns the first plugin whose runtime class equals pluginClass exactly, so a subclass
     * instance does not match; null comes back when none matches, after onDestroy, or for a null
     * argument.
     */
    public Plugin findPlugin(Class<?> pluginClass) {
        if (plugins == null || pluginClass == null) return null;
        
        Plugin plugin;
        for (int i = 0; i < plugins.length; i++) {
            plugin = plugins[i];
            if (null != plugin && plugin.getClass().equals(pluginClass)) {
                return plugin;
            }
        }
        return null;
    }
    
    @Override
    public Object callPlugin(Object name, Object...args) {
        Plugin plugin;
        String prefix;

        if (plugins == null) return null;
        
        // find a plugin whose prefix matches this call.
        for (int i = 0; i < plugins.length; i++) {
            plugin = plugins[i];
            if (plugin != null) {
                prefix = plugin.getPrefix();
                if (prefix == null) continue;

                if (name.toString().startsWith(prefix)) {
                    return plugin.invoke(name, args);
                }
            }
        }
        return null;
    }
    
    @Override
    public Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        if (plugins != null) {
            for (int i = 0; i < plugins.length; i++) {
                if (plugins[i] != null) {
                    dialog = plugins[i].createDialog(id);
                    if (dialog != null) return dialog;
                }
            }
        }
        return super.onCreateDialog(id);
    }
 
    @Override
    public void onPrepareDialog(int id, Dialog dialog)
    {
        // Unlike onCreateDialog, every plugin sees the dialog, whatever its id, after the
        // superclass has prepared it.
        super.onPrepareDialog(id, dialog);
        if (plugins != null)
        {
            for (int i = 0; i < plugins.length; i++)
            {
                if (plugins[i] != null)
                {
                    plugins[i].prepareDialog(id, dialog);
                }
            }
        }
    }
    
    /**
     * Scans only while nothing is cached; once found, the cached AdPlugin is returned even after
     * plugins is released, and a miss is not cached, so the scan repeats.
     */
    private AdPlugin findAdPlugin() {
        if (plugins != null && adPlugin == null) {
            for (Plugin plugin : plugins) {
                if (plugin != null && plugin instanceof AdPlugin) {
                    adPlugin = (AdPlugin) plugin;
                    break;
                }
            }
        }
        return adPlugin;
    }
    
    /**
     * Same caching as findAdPlugin: the first BillingController in array order is kept and
     * returned on every later call, while a miss leaves the field null so the next call scans
     * again.
     */
    private BillingController findBillingController() {
        if (null == billingController) {
            for (Plugin plugin : plugins) {
                if (plugin != null && plugin instanceof BillingController) {
                    billingController = (BillingController) plugin;
                    break;
                }
            }
        }
        return billingController;
    }
    
    @Override
    public void setCurrentDisplay(View display)
    {
        // Order matters: plugins must exist before the ad lookup, the view tree must exist before
        // the ad plugin gets its banner and recycler containers, and start runs before
        // onGameReady.
        instantiatePlugins();
        adPlugin = findAdPlugin();
        
        if (null != adPlugin)
        {
            // the AdPlugin has view.
            setContentView(Resources2.Layouts.game_view);
            LinearLayout layout = (LinearLayout)findViewById(Resources2.Ids.gameView);
            layout.addView(display);
            LinearLayout  adlayout = (LinearLayout)findViewById(Resources2.Ids.adRelativeLayout);
            adPlugin.attachBanner(adlayout);

            // Attach the recycler container
            ViewGroup recycler = (ViewGroup)findViewById(Resources2.Ids.adRecyclerview);
            adPlugin.attachRecycler(recycler);
        }
        else{
            super.setCurrentDisplay(display);    
        }
        
        startPlugins();
        
        // onDone reads the plugins field when it runs, not when the callback is created.
        runWhenReady(new SimpleCallback() {
            
            @Override
            public void onDone() {
                for(Plugin plugin : plugins) {
                    if (plugin != null) {
                        plugin.onGameReady();
                    }
                }
            }
        });
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        // Before the first setCurrentDisplay, plugins is the empty array, so this loop and the
        // ones in onStop, onResume and onPause do nothing.
        for(Plugin plugin : plugins) {
            if (plugin != null) {
                plugin.activate();
            }
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        
        for(Plugin plugin : plugins) {
            if (plugin != null) {
                plugin.deactivate();
            }
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The lifecycle resumes before the plugins; onPause keeps the same order.
        if (lifecycle != null) lifecycle.resume();
        for (int i = 0; i < plugins.length; i++)
        {
            if (plugins[i] != null) {
                plugins[i].resume();
            }
        }
    }
   
    @Override
    public void onPause()
    {
        super.onPause();
        if (lifecycle != null) lifecycle.pause();
        for (int i = 0; i < plugins.length; i++)
        {
            if (plugins[i] != null) {
                plugins[i].pause();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Plugins are released before the superclass teardown, and each slot and then the array
        // are set to null, so findPlugin, callPlugin, the dialog hooks and onActivityResult skip
        // them afterwards.
        if (plugins != null)
        {
            for (int i = 0; i < plugins.length; i++)
            {
                if (plugins[i] != null)
                {
                    plugins[i].release();
                    plugins[i] = null;
                }
            }
            plugins = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void openUrl(String url) {
        // Branches on a marker: "[systemBrowser]" hands the rest to the superclass, "[facebook]"
        // opens a page, "[billingBrowser]" asks the billing controller to show its browser, and
        // anything else, with "[rate]" first turned into a store link, goes to Engine as a browser
        // command and is logged.
        if (url.contains("[systemBrowser]"))
        {
            super.openUrl(url.substring(15));
        } else if (url.startsWith("[facebook]")) {
            // The 10-character marker is cut, so "[facebook]123" gives the page id "123".
            String pageId = url.substring(10);
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
                startActivity(intent);
            } catch (Exception e) {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/" + pageId));
                    startActivity(intent);
                } catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        } else if (url.equalsIgnoreCase("[billingBrowser]"))
        {
            billingController = findBillingController();
            if (billingController != null) billingController.showBrowser();
        } else {
            try
            {
                if (url.equalsIgnoreCase("[rate]")) {
                    url = "https://play.google.com/store/apps/details?id=" + getPackageName(); 
                }
                // An exception from Engine is printed and skips the logging below.
                Engine.getInstance().execute(this, "browser " + url);
                if (null != lifecycle) lifecycle.logEvent(url, Lifecycle.NO_ARGS);
            } catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendAdEvent(String event){
        adPlugin = findAdPlugin();
        // Events are dropped silently when no AdPlugin exists.
        if (null != adPlugin) adPlugin.onEvent(event);
    }
    
    @Override
    public void share() {
        shareWithMessage(null);
    }
    
    @Override
    public void shareWithMessage(String message) 
    {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getApplicationInfo();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(Resources2.Strings.app_name));

            String playStoreLink =  getString(Resources2.Strings.app_name) +  " - https://play.google.com/store/apps/details?id="+applicationInfo.packageName;
            if (null != message) {
                playStoreLink = message + " \n" + playStoreLink;
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink);

            startActivity(Intent.createChooser(shareIntent, getTitle()));

            // Logged only after the chooser started without an exception.
            if (null != lifecycle) lifecycle.logEvent("share", Lifecycle.NO_ARGS);

        } catch (Exception e) {
            e.printStackTrace();
        }
       
    }

    /**
     * Carries a prompt's texts and callback from requestPrompt to the handler as the message
     * object; as an inner class, each instance holds a reference to its Entry.
     */
    public class Prompt {
        public String title;
        public String message;
        public ResultCallback callback;
        
        public Prompt(String title, String message, ResultCallback callback) {
            this.title = title;
            this.message = message;
            this.callback = callback;
        }
    }
    
    /**
     * Built in a field initializer with Handler(Callback), so it uses the looper of the thread
     * that constructs the activity. Codes: 0 starts billing or the exit dialog, 1 shows the Prompt
     * in msg.obj, 2 binds Engine to this activity, 3 flushes Engine, 4 shows the out-of-memory
     * dialog; other codes are ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    startBilling();
                    break;
                case 1:
                    showPrompt((Prompt)msg.obj);
                    break;
                case 2:
                    Engine.getInstance().bind(Entry.this);
                    break;
                case 3:
                    Engine.getInstance().flush();
                    break;
                case 4:
                    showOutOfMemoryDialog();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for this
            // plain Handler.
            return false;
        }
    });

    @Override
    public void requestPrompt(String message, String title, ResultCallback callback)
    {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new Prompt(title, message, callback);
        handler.sendMessage(msg);
    }
    
    /**
     * The dialog cannot be cancelled by back or outside taps. The callback gets 0 for OK and 1 for
     * cancel, and may be null. If building the dialog throws, the error is printed and the
     * callback never fires.
     */
    private void showPrompt(final Prompt prompt) {
        try
        {
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.setTitle(prompt.title);
           builder.setMessage(prompt.message);
           builder.setCancelable(false);
           
           builder.setPositiveButton(Resources2.Strings.ok, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (prompt.callback != null) {
                    prompt.callback.onResult(0);
                }
            }
        });
           
           builder.setNegativeButton(Resources2.Strings.cancel, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (prompt.callback != null) {
                    prompt.callback.onResult(1);
                }
            }
        });
           
           builder.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exit() {
       if (null != getExitListener()) getExitListener().onExit(null);
       else handler.sendEmptyMessage(0); 
    }
    
    /**
     * When a controller exists, BillingController.start runs instead of the exit dialog.
     */
    private void startBilling() {
        billingController = findBillingController();
        if (billingController != null) billingController.start(this);
        else showExitDialog();
    }
    
    public void showExitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);        
        builder.setTitle(getString(Resources2.Strings.prompt));
        builder.setMessage(Resources2.Strings.exit_message);
        builder.setCancelable(false);
        
        builder.setPositiveButton(Resources2.Strings.ok, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Calls the superclass exit directly; calling exit() here would re-enter this
                // override and post code 0 again.
                Entry.super.exit();
            }
        });
        
        builder.setNegativeButton(Resources2.Strings.cancel, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        
        builder.show();
        
    }

    @Override
    public void exitOutOfMemory()
    {
        // Posts code 4 so the dialog is built on the handler's thread; the superclass
        // exitOutOfMemory runs only after the user presses OK.
        handler.sendEmptyMessage(4);
    }
    
    private void showOutOfMemoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);        
        builder.setTitle(getString(Resources2.Strings.prompt));
        builder.setMessage(Resources2.Strings.exit_game_outofmemory);
        builder.setCancelable(false);
        
        builder.setPositiveButton(Resources2.Strings.ok, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Superclass call for the same reason as in showExitDialog: this override would
                // only post code 4 again.
                Entry.super.exitOutOfMemory();
            }
        });
        
        builder.show();
    }
    
    @Override
    public void purchase(String id, String name, String purchaseName, Request request, int count, Object extra, boolean paused)
    {
        billingController = findBillingController();
        // Without a billing controller the purchase request does nothing.
        if (billingController != null) billingController.purchase(id, name, purchaseName, request, count, extra, paused);
    }
 
    @Override
    public boolean isBillingReady()
    {
        // Reports not ready whenever no billing controller exists.
        BillingController billingController = findBillingController();
        if (billingController != null) {
            return billingController.isReady();
        } else {
            return false;
        }
    }
 
    @Override
    public boolean handlePayment(String paymentUid, int status, Object payment, Request request)
    {
        // Both handlePayment overloads return false when no billing controller exists.
        billingController = findBillingController();
        if (billingController != null) {
            return billingController.handleRequest(paymentUid, status, payment, request);
        }
        else {
            return false;
        }
    }
 
    @Override
    public boolean handlePayment(String paymentUid, int status, Object payment,
        Request request, Object...params)
    {
        billingController = findBillingController();
        if (billingController != null) {
            return billingController.handleRequest(paymentUid, status, payment, request, params);
        }
        else {
            return false;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A set listener is called instead of the superclass, not in addition; plugins receive
        // every result either way, after it.
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        
        if (plugins != null) {
            for (Plugin plugin : plugins) {
                if (plugin != null) {
                    plugin.onResult(requestCode, resultCode, data);
                }
            }
        }
    }
 
    @Override
    public boolean canExit()
    {
        billingController = findBillingController();
        // Exit is allowed by default, and a billing controller can refuse it.
        if (billingController != null) {
            return billingController.canExit();
        }
        return true;
    }
    
    @Override
    public Handler getHandler() {
        // Exposes the same handler, so outside code can post the message codes listed where it is
        // declared.
        return handler;
    }

  ///////////// For lifecycle  //////////////////////
    
    protected abstract Lifecycle createLifecycle(Entry app);
    
    /**
     * Left empty without calling super, so the back key does not run the default Activity
     * behaviour of finishing.
     */
    @Override
    public void onBackPressed() {
    }
    
 
    @Override
    public void dispose() {
        // The lifecycle is disposed before the superclass.
        if (lifecycle != null) {
            lifecycle.dispose();
        }

        super.dispose();
    }
  
    @Override
    public final boolean isEnabled()
    {
        // Final and always false, so subclasses cannot turn it on.
        return false;
    }
    
    @Override
    public final Object dispatchEvent(Object event, Object params)
    {
    	// Without a lifecycle, params is returned unchanged as the result.
    	if (lifecycle != null) {
    		return lifecycle.dispatch(event, params);
    	}
    	return params;
    }

    @Override
    public final Object handleCall(Object event, Object params)
    {
        // Final: the billing controller answers when present, otherwise the superclass does.
        billingController = findBillingController();
        if (billingController != null) {
            return billingController.handleCall(event, params);
        } else {
            return super.handleCall(event, params);
        }
    }

    @Override
    public final void logEvent(String event, Object...args) {
        // Each event goes to both the lifecycle and the billing controller, whichever of them
        // exist.
        if (lifecycle != null) lifecycle.logEvent(event, args);
        
        billingController = findBillingController();
        if (billingController != null) billingController.dispatch(event, args);
    }
    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }
}
